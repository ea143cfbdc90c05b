/*
 * Runs an Alipay payment for an already prepared order string by building a PayTask on the
 * fragment's host activity and calling pay with it. The raw result string is then posted to the
 * fragment's UI handler as a Message with what set to 1. Because the result reaches the UI only
 * through that handler, this run method can execute away from the main thread.
 */
package app.listeners;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.quarato.chatassistant.fragment.OpenMemberFragment;

public class AlipayPayRunnable implements Runnable {
    public final OpenMemberFragment fragment;
    public final String orderInfo;

    public AlipayPayRunnable(OpenMemberFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(OpenMemberFragment.getHostActivity(fragment));
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        OpenMemberFragment.getUiHandler(fragment).sendMessage(msg);
    }
}
