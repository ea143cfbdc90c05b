/*
 * Handles a failed cash-record request. It stops the pull-to-refresh spinner when the layout
 * exists, rolls the page counter back by one when it is above 1, shows the error text, and marks
 * the adapter's load-more as failed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.AgenyCashRecordFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class CashRecordFailCallback implements ErrorCallback {
    public final AgenyCashRecordFragment fragment;

    public CashRecordFailCallback(AgenyCashRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int errorCode, String errorMessage) {
        // The layout is null-checked before use, so this callback still finishes when the fragment
        // has no refresh layout set.
        if (AgenyCashRecordFragment.getRefreshLayout(fragment) != null) {
            AgenyCashRecordFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        // The page that failed is asked for again by the next load-more.
        if (AgenyCashRecordFragment.getPageNum(fragment) > 1) {
            // For example, a load-more that raised pageNum to 3 and then failed drops it back to
            // 2, so the next load-more increments it to 3 again. Page 1 is never decremented.
            AgenyCashRecordFragment.setPageNum(fragment, AgenyCashRecordFragment.getPageNum(fragment) - 1);
        }
        ToastUtil.show(AgenyCashRecordFragment.getHostActivity(fragment), errorMessage);
        AgenyCashRecordFragment.getAdapter(fragment).loadMoreFail();
    }
}
