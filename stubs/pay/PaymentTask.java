// Stand-in for the second payment SDK: no payment is made; execute() reports onError on the main
// thread, so the caller's not-paid path runs.
package pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PaymentTask implements Runnable {
    private static boolean paidForTest;
    private final PaymentCallback callback;

    public PaymentTask(Context context, String orderData, PaymentCallback callback) {
        this.callback = callback;
    }

    /** Test-only: the next payment reports onSuccess. */
    public static void setNextPaidForTest() {
        paidForTest = true;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (paidForTest) {
            paidForTest = false;
            callback.onSuccess();
        } else {
            callback.onError("支付未完成");
        }
    }

    public interface PaymentCallback {
        void onError(String msg);

        void onSuccess();
    }
}
