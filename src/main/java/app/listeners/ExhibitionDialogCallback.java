/*
 * Gives the same confirm-dialog handling for the exhibition list fragment: a confirm copies the
 * stored text to the clipboard, and a cancel does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import com.quarato.chatassistant.fragment.ExhibitionFragment;

import dialog.ConfirmDialog;
import util.ClipboardUtil;

public class ExhibitionDialogCallback implements ConfirmDialog.DialogListener {
    public final ExhibitionFragment fragment;

    public final String text;

    public ExhibitionDialogCallback(ExhibitionFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onConfirm(String url) {
        // Null or empty text copies nothing, and the url argument is not read.
        if (!TextUtils.isEmpty(text)) {
            ClipboardUtil.copy(text);
        }
    }

    @Override
    public void onCancel() {

    }
}
