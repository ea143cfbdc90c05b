/*
 * Parses the cash-apply reply into a BaseBean and toasts its message on AgencyCashApplyFragment's
 * host activity whatever the code, so success and failure both show the server text. A null parse
 * result shows nothing.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.AgencyCashApplyFragment;
import com.quarato.chatassistant.model.BaseBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class AgencyCashApplyCallback implements HttpSuccessCallback{
    public final AgencyCashApplyFragment fragment;

    public AgencyCashApplyCallback(AgencyCashApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<BaseBean> jsonParser = new JsonParser<>();
        BaseBean bean=jsonParser.parse(response,BaseBean.class);
        if(bean!=null){
            ToastUtil.show(fragment.getHostActivity(),bean.message);
        }
    }
}
