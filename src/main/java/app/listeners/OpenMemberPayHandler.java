/*
 * Turns payment messages into feedback on OpenMemberFragment. A message with what 1 carries a raw
 * pay result string, which PayResult parses for its status; what 2 carries any object whose text
 * is toasted; any other what is ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarato.chatassistant.fragment.OpenMemberFragment;

import alipay.PayResult;

public class OpenMemberPayHandler extends Handler {

    public final OpenMemberFragment fragment;

    public OpenMemberPayHandler(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // Status 9000 toasts and calls showPaymentResult with 2; 8000 toasts and closes
                // the pay dialog; any other status only toasts and leaves the dialog open.
                if (TextUtils.equals(resultInfo, "9000")) {
                    Toast.makeText(OpenMemberFragment.getHostActivity(fragment), "", Toast.LENGTH_SHORT).show();
                    OpenMemberFragment.showPaymentResult(fragment, 2);
                } else {
                    if (TextUtils.equals(resultInfo, "8000")) {
                        Toast.makeText(OpenMemberFragment.getHostActivity(fragment), "支付结果确认中", Toast.LENGTH_SHORT).show();
                        fragment.dismissPayDialog();
                    } else {
                        Toast.makeText(OpenMemberFragment.getHostActivity(fragment), "", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2: {
                // Concatenating with an empty string turns a null obj into the text "null" instead
                // of throwing.
                Toast.makeText(OpenMemberFragment.getHostActivity(fragment), "" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
