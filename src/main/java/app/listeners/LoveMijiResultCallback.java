/*
 * Turns one LoveMiji page response into list content. It stops the refresh spinner and parses the
 * JSON. On code 200 it appends the new rows and sets the load-more footer; otherwise it shows any
 * message, rolls the counter back and marks load-more failed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.LoveMijiFragment;
import com.quarato.chatassistant.model.LoveMijiBean;

import config.AppConstants;
import json.JsonParser;
import callback.HttpSuccessCallback;
import toast.ToastUtil;

public class LoveMijiResultCallback implements HttpSuccessCallback {
    public final LoveMijiFragment fragment;

    /**
     * The page number this response was requested for, where 1 is the first page.
     */
    public final int position;

    public LoveMijiResultCallback(LoveMijiFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String json) {
        JsonParser<LoveMijiBean> parser = new JsonParser<>();
        LoveMijiBean result = parser.parse(json, LoveMijiBean.class);
        if (LoveMijiFragment.getRefreshLayout(fragment) != null) {
            LoveMijiFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if (result != null && result.code == 200) {
            LoveMijiFragment.getValuableItems(fragment).addAll(result.data);
            // Page 1 hands the whole list to the adapter through setNewData, while later pages
            // only redraw after the append.
            if (position == 1) {
                LoveMijiFragment.getAdapter(fragment).setNewData(LoveMijiFragment.getValuableItems(fragment));
            } else {
                LoveMijiFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // A page shorter than AppConstants.PAGE_SIZE ends load-more. A full page after page 1
            // calls loadMoreComplete so the next page can be asked for, and a full page 1 calls
            // neither.
            if (result.data.size() < AppConstants.PAGE_SIZE) {
                LoveMijiFragment.getAdapter(fragment).loadMoreEnd();
            } else if(position > 1) {
                LoveMijiFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            if (result != null) {
                ToastUtil.show(LoveMijiFragment.getHostActivity(fragment), result.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (position > 1) {
                // E.g. a failed page 3 sets the counter to 2, so the next load-more increments it
                // back to 3. A failed page 1 leaves the counter unchanged.
                LoveMijiFragment.setPageNum(fragment, position - 1);
            }
            LoveMijiFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
