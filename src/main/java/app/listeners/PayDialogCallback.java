/*
 * Confirm and cancel listener for the pay dialog on OpenMemberFragment. Confirming copies the
 * stored order number to the clipboard and toasts before closing the dialog; cancelling only
 * closes it. The value passed to onConfirm is not used.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.OpenMemberFragment;

import dialog.ConfirmDialog;
import toast.ToastUtil;
import util.ClipboardUtil;

public class PayDialogCallback implements ConfirmDialog.ConfirmListener {

    public final OpenMemberFragment fragment;
    public final String orderNo;

    public PayDialogCallback(OpenMemberFragment fragment, String orderNo) {
        this.fragment = fragment;
        this.orderNo = orderNo;
    }

    @Override
    public void onConfirm(String value) {
        ClipboardUtil.copy(orderNo);
        ToastUtil.show(fragment.getActivity(), "");
        fragment.dismissPayDialog();
    }

    @Override
    public void onCancel() {
        fragment.dismissPayDialog();
    }
}
