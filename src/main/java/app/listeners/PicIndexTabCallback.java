/*
 * Parses the picture tab list. On code 200 it loads a CoupleAvatarMenuFragment holding the whole
 * result into one frame. When there is at least one tab, it also loads the content for the first
 * tab into the other frame. A parsed response with any other code shows its message as a toast,
 * and a failed parse does nothing.
 */
package app.listeners;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.CoupleAvatarContentFragment;
import com.quarato.chatassistant.fragment.CoupleAvatarMenuFragment;
import com.quarato.chatassistant.fragment.PicIndexFragment;
import com.quarato.chatassistant.model.TabClassifyBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class PicIndexTabCallback implements HttpSuccessCallback {
    public final PicIndexFragment fragment;

    public PicIndexTabCallback(PicIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        TabClassifyBean tabClassifyBean = (TabClassifyBean) new JsonParser<TabClassifyBean>().parse(data, TabClassifyBean.class);

        if (tabClassifyBean != null && tabClassifyBean.code == 200) {
            CoupleAvatarMenuFragment coupleAvatarMenuFragment = CoupleAvatarMenuFragment.newInstance(tabClassifyBean);
            fragment.loadRootFragment(R.id.frame_one, coupleAvatarMenuFragment);

            // tabClassifyBean.data must be non-null here. An empty list leaves the content frame
            // unloaded, and otherwise the first tab's id picks the initial content.
            if (tabClassifyBean.data.size() > 0) {
                fragment.loadRootFragment(R.id.frame_two, CoupleAvatarContentFragment.newInstance(tabClassifyBean.data.get(0).id), false, false);
            }
        } else if (tabClassifyBean != null) {
            ToastUtil.show(PicIndexFragment.getHostActivity(fragment), tabClassifyBean.message);
        }

    }
}
