/*
 * Handles a failed income-list request. It stops the refresh spinner when the layout exists, rolls
 * the page counter back by one when it is above 1, shows the error message, and marks the
 * adapter's load-more as failed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.AgenyIncomeListFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class IncomeListErrorCallback implements ErrorCallback {
    public final AgenyIncomeListFragment fragment;

    public IncomeListErrorCallback(AgenyIncomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int errorCode, String errorMessage) {
        // The layout is null-checked before use, so the rest of the handling still runs when no
        // refresh layout is set.
        if (AgenyIncomeListFragment.getRefreshLayout(fragment) != null) {
            AgenyIncomeListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        // The page that failed is asked for again by the next load-more.
        if (AgenyIncomeListFragment.getPageNum(fragment) > 1) {
            // For example, a failed load of page 2 sets the counter back to 1, so the next
            // load-more requests page 2 again.
            AgenyIncomeListFragment.setPageNum(fragment, AgenyIncomeListFragment.getPageNum(fragment) - 1);
        }
        ToastUtil.show(AgenyIncomeListFragment.getHostActivity(fragment), errorMessage);
        AgenyIncomeListFragment.getAdapter(fragment).loadMoreFail();
    }
}
