/*
 * Runs the Alipay SDK's PayTask on the given order string and hands the raw result string to the
 * fragment's pay handler. PayTask.pay blocks until the payment flow returns, so the result is
 * passed on as a Handler message rather than used here.
 */
package app.listeners;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.quarato.chatassistant.fragment.PayFragment;

public class AlipayPaymentTask implements Runnable {

    public final String payInfo;
    public final PayFragment fragment;

    public AlipayPaymentTask(PayFragment fragment, String payInfo) {
        this.fragment = fragment;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(PayFragment.getHostActivity(fragment));
        // true asks the SDK to show its loading view during payment.
        String result = alipay.pay(payInfo, true);

        Message msg = new Message();
        // The receiver tells messages apart by what; obj carries the SDK's raw result string.
        msg.what = 1;
        msg.obj = result;
        PayFragment.getPayHandler(fragment).sendMessage(msg);
    }
}
