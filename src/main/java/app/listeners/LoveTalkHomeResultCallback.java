/*
 * Builds the LoveTalk home list from one page response. On code 200 it appends a banner row, then
 * a ranking row, then one row per category, each row a LoveTalkItemBean told apart by ViewType,
 * and then redraws the adapter. Any other response changes nothing.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.LoveTalkHomeFragment;
import com.quarato.chatassistant.model.LoveTalkItemBean;
import com.quarato.chatassistant.model.VerbalTrickPageBean;

import json.JsonParser;
import callback.HttpSuccessCallback;

public class LoveTalkHomeResultCallback implements HttpSuccessCallback {
    public final LoveTalkHomeFragment fragment;

    public LoveTalkHomeResultCallback(LoveTalkHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        JsonParser<VerbalTrickPageBean> parser = new JsonParser<>();
        VerbalTrickPageBean result = parser.parse(json, VerbalTrickPageBean.class);
        if (result != null && result.code == 200) {
            LoveTalkItemBean banner = new LoveTalkItemBean();
            // ViewType 1 marks the banner row, which carries the response's banner list.
            banner.ViewType = 1;
            banner.bannerList = result.data.banners;
            LoveTalkHomeFragment.getItems(fragment).add(banner);

            LoveTalkItemBean ranking = new LoveTalkItemBean();
            // ViewType 2 marks the ranking row, which holds no data of its own.
            ranking.ViewType = 2;
            LoveTalkHomeFragment.getItems(fragment).add(ranking);

            for (int i=0; i <result.data.categorys.size(); i++) {
                LoveTalkItemBean category = new LoveTalkItemBean();
                // Each ViewType 3 row holds one category, in response order. Starting from an
                // empty list, three categories land at positions 2 to 4.
                category.ViewType = 3;
                category.verbalTrickCategorys = result.data.categorys.get(i);
                LoveTalkHomeFragment.getItems(fragment).add(category);
            }

            LoveTalkHomeFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
