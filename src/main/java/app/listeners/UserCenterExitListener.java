/*
 * Logs the user out through the parent HomeIndexFragment when the exit dialog is confirmed, then
 * toasts. Cancel does nothing.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.HomeIndexFragment;
import com.quarato.chatassistant.fragment.UserCenterFragment;

import dialog.ActionDialog;
import toast.ToastUtil;

public class UserCenterExitListener implements ActionDialog.DialogListener {

    public final UserCenterFragment fragment;

    public UserCenterExitListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast requires this fragment to sit inside a HomeIndexFragment; any other parent throws
     * ClassCastException.
     */
    @Override
    public void onConfirm(String value) {
        ((HomeIndexFragment) fragment.getParentFragment()).logout();
        ToastUtil.show(UserCenterFragment.getHostActivity(fragment), "");
    }

    @Override
    public void onCancel() {
    }
}
