/*
 * Applies a successful like to one row of the question search list. With code 200, the item at the
 * stored position is marked liked, its like count goes up by one, and only that row is redrawn. A
 * parsed failure shows the server's message.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.QuestionSearchListFragment;
import com.quarato.chatassistant.model.DataStringBean;
import com.quarato.chatassistant.model.MyQuestionBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class QuestionLikeCallback implements HttpSuccessCallback {

    private final QuestionSearchListFragment fragment;
    /**
     * Row index saved when the like request was made; the list must still hold that question at
     * this index when the reply arrives.
     */
    private final int position;

    public QuestionLikeCallback(QuestionSearchListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean baseBean = new JsonParser<DataStringBean>().parse(response, DataStringBean.class);
        if (null != baseBean && baseBean.code == 200) {
            ((MyQuestionBean) QuestionSearchListFragment.getItems(fragment).get(position)).likeStatus = 1;
            ((MyQuestionBean) QuestionSearchListFragment.getItems(fragment).get(position)).likeCount++;
            QuestionSearchListFragment.getAdapter(fragment).notifyItemChanged(position);
        } else if (null != baseBean) {
            ToastUtil.show(QuestionSearchListFragment.getHostActivity(fragment), baseBean.message);
        }
    }
}
