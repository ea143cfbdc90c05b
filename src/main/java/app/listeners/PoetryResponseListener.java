/*
 * Fills the poetry screen from a reply. The parsed list replaces the fragment's list, and a new
 * adapter is built over it. A copy listener is attached for child taps, and the adapter is set on
 * the recycler view and refreshed.
 */
package app.listeners;

import com.quarato.chatassistant.adapter.PoetryListAdapter;
import com.quarato.chatassistant.fragment.PoetryFragment;
import com.quarato.chatassistant.model.PoetryBean;

import json.JsonParser;

public class PoetryResponseListener implements callback.HttpSuccessCallback {

    public final PoetryFragment poetryFragment;

    public PoetryResponseListener(PoetryFragment fragment){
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
        // The list is replaced, not appended to, so each reply shows only its own items.
        PoetryFragment.setPoetryList(poetryFragment,bean.showapi_res_body.list);
        PoetryFragment.setPoetryAdapter(poetryFragment,new PoetryListAdapter(PoetryFragment.getPoetryList(poetryFragment)));
        // The adapter is created fresh on each reply, so its child click listener must be set
        // again each time. The copy listener is given this listener as its argument.
        PoetryFragment.getPoetryAdapter(poetryFragment).setOnItemChildClickListener(new PoetryCopyClickListener(this));
        PoetryFragment.getRecyclerView(poetryFragment).setAdapter(PoetryFragment.getPoetryAdapter(poetryFragment));
        PoetryFragment.getPoetryAdapter(poetryFragment).notifyDataSetChanged();
    }
}
