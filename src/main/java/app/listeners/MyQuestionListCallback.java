/*
 * Applies one page of the user's question list. On code 200 it appends the items to the fragment's
 * list, gives the adapter the full list on page 1 or just notifies it on later pages, and sets the
 * load-more state. A short page ends loading, and a full page beyond page 1 completes it. Failures
 * show the server message when one was parsed and mark load-more as failed; the page number is
 * left unchanged here.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.MyQuestionFragment;
import com.quarato.chatassistant.model.MyQuestionListBean;

import config.AppConstants;
import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class MyQuestionListCallback implements HttpSuccessCallback {
    public final MyQuestionFragment fragment;

    public MyQuestionListCallback(MyQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        MyQuestionListBean baseItemBean = new JsonParser<MyQuestionListBean>().parse(response, MyQuestionListBean.class);
        if (baseItemBean != null && baseItemBean.code == 200) {
            MyQuestionFragment.getItems(fragment).addAll(baseItemBean.data);
            // The page is read from the fragment when the reply arrives, not captured with the
            // request, so a counter changed in between decides the branch.
            if (MyQuestionFragment.getPageNum(fragment) == 1) {
                MyQuestionFragment.getAdapter(fragment).setNewData(MyQuestionFragment.getItems(fragment));
            } else {
                MyQuestionFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            if (baseItemBean.data.size() < AppConstants.PAGE_SIZE) {
                MyQuestionFragment.getAdapter(fragment).loadMoreEnd();
            } else if (MyQuestionFragment.getPageNum(fragment) > 1) {
                MyQuestionFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            if (baseItemBean != null) {
                ToastUtil.show(MyQuestionFragment.getHostActivity(fragment), baseItemBean.message);
            }
            MyQuestionFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
