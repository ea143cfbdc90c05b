package app.listeners;

import com.quarato.chatassistant.fragment.UserCenterFragment;

import dialog.ActionDialog;
import ui.ToastUtil;
import util.ClipboardUtil;

public class UserCenterClearCacheListener implements ActionDialog.DialogListener {

    public final UserCenterFragment fragment;

    public UserCenterClearCacheListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String value) {
        ClipboardUtil.copy("");
        ToastUtil.showShort(UserCenterFragment.getClearCacheContext(fragment), "");
    }

    @Override
    public void onCancel() {
    }
}
