/*
 * Applies one page of course-list reply to FMListFragment, where pageType is the page number that
 * was requested. The refresh spinner is stopped first on every reply, if the fragment has one. A
 * 200 reply appends its items and updates the adapter. Any other outcome shows the message if
 * there is one, steps the page number back above page 1 and marks load-more failed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.FMListFragment;
import com.quarato.chatassistant.model.CousersListBean;

import callback.HttpSuccessCallback;
import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;

public class CourseListLoadCallback implements HttpSuccessCallback {
    public final FMListFragment fragment;
    public final int pageType;

    public CourseListLoadCallback(FMListFragment fragment, int pageType) {
        this.fragment = fragment;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<CousersListBean> jsonParser = new JsonParser<>();

        CousersListBean listBean = jsonParser.parse(response, CousersListBean.class);

        if (fragment.getRefreshLayout() != null) {
            fragment.getRefreshLayout().setRefreshing(false);
        }

        if (listBean != null && listBean.code == 200) {
            fragment.getItems().addAll(listBean.data);
            // Page 1 hands the item list to the adapter with setNewData. Later pages only notify,
            // because their items were already added to getItems() above.
            if (pageType == 1) {
                fragment.getAdapter().setNewData(fragment.getItems());
            } else {
                fragment.getAdapter().notifyDataSetChanged();
            }
            // A page shorter than AppConstants.PAGE_SIZE is the last one. If pageSize were 10, a
            // page of 7 items ends loading.
            if (listBean.data.size() < AppConstants.PAGE_SIZE) {
                //没有数据
                fragment.getAdapter().loadMoreEnd();
            } else if (pageType > 1) {
                fragment.getAdapter().loadMoreComplete();
            }
        } else {
            if (listBean != null) {
                ToastUtil.show(fragment.getHostActivity(), listBean.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (pageType > 1) {
                fragment.setPageNum(pageType - 1);
            }
            fragment.getAdapter().loadMoreFail();
        }
    }
}
