/*
 * Builds the home feed from the home-page response. It caches the raw response through SpUtil,
 * parses the bean and stores it, and on code 200 clears the fragment's feed list and rebuilds it
 * as typed LoveTalkItemBean rows. The fixed order is a nav row, a title row, an optional banner
 * row, a menu row, an optional FM section, an optional star row and finally a footer. Along the
 * way it may save the mentor contact and pay message and show a version prompt, then notifies the
 * adapter and asks the fragment to load answer times.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;
import com.quarato.chatassistant.model.FMItemBean;
import com.quarato.chatassistant.model.HomePageBean;
import com.quarato.chatassistant.model.HomeTitleItemBean;
import com.quarato.chatassistant.model.LoveTalkItemBean;

import java.util.List;

import config.AppConstants;
import dialog.VersionUpdateHelper;
import callback.HttpSuccessCallback;
import json.JsonParser;
import util.SpUtil;

public class IndexFiveHomeResponseCallback implements HttpSuccessCallback {
    public final IndexFiveFragment fragment;

    public IndexFiveHomeResponseCallback(IndexFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The raw text is cached before parsing, so it is saved even when parsing fails or the
        // code is not 200.
        SpUtil.put(fragment.getActivity(), AppConstants.HOME_DATA_KEY, response);
        HomePageBean homePageBean = new JsonParser<HomePageBean>().parse(response, HomePageBean.class);
        IndexFiveFragment.setHomePage(fragment, homePageBean);
        // Every later step reads the bean back from the fragment, so setHomePage must run first. A
        // null bean or any other code leaves the existing list untouched.
        if (IndexFiveFragment.getHomePage(fragment) != null && IndexFiveFragment.getHomePage(fragment).code == 200) {
            // A reload (after a sex switch) builds the feed anew.
            IndexFiveFragment.getLoveTalkList(fragment).clear();
            // Both preference values are written only when the WeChat link is present, so the pay
            // message is never saved on its own.
            if (IndexFiveFragment.getHomePage(fragment).data.linkInfo != null && IndexFiveFragment.getHomePage(fragment).data.linkInfo.linkWechat != null) {
                SpUtil.put(IndexFiveFragment.getHostActivity(fragment), AppConstants.MENTOR_WECHAT_KEY, IndexFiveFragment.getHomePage(fragment).data.linkInfo.linkWechat);
                SpUtil.put(IndexFiveFragment.getHostActivity(fragment), AppConstants.PAY_SUCCESS_KEY, IndexFiveFragment.getHomePage(fragment).data.paySuccessMessage);
            }

            // The nav and title rows are added on every successful load, ahead of any banner. Each
            // ViewType value is set as a plain number on its row.
            LoveTalkItemBean navItemBean = new LoveTalkItemBean();
            navItemBean.ViewType = 12;
            IndexFiveFragment.getLoveTalkList(fragment).add(navItemBean);
            LoveTalkItemBean titleItemBean = new LoveTalkItemBean();
            titleItemBean.ViewType = 2;
            IndexFiveFragment.getLoveTalkList(fragment).add(titleItemBean);
            // Only null is checked, so an empty banner list still produces a banner row.
            if (IndexFiveFragment.getHomePage(fragment).data.banners != null) {
                LoveTalkItemBean item = new LoveTalkItemBean();
                item.ViewType = 1;
                item.bannerList = IndexFiveFragment.getHomePage(fragment).data.banners;
                IndexFiveFragment.getLoveTalkList(fragment).add(item);
            }
            LoveTalkItemBean menuItem = new LoveTalkItemBean();
            menuItem.ViewType = 4;
            IndexFiveFragment.getLoveTalkList(fragment).add(menuItem);
            List<FMItemBean> fmItems = IndexFiveFragment.getHomePage(fragment).data.excellenceFms;
            // The FM header is added only when at least one FM exists, followed by one row per FM.
            // For example, three FMs add four rows.
            if (fmItems != null && fmItems.size() > 0) {
                LoveTalkItemBean fmTitleItem = new LoveTalkItemBean();
                fmTitleItem.ViewType = 8;
                HomeTitleItemBean itemBean = new HomeTitleItemBean();
                itemBean.titleName = "推荐FM";
                fmTitleItem.titleItemBean = itemBean;
                IndexFiveFragment.getLoveTalkList(fragment).add(fmTitleItem);
                for (int i = 0; i < fmItems.size(); i++) {
                    LoveTalkItemBean item = new LoveTalkItemBean();
                    item.ViewType = 7;
                    item.fmItemBean = fmItems.get(i);
                    IndexFiveFragment.getLoveTalkList(fragment).add(item);
                }
            }
            // The star row needs both the flag set by IndexFiveStartResponseCallback and a
            // non-null result body in the stored StartBean. The row is also kept as the fragment's
            // current item.
            if (IndexFiveFragment.isRefreshEnabled(fragment)) {
                if (IndexFiveFragment.getStartBean(fragment).showapi_res_body != null) {
                    IndexFiveFragment.setCurrentLoveTalk(fragment, new LoveTalkItemBean());
                    IndexFiveFragment.getCurrentLoveTalk(fragment).ViewType = 14;
                    IndexFiveFragment.getCurrentLoveTalk(fragment).startItemBean = IndexFiveFragment.getStartBean(fragment);
                    IndexFiveFragment.getLoveTalkList(fragment).add(IndexFiveFragment.getCurrentLoveTalk(fragment));
                }
            }
            // A version entry in the response invokes VersionUpdateHelper on every successful
            // load.
            if (IndexFiveFragment.getHomePage(fragment).data.version != null) {
                VersionUpdateHelper.show(IndexFiveFragment.getHostActivity(fragment), false, IndexFiveFragment.getHomePage(fragment).data.version);
            }
            IndexFiveFragment.getAdapter(fragment).notifyDataSetChanged();
            LoveTalkItemBean footerItem = new LoveTalkItemBean();
            footerItem.ViewType = 15;
            IndexFiveFragment.getLoveTalkList(fragment).add(footerItem);
            // The answer-time load is triggered last, after the footer row has been appended.
            IndexFiveFragment.triggerLoadAnswerTime(fragment);
        }
    }
}
