/*
 * Reports PaymentTask results back to the member page through the owning order callback's
 * fragment. An error with a non-empty message shows that message in a toast with a duration
 * argument of 500. Success shows a toast and then calls showPaymentResult with 2.
 */
package app.listeners;

import android.text.TextUtils;

import com.quarato.chatassistant.fragment.OpenMemberFragment;

import pay.PaymentTask;
import toast.ToastUtil;

public class OpenMemberPayCallback implements PaymentTask.PaymentCallback {
    public final OpenMemberOrderCallback owner;

    public OpenMemberPayCallback(OpenMemberOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtil.show(OpenMemberFragment.getHostActivity(owner.fragment), errorMessage, 500);
        } else {
            ToastUtil.show(OpenMemberFragment.getHostActivity(owner.fragment), "", 500);
        }
    }

    @Override
    public void onSuccess() {
        ToastUtil.show(OpenMemberFragment.getHostActivity(owner.fragment), "");
        OpenMemberFragment.showPaymentResult(owner.fragment, 2);
    }
}
