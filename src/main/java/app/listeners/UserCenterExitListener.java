package app.listeners;

import com.quarato.chatassistant.fragment.UserCenterFragment;

import dialog.ActionDialog;
import ui.ToastUtil;
import util.ClipboardUtil;

public class UserCenterExitListener implements ActionDialog.DialogListener {

    public final UserCenterFragment fragment;

    public UserCenterExitListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String value) {
        ClipboardUtil.copy("");
        ToastUtil.showShort(UserCenterFragment.getExitContext(fragment), "");
    }

    @Override
    public void onCancel() {
    }
}
