package app.listeners;

import android.util.Log;

import com.quarato.chatassistant.fragment.CoupleAvatarContentFragment;
import com.quarato.chatassistant.model.AvatarBean;

import json.JsonParser;

/**
 * Appends a loaded batch of avatars to the list and refreshes.
 */
public class CoupleAvatarLoadResponseListener implements callback.HttpSuccessCallback {

    public final CoupleAvatarContentFragment avatarFragment;

    public CoupleAvatarLoadResponseListener(CoupleAvatarContentFragment fragment) {
        this.avatarFragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        Log.e("response", response);
        JsonParser<AvatarBean> parser = new JsonParser<>();
        AvatarBean bean = parser.parse(response, AvatarBean.class);
        // addAll appends, so existing items stay and loading the same batch twice duplicates it.
        // Only a parsed reply with code 200 is added; any other leaves the list as it is.
        if (bean != null && bean.code == 200) {
            CoupleAvatarContentFragment.getAvatarList(avatarFragment).addAll(bean.data);
            CoupleAvatarContentFragment.getAvatarAdapter(avatarFragment).notifyDataSetChanged();
        }
    }
}
