package app.listeners;

import com.quarato.chatassistant.adapter.PoetryListAdapter;
import com.quarato.chatassistant.fragment.PoretyFragment;
import com.quarato.chatassistant.model.PoetryBean;

import json.JsonParser;

/**
 * Replaces the fragment's poetry list and adapter with new ones built from the response on every
 * success.
 */
public class PoetryResponseListener implements callback.HttpSuccessCallback {

    public final PoretyFragment poetryFragment;

    public PoetryResponseListener(PoretyFragment fragment){
        this.poetryFragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<PoetryBean> parser = new JsonParser<>();
        PoetryBean bean = parser.parse(response, PoetryBean.class);

        // A reply that does not parse leaves the list empty; one that parses carries
        // showapi_res_body with a list.
        if (bean == null) {
            return;
        }
        PoretyFragment.setPoetryList(poetryFragment,bean.showapi_res_body.list);
        PoretyFragment.setPoetryAdapter(poetryFragment,new PoetryListAdapter(PoretyFragment.getPoetryList(poetryFragment)));
        // The copy listener is given this listener, not the fragment.
        PoretyFragment.getPoetryAdapter(poetryFragment).setOnItemChildClickListener(new PoretyCopyClickListener(this));
        // The new adapter must be attached to the RecyclerView, or the old one keeps showing.
        PoretyFragment.getRecyclerView(poetryFragment).setAdapter(PoretyFragment.getPoetryAdapter(poetryFragment));
        PoretyFragment.getPoetryAdapter(poetryFragment).notifyDataSetChanged();
    }
}
