/*
 * Copies a fixed text to the clipboard when a view is clicked, then shows a confirmation toast on
 * the fragment's host activity and dismisses the bottom dialog the click came from. The dialog
 * closes only after the copy and the toast.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.fragment.LoveMijiFragment;

import dialog.BottomDialog;
import toast.ToastUtil;
import util.ClipboardUtil;

public class CopyTextClickListener implements View.OnClickListener {

    private final LoveMijiFragment fragment;
    private final String text;
    private final BottomDialog dialog;

    public CopyTextClickListener(LoveMijiFragment fragment, String text, BottomDialog dialog) {
        this.fragment = fragment;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClipboardUtil.copy(text);
        ToastUtil.show(LoveMijiFragment.getHostActivity(fragment), "复制成功");
        dialog.dismiss();
    }
}
