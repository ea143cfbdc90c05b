/*
 * Receives the answer from a confirm dialog on the exhibition content page. On confirm it copies
 * the text given at construction to the clipboard, and a cancel does nothing.
 */
package app.listeners;

import android.text.TextUtils;

import com.quarato.chatassistant.fragment.ExhibitionContentFragment;

import dialog.ConfirmDialog;
import util.ClipboardUtil;

public class ExhibitionContentDialogCallback implements ConfirmDialog.DialogListener {
    public final ExhibitionContentFragment fragment;

    public final String text;

    public ExhibitionContentDialogCallback(ExhibitionContentFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onConfirm(String url) {
        // Null or empty text copies nothing, and the url argument of onConfirm is never read.
        if (!TextUtils.isEmpty(text)) {
            ClipboardUtil.copy(text);
        }
    }

    @Override
    public void onCancel() {

    }
}
