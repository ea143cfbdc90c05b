/*
 * Handles the server reply carrying payment data for PayFragment. On code 200 the data string is
 * routed by the fragment's pay type: 1 starts a PayHelper with a PayResultCallback wrapping this
 * object, 2 starts Alipay payment with it, and any other type does nothing. Other codes are passed
 * to ClipboardUtil.handleErrorCode and the server message is toasted.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.PayFragment;
import com.quarato.chatassistant.model.DataStringBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import pay.PayHelper;
import toast.ToastUtil;
import util.ClipboardUtil;

public class PayInfoCallback implements HttpSuccessCallback {

    public final PayFragment fragment;

    public PayInfoCallback(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<DataStringBean> parser = new JsonParser<>();
        DataStringBean dataString = parser.parse(response, DataStringBean.class);
        if (dataString != null && dataString.code == 200) {
            if(PayFragment.getPayType(fragment) == 1) {
                // PayResultCallback reaches the fragment through this object's fragment field, so
                // it needs no fragment of its own.
                PayHelper helper = new PayHelper(PayFragment.getHostActivity(fragment), dataString.data, new PayResultCallback(this));
                helper.start();
            } else if (PayFragment.getPayType(fragment) == 2) {
                PayFragment.startAlipayPayment(fragment, dataString.data);
            }
        } else {
            ClipboardUtil.handleErrorCode(fragment, dataString.code);
            ToastUtil.show(PayFragment.getHostActivity(fragment), dataString.message);
        }
    }
}
