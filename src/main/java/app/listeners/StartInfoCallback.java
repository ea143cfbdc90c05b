/*
 * Applies a star-info response fetched by IndexChildClickListener. The parsed StartBean is stored
 * on the fragment, copied into the current love-talk item, and the adapter is refreshed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;
import com.quarato.chatassistant.model.StartBean;

import callback.HttpSuccessCallback;
import json.JsonParser;

public class StartInfoCallback implements HttpSuccessCallback {
    public final IndexChildClickListener parent;

    public StartInfoCallback(IndexChildClickListener indexChildClickListener) {
        this.parent = indexChildClickListener;
    }

    @Override
    public void onSuccess(String data) {
        // No response code is checked, so a failed parse stores null, which then replaces the
        // current item's star data.
        StartBean startBean = (StartBean) new JsonParser<StartBean>().parse(data, StartBean.class);
        IndexFiveFragment.setStartBean(parent.fragment, startBean);
        IndexFiveFragment.getCurrentLoveTalk(parent.fragment).startItemBean = IndexFiveFragment.getStartBean(parent.fragment);
        IndexFiveFragment.getAdapter(parent.fragment).notifyDataSetChanged();
    }
}
