/*
 * After a successful code request, stops further taps on RegFragment's code text view and starts
 * its countdown timer; the response body is not read.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.RegFragment;

import callback.HttpSuccessCallback;

public class RegSendCodeCallback implements HttpSuccessCallback {
    public final RegFragment fragment;

    public RegSendCodeCallback(RegFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        RegFragment.getCodeTextView(fragment).setClickable(false);
        RegFragment.getTimer(fragment).start();
    }
}
