/*
 * Dialog listener for PayFragment. Confirming copies the stored text to the clipboard and shows a
 * toast; either choice sets result code 200 and pops the fragment.
 */
package app.listeners;

import android.os.Bundle;

import com.quarato.chatassistant.fragment.PayFragment;

import dialog.ActionDialog;
import toast.ToastUtil;
import util.ClipboardUtil;

public class CopyPayCallback implements ActionDialog.DialogListener {
    public final PayFragment fragment;
    public final String text;

    public CopyPayCallback(PayFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onConfirm(String text2) {
        // Copies the text given to the constructor; the text passed to onConfirm is not used.
        ClipboardUtil.copy(text);
        ToastUtil.show(fragment.getActivity(), "复制成功");
        fragment.setFragmentResult(200, new Bundle());
        fragment.pop();
    }

    @Override
    public void onCancel() {
        fragment.setFragmentResult(200, new Bundle());
        fragment.pop();
    }
}
