/*
 * Handler that turns payment messages into toasts for PayFragment. A message with what 1 carries
 * the raw payment result string, which PayResult parses: status 9000 is success and also calls
 * PayFragment.onPaySuccess, 8000 means still confirming, and anything else is reported as failure.
 * A message with what 2 shows the account check result, and other values are ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarato.chatassistant.fragment.PayFragment;

import alipay.PayResult;

public class PayResultHandler extends Handler {
    public final PayFragment payFragment;
    public PayResultHandler(PayFragment payFragment) {
        this.payFragment = payFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must be the result String; any other type throws ClassCastException
                // here.
                PayResult payResult = new PayResult((String) msg.obj);

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(PayFragment.getHostActivity(payFragment), "支付成功", Toast.LENGTH_SHORT).show();
                    // Only the 9000 branch notifies the fragment; the 8000 and failure branches
                    // only show a toast.
                    PayFragment.onPaySuccess(payFragment);
                } else {
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PayFragment.getHostActivity(payFragment), "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(PayFragment.getHostActivity(payFragment), "支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            }
            case 2: {
                // msg.obj is joined by string concatenation, so a null object shows as the text
                // null.
                Toast.makeText(PayFragment.getHostActivity(payFragment), "账户检验结果：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
