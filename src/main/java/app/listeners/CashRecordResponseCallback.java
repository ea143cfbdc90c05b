/*
 * Applies one page of cash records after a reply arrives. It stops the refresh spinner and, on
 * code 200, appends the page to the fragment's shared record list and updates the adapter's
 * load-more state. Otherwise it shows the server message when one was parsed, rolls the page
 * number back and marks load-more as failed. The page is fixed at construction, so first-page
 * versus later-page handling follows the request being answered, not the fragment's current
 * counter.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.AgenyCashRecordFragment;
import com.quarato.chatassistant.model.CashRecordBean;

import config.AppConstants;
import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class CashRecordResponseCallback implements HttpSuccessCallback {
    public final AgenyCashRecordFragment fragment;
    public final int page;

    public CashRecordResponseCallback(AgenyCashRecordFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        CashRecordBean baseBean = new JsonParser<CashRecordBean>().parse(response, CashRecordBean.class);
        if (AgenyCashRecordFragment.getRefreshLayout(fragment) != null) {
            AgenyCashRecordFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if (baseBean != null && baseBean.code == 200) {
            AgenyCashRecordFragment.getRecords(fragment).addAll(baseBean.data);

            // On page 1 the whole accumulated list is handed to the adapter with setNewData. Later
            // pages only notify the adapter after the addAll above.
            if (page == 1) {
                AgenyCashRecordFragment.getAdapter(fragment).setNewData(AgenyCashRecordFragment.getRecords(fragment));
            } else {
                AgenyCashRecordFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // A page shorter than PAGE_SIZE ends paging. For example, if PAGE_SIZE were 10, a
            // 4-row page ends load-more and a full page 2 completes it. A full page 1 leaves the
            // load-more state untouched.
            if (baseBean.data.size() < AppConstants.PAGE_SIZE) {
                AgenyCashRecordFragment.getAdapter(fragment).loadMoreEnd();
            } else if (page > 1) {
                AgenyCashRecordFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            if (baseBean != null) {
                ToastUtil.show(AgenyCashRecordFragment.getHostActivity(fragment), baseBean.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (page > 1) {
                // The rollback uses the captured page, so a failed page 3 sets the counter to 2
                // whatever its current value is.
                AgenyCashRecordFragment.setPageNum(fragment, page - 1);
            }
            AgenyCashRecordFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
