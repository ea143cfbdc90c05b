/*
 * Applies one page of show-group content to ShowGroupContentFragment and reads the page number
 * from the fragment's own counter. A 200 reply appends its items, replacing the adapter's data on
 * page 1 and notifying on later pages, and a short page ends load-more. Any other reply shows its
 * message, steps page back above page 1 and marks load-more failed. The raw response is logged
 * before parsing.
 */
package app.listeners;

import android.util.Log;

import com.quarato.chatassistant.fragment.ShowGroupContentFragment;
import com.quarato.chatassistant.model.ExhibitionBean;
import com.quarato.chatassistant.model.GenericsBaseBean;

import callback.HttpSuccessCallback;
import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;

public class ShowGroupContentCallback implements HttpSuccessCallback {
    public final ShowGroupContentFragment fragment;

    public ShowGroupContentCallback(ShowGroupContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        Log.e("response",response);
        // The ExhibitionBean result is held through its GenericsBaseBean type, and only code, data
        // and message are read from it.
        GenericsBaseBean genericsBaseBean = new JsonParser<ExhibitionBean>().parse(response, ExhibitionBean.class);
        if (genericsBaseBean != null && genericsBaseBean.code == 200) {
            fragment.getItems().addAll(genericsBaseBean.data);
            if (fragment.getPage() == 1) {
                fragment.getAdapter().setNewData(fragment.getItems());
            } else {
                fragment.getAdapter().notifyDataSetChanged();
            }
            // Fewer items than AppConstants.PAGE_SIZE means there are no further pages.
            if (genericsBaseBean.data.size() < AppConstants.PAGE_SIZE) {
                //没有数据
                fragment.getAdapter().loadMoreEnd();
            } else if (fragment.getPage() > 1) {
                fragment.getAdapter().loadMoreComplete();
            }
        } else {
            if (genericsBaseBean != null) {
                ToastUtil.show(fragment.getHostActivity(), genericsBaseBean.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (fragment.getPage() > 1) {
                fragment.page--;
            }
            fragment.getAdapter().loadMoreFail();
        }
    }
}
