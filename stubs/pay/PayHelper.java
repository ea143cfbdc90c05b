// Stand-in for the second payment SDK under its other name: the same as PaymentTask (no payment).
package pay;

import android.content.Context;

public class PayHelper extends PaymentTask {

    public PayHelper(Context context, String orderData, PayResultListener listener) {
        super(context, orderData, listener);
    }

    public void start() {
        execute();
    }

    public interface PayResultListener extends PaymentCallback {
    }
}
