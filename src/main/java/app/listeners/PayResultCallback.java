/*
 * Reports the PayHelper outcome on PayFragment through the fragment held by the PayInfoCallback
 * that created it. An error toasts the given message for 500, or the fallback text when the
 * message is null or empty. Success toasts and then calls finishPayment.
 */
package app.listeners;

import android.text.TextUtils;

import com.quarato.chatassistant.fragment.PayFragment;

import pay.PayHelper;
import toast.ToastUtil;

public class PayResultCallback implements PayHelper.PayResultListener {

    public final PayInfoCallback payInfoCallback;

    public PayResultCallback(PayInfoCallback payInfoCallback) {
        this.payInfoCallback = payInfoCallback;
    }

    @Override
    public void onError(String message) {
        if(!TextUtils.isEmpty(message)) {
            ToastUtil.show(PayFragment.getHostActivity(payInfoCallback.fragment), message, 500);
        } else {
            ToastUtil.show(PayFragment.getHostActivity(payInfoCallback.fragment), "", 500);
        }
    }

    @Override
    public void onSuccess() {
        ToastUtil.show(PayFragment.getHostActivity(payInfoCallback.fragment), "");
        PayFragment.finishPayment(payInfoCallback.fragment);
    }
}
