/*
 * Handles a successful HTTP reply for one collection page, whose page number was fixed when the
 * request was made. A parsed reply with code 200 appends its items to the fragment's shared list
 * and updates the adapter. Anything else toasts the message when there is one, steps the page back
 * and marks load-more failed.
 */
package listeners;

import com.quarato.chatassistant.fragment.MyCollectionFragment;
import com.quarato.chatassistant.model.HomeListItemBean;

import callback.HttpSuccessCallback;
import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;

/**
 * Appends one page of the collection or watch history; page 1 hands the list to the adapter.
 */
public class MyCollectionPageCallback implements HttpSuccessCallback {
    public final MyCollectionFragment fragment;
    public final int page;

    public MyCollectionPageCallback(MyCollectionFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        MyCollectionFragment.getRefreshLayout(fragment).setRefreshing(false);
        HomeListItemBean bean = new JsonParser<HomeListItemBean>().parse(response, HomeListItemBean.class);
        // bean is null when the body is not valid JSON; that case skips the toast but still fails
        // the load-more.
        if (bean != null && bean.code == 200) {
            MyCollectionFragment.getItems(fragment).addAll(bean.data);
            if (page == 1) {
                // Page 1 gives the adapter the shared list itself; later pages have already
                // appended to that list, so a redraw is enough.
                MyCollectionFragment.getAdapter(fragment).setNewData(MyCollectionFragment.getItems(fragment));
            } else {
                MyCollectionFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A page shorter than PAGE_SIZE is the last one.
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                MyCollectionFragment.getAdapter(fragment).loadMoreEnd();
            } else if (page > 1) {
                MyCollectionFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            if (bean != null) {
                ToastUtil.show(MyCollectionFragment.getHostActivity(fragment), bean.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (page > 1) {
                MyCollectionFragment.setPageNum(fragment, page - 1);
            }
            MyCollectionFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
