/*
 * Applies one page of question search results to the list. It stops the refresh spinner first and
 * then parses the JSON. On code 200 it appends rows and updates the load-more footer; otherwise it
 * toasts any server message, steps the page counter back and marks load-more failed.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.QuestionSearchListFragment;
import com.quarato.chatassistant.model.MyQuestionBean;

import config.AppConstants;
import json.JsonParser;
import callback.HttpSuccessCallback;
import toast.ToastUtil;

public class QuestionSearchResultCallback implements HttpSuccessCallback {
    public final QuestionSearchListFragment fragment;

    /**
     * The page number the request was made for. It decides between setNewData and a plain redraw,
     * and how far the counter is rolled back.
     */
    public final int position;

    public QuestionSearchResultCallback(QuestionSearchListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String json) {
        // The spinner is stopped before parsing, so it ends even when the response cannot be used.
        if (QuestionSearchListFragment.getRefreshLayout(fragment) != null) {
            QuestionSearchListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        JsonParser<MyQuestionBean> parser = new JsonParser<>();
        MyQuestionBean result = parser.parse(json, MyQuestionBean.class);
        if (result != null && result.code == 200) {
            QuestionSearchListFragment.getItems(fragment).addAll(result.data);
            if (position == 1) {
                QuestionSearchListFragment.getAdapter(fragment).setNewData(QuestionSearchListFragment.getItems(fragment));
            } else {
                QuestionSearchListFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // Fewer rows than AppConstants.PAGE_SIZE means no further pages, so loadMoreEnd is
            // called. A full later page calls loadMoreComplete to allow the next request, and a
            // full page 1 leaves the footer alone.
            if (result.data.size() < AppConstants.PAGE_SIZE) {
                QuestionSearchListFragment.getAdapter(fragment).loadMoreEnd();
            } else if(position > 1) {
                QuestionSearchListFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            // A response that fails to parse shows no toast but still rolls back and fails
            // load-more.
            if (result != null) {
                ToastUtil.show(QuestionSearchListFragment.getHostActivity(fragment), result.message);
            }
            // The page that failed is asked for again by the next load-more.
            if (position > 1) {
                QuestionSearchListFragment.setPageNum(fragment, position - 1);
            }
            QuestionSearchListFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
