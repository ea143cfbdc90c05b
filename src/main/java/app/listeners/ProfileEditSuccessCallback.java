/*
 * Toasts on the host activity when the profile edit request succeeds, reaching the fragment
 * through the ProfileEditListener that sent it; the response body is not read.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import callback.HttpSuccessCallback;
import toast.ToastUtil;

public class ProfileEditSuccessCallback implements HttpSuccessCallback {

    public final ProfileEditListener editListener;

    public ProfileEditSuccessCallback(ProfileEditListener editListener) {
        this.editListener = editListener;
    }

    @Override
    public void onSuccess(String result) {
        ToastUtil.show(IndexFiveFragment.getHostActivity(editListener.fragment), "");
    }
}
