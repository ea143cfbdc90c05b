/*
 * Applies one page of the paged course list to the fragment. The swipe spinner stops first, if the
 * layout exists. With code 200, the page's items are appended to the fragment's list and the
 * adapter's load-more state is set from how full the page was. On any other result the page
 * counter steps back and load-more is marked failed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.CouserListFragment;
import com.quarato.chatassistant.model.CousersListBean;

import config.AppConstants;
import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class CouserListLoadCallback implements HttpSuccessCallback {

    private final CouserListFragment fragment;
    private final int page;

    public CouserListLoadCallback(CouserListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        CousersListBean listBean = new JsonParser<CousersListBean>().parse(response, CousersListBean.class);
        if (null != CouserListFragment.getSwipeLayout(fragment)) {
            CouserListFragment.getSwipeLayout(fragment).setRefreshing(false);
        }
        if (null != listBean && listBean.code == 200) {
            CouserListFragment.getItems(fragment).addAll(listBean.data);
            // Page 1 gives the list to the adapter through setNewData; later pages only notify
            // that the data changed.
            if (page == 1) {
                CouserListFragment.getAdapter(fragment).setNewData(CouserListFragment.getItems(fragment));
            } else {
                CouserListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A short page ends paging: if PAGE_SIZE were 10, a page of 7 items would call
            // loadMoreEnd. A full page calls loadMoreComplete only after the first page.
            if (listBean.data.size() < AppConstants.PAGE_SIZE) {
                CouserListFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                if (page > 1) {
                    CouserListFragment.getAdapter(fragment).loadMoreComplete();
                }
            }
        } else {
            if (null != listBean) {
                ToastUtil.show(CouserListFragment.getHostActivity(fragment), listBean.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (page > 1) {
                CouserListFragment.setPageNum(fragment, page - 1);
            }
            CouserListFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
