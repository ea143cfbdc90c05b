/*
 * Success handler for one SchoolPracticeFragment page request, built with the page number that
 * request asked for. It stops the refresh spinner, then does one of two things. On success it
 * appends the parsed rows and tells the adapter whether more pages may follow. On failure it steps
 * the fragment's page counter back so the same page is asked for again.
 */
package listeners;

import com.quarato.chatassistant.fragment.SchoolPracticeFragment;
import com.quarato.chatassistant.model.PracticeListItemBean;

import callback.HttpSuccessCallback;
import config.AppConstants;
import json.JsonParser;
import toast.ToastUtil;

/**
 * Appends one page of cases; page 1 replaces the adapter's data, a short page ends load-more.
 */
public class PracticeLoadCallback implements HttpSuccessCallback {
    public final SchoolPracticeFragment fragment;
    /**
     * The page this request asked for, fixed at creation even if the fragment's counter has moved
     * on since.
     */
    public final int pageNum;

    public PracticeLoadCallback(SchoolPracticeFragment fragment, int pageNum) {
        this.fragment = fragment;
        this.pageNum = pageNum;
    }

    @Override
    public void onSuccess(String response) {
        PracticeListItemBean result = new JsonParser<PracticeListItemBean>().parse(response, PracticeListItemBean.class);
        // Stopped before the result is checked, so both the success and the failure path end the
        // spinner.
        SchoolPracticeFragment.getRefreshLayout(fragment).setRefreshing(false);
        if (result != null && result.code == 200) {
            SchoolPracticeFragment.getItems(fragment).addAll(result.data);
            if (pageNum == 1) {
                SchoolPracticeFragment.getAdapter(fragment).setNewData(SchoolPracticeFragment.getItems(fragment));
            } else {
                SchoolPracticeFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // With a page size of 10, a page of 7 rows ends load-more. A full page 1 calls neither
            // method, since page 1 comes from a refresh rather than a load-more.
            if (result.data.size() < AppConstants.PAGE_SIZE) {
                SchoolPracticeFragment.getAdapter(fragment).loadMoreEnd();
            } else if (pageNum > 1) {
                SchoolPracticeFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            // A null result, where nothing was parsed, shows no toast and only marks the load-more
            // as failed.
            if (result != null) {
                ToastUtil.show(SchoolPracticeFragment.getHostActivity(fragment), result.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (pageNum > 1) {
                SchoolPracticeFragment.setPageNum(fragment, pageNum - 1);
            }
            SchoolPracticeFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
