/*
 * Builds the show-group screen from the class-list reply. On code 200 the parsed TabClassifyBean
 * goes to a new ShowGroupMenuFragment in the menu container, and the content container gets a
 * ShowGroupContentFragment for the first class's id. A non-200 reply shows its message and loads
 * nothing, and a null parse does nothing.
 */
package app.listeners;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.fragment.ShowGroupContentFragment;
import com.quarato.chatassistant.fragment.ShowGroupIndexFragment;
import com.quarato.chatassistant.fragment.ShowGroupMenuFragment;
import com.quarato.chatassistant.model.TabClassifyBean;

import callback.HttpSuccessCallback;
import json.JsonParser;
import toast.ToastUtil;

public class ShowGroupIndexCallback implements HttpSuccessCallback {
    public final ShowGroupIndexFragment fragment;

    public ShowGroupIndexCallback(ShowGroupIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        JsonParser<TabClassifyBean> jsonParser = new JsonParser<>();
        TabClassifyBean bean = jsonParser.parse(response, TabClassifyBean.class);
        if (bean == null || bean.code != 200) {
            if (bean != null) {
                ToastUtil.show(fragment.getHostActivity(), bean.message);
            }
        } else {
            ShowGroupMenuFragment menuFragment = ShowGroupMenuFragment.newInstance(bean);

            fragment.loadRootFragment(R.id.show_group_menu_fragment_container, menuFragment);
            // Content starts on the first class; with no class there is no content to load.
            if (bean.data.size() > 0) {
                // Only the content fragment uses the overload with the two false arguments. The
                // menu above uses the two-argument form.
                fragment.loadRootFragment(R.id.show_group_content_fragment_container,
                        ShowGroupContentFragment.newInstance(bean.data.get(0).id), false, false);
            }
        }
    }
}
