/*
 * Parses the video course detail reply and passes the whole bean to the fragment's bindDetail; it
 * keeps no state beyond the fragment it was built for.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VideoCourseDetailFragment;
import com.quarato.chatassistant.model.CousersDeatilListBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class VideoDetailLoadCallback implements HttpSuccessCallback {

    private final VideoCourseDetailFragment fragment;

    public VideoDetailLoadCallback(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // When parsing gives null, the page is left as it was and no toast appears.
        CousersDeatilListBean cousersDeatilListBean = new JsonParser<CousersDeatilListBean>().parse(response, CousersDeatilListBean.class);
        // Binds only when the response parses and its code is 200; otherwise a parsed reply's
        // message is shown as a toast
        if (null != cousersDeatilListBean && cousersDeatilListBean.code == 200) {
            VideoCourseDetailFragment.bindDetail(fragment, cousersDeatilListBean);
        } else if (null != cousersDeatilListBean) {
            ToastUtil.show(VideoCourseDetailFragment.getHostActivity(fragment), cousersDeatilListBean.message);
        }
    }
}
