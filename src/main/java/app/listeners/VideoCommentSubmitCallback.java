/*
 * Handles the reply to a submitted video course comment. With code 200, the comment input is
 * cleared and a toast says the comment will show after review; a parsed failure shows the server's
 * message instead.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VideoCourseDetailFragment;
import com.quarato.chatassistant.model.BaseBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class VideoCommentSubmitCallback implements HttpSuccessCallback {

    private final VideoCourseDetailFragment fragment;

    public VideoCommentSubmitCallback(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        BaseBean baseBean = new JsonParser<BaseBean>().parse(response, BaseBean.class);
        if (null != baseBean && baseBean.code == 200) {
            // The input is cleared only on success, so on failure the typed text stays and can be
            // sent again.
            VideoCourseDetailFragment.getCommentInput(fragment).setText("");
            ToastUtil.show(VideoCourseDetailFragment.getHostActivity(fragment), "评价成功,后台人员审核后显示");
        } else if (null != baseBean) {
            ToastUtil.show(VideoCourseDetailFragment.getHostActivity(fragment), baseBean.message);
        }
    }
}
