/*
 * Shows the request's error message as a toast on the VerbalTrickListFragment's host activity. The
 * error code is ignored and the list state is left unchanged.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VerbalTrickListFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class VerbalTrickErrorCallback implements ErrorCallback {
    public final VerbalTrickListFragment fragment;

    public VerbalTrickErrorCallback(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(VerbalTrickListFragment.getHostActivity(fragment), msg);
    }
}
