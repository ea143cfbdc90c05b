/*
 * Takes the text entered in an input dialog, shows it in RegFragment's title view and stores its
 * EncryptUtil-encrypted form as the fragment's phone.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.RegFragment;

import dialog.InputDialog;
import util.EncryptUtil;

public class RegInputCallback implements InputDialog.InputDialogCallback {
    public final RegFragment fragment;

    public RegInputCallback(RegFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int type, String text) {
        RegFragment.getTitleView(fragment).setText(text);
        RegFragment.setPhone(fragment, EncryptUtil.encrypt(text));
    }
}
