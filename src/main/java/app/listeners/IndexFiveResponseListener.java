/*
 * Builds the home list rows from the problem-type reply parsed here and the article list already
 * held in the fragment's home page data. Rows are appended in a fixed order: a title row and one
 * row per problem type on code 200, then one ViewType 13 row in every case, then a title row and
 * one row per non-null article when articles exist. Nothing is cleared first, so each call appends
 * a full set again, and the adapter is refreshed once at the end.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;
import com.quarato.chatassistant.model.HomeTitleItemBean;
import com.quarato.chatassistant.model.LoveProblemTypeBean;
import com.quarato.chatassistant.model.LoveTalkItemBean;

import json.JsonParser;

public class IndexFiveResponseListener implements callback.HttpSuccessCallback {

    public final IndexFiveFragment indexFragment;

    public IndexFiveResponseListener(IndexFiveFragment fragment) {
        this.indexFragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<LoveProblemTypeBean> parser = new JsonParser<>();
        LoveProblemTypeBean bean = parser.parse(response, LoveProblemTypeBean.class);

        // A reply that fails to parse or has a code other than 200 skips only this section; the
        // later rows are still added.
        if (bean != null && bean.code == 200) {
            //情感指南
            LoveTalkItemBean titleBean = new LoveTalkItemBean();
            // ViewType 8 is used for both section title rows built in this method.
            titleBean.ViewType = 8;
            HomeTitleItemBean homeTitleItemBean = new HomeTitleItemBean();
            homeTitleItemBean.titleName = "情感指南";
            titleBean.titleItemBean = homeTitleItemBean;
            indexFragment.getLoveTalkList(indexFragment).add(titleBean);

            for (int i = 0; i < bean.data.size(); i++) {
                LoveTalkItemBean itemBean = new LoveTalkItemBean();
                itemBean.ViewType = 5;
                itemBean.loveProblemTypeBean = bean.data.get(i);
                // position is the index within bean.data, not within the whole list, so the first
                // type gets 0 even though the title row comes before it.
                itemBean.loveProblemTypeBean.position = i;
                // Each item with a remark of its own gets it; the items after the last remark
                // reuse remark 0.
                if (i < IndexFiveFragment.getRemarks(indexFragment).length) {
                    itemBean.loveProblemTypeBean.remark = IndexFiveFragment.getRemarks(indexFragment)[i];
                } else {
                    // Example: with 3 remarks and 5 types, types 0 to 2 get remarks 0 to 2, and
                    // types 3 and 4 both get remark 0.
                    itemBean.loveProblemTypeBean.remark = IndexFiveFragment.getRemarks(indexFragment)[0];
                }

                indexFragment.getLoveTalkList(indexFragment).add(itemBean);
            }
        }


        LoveTalkItemBean defaultBean = new LoveTalkItemBean();
        defaultBean.ViewType = 13;
        indexFragment.getLoveTalkList(indexFragment).add(defaultBean);

        // The home page and its data are dereferenced here, so they must already be loaded; only
        // articleExcellences is checked for null or empty.
        if (indexFragment.getHomePage(indexFragment).data.articleExcellences != null && indexFragment.getHomePage(indexFragment).data.articleExcellences.size() > 0) {
            //精品书屋
            LoveTalkItemBean articleTitleBean = new LoveTalkItemBean();
            articleTitleBean.ViewType = 8;
            HomeTitleItemBean homeTitleItemBean = new HomeTitleItemBean();
            homeTitleItemBean.titleName = "精品书屋";
            articleTitleBean.titleItemBean = homeTitleItemBean;
            indexFragment.getLoveTalkList(indexFragment).add(articleTitleBean);

            for (int i = 0; i < indexFragment.getHomePage(indexFragment).data.articleExcellences.size(); i++) {
                // Null entries are skipped, so there can be fewer article rows than list entries.
                if (indexFragment.getHomePage(indexFragment).data.articleExcellences.get(i) != null) {
                    LoveTalkItemBean itemBean = new LoveTalkItemBean();
                    itemBean.ViewType = 3;
                    itemBean.videoItemBean = indexFragment.getHomePage(indexFragment).data.articleExcellences.get(i);
                    indexFragment.getLoveTalkList(indexFragment).add(itemBean);
                }
            }
        }


        // A single full refresh covers every row appended above.
        indexFragment.getAdapter(indexFragment).notifyDataSetChanged();
    }
}
