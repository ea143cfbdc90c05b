/*
 * Dialog callback that copies the text given at construction to the clipboard when confirmed;
 * cancelling does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import com.quarato.chatassistant.fragment.CoupleAvatarContentFragment;

import dialog.ActionDialog;
import util.ClipboardUtil;

public class CoupleAvatarDialogListener implements ActionDialog.DialogListener {

    public final String content;
    public final CoupleAvatarContentFragment avatarFragment;

    public CoupleAvatarDialogListener(CoupleAvatarContentFragment fragment, String content) {
        this.avatarFragment = fragment;
        this.content = content;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(String content) {
        if (!TextUtils.isEmpty(this.content)) {
            ClipboardUtil.copy(this.content);
        }
    }
}
