/*
 * Stores the parsed StartBean on the fragment, turns on the refresh flag and then triggers the
 * home-info load. The order matters because the home response callback adds its star row only when
 * this flag is set and reads this stored bean, so both must be in place before that request
 * starts.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;
import com.quarato.chatassistant.model.StartBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class IndexFiveStartResponseCallback implements HttpSuccessCallback {
    public final IndexFiveFragment fragment;

    public IndexFiveStartResponseCallback(IndexFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        StartBean startBean = new JsonParser<StartBean>().parse(response, StartBean.class);
        IndexFiveFragment.setStartBean(fragment, startBean);
        IndexFiveFragment.setRefreshEnabled(fragment, true);
        IndexFiveFragment.triggerLoadHomeInfo(fragment);
    }
}
