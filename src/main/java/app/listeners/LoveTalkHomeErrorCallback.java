/*
 * Reports a failed LoveTalk home request by showing its message as a toast on the host activity;
 * the status code is not read.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.LoveTalkHomeFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class LoveTalkHomeErrorCallback implements ErrorCallback {
    public final LoveTalkHomeFragment fragment;

    public LoveTalkHomeErrorCallback(LoveTalkHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int status, String message) {
        ToastUtil.show(LoveTalkHomeFragment.getHostActivity(fragment), message);
    }
}
