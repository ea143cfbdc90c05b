/*
 * Handles the create-order reply for a membership payment. On code 200 the returned data string
 * goes down one of two payment paths chosen by the fragment's payment type. Type 1 runs a
 * PaymentTask whose results come back through OpenMemberPayCallback, and type 2 hands the data to
 * the fragment's background task. Other codes pass the code to ClipboardUtil.handleErrorCode and
 * show the server message.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.OpenMemberFragment;
import com.quarato.chatassistant.model.DataStringBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import pay.PaymentTask;
import toast.ToastUtil;
import util.ClipboardUtil;

public class OpenMemberOrderCallback implements HttpSuccessCallback {
    public final OpenMemberFragment fragment;

    public OpenMemberOrderCallback(OpenMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean baseItemBean = new JsonParser<DataStringBean>().parse(response, DataStringBean.class);
        if (baseItemBean != null && baseItemBean.code == 200) {
            if (OpenMemberFragment.getPaymentType(fragment) == 1) {
                // The pay callback receives this order callback, which gives it access to the same
                // fragment.
                PaymentTask paymentTask = new PaymentTask(OpenMemberFragment.getHostActivity(fragment), baseItemBean.data, new OpenMemberPayCallback(this));
                paymentTask.execute();
            } else if (OpenMemberFragment.getPaymentType(fragment) == 2) {
                // A payment type other than 1 or 2 leaves a successful order unused.
                OpenMemberFragment.startBackgroundTask(fragment, baseItemBean.data);
            }
        } else {
            ClipboardUtil.handleErrorCode(fragment, baseItemBean.code);
            ToastUtil.show(OpenMemberFragment.getHostActivity(fragment), baseItemBean.message);
        }
    }

}
