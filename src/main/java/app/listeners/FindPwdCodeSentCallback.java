/*
 * Success handler for the find-password verification code request. It locks the fragment's send
 * button and starts the fragment's countdown timer.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.FindPwdFragment;

import callback.HttpSuccessCallback;

/**
 * The response body is not read, so any success reply counts as a sent code.
 */
public class FindPwdCodeSentCallback implements HttpSuccessCallback {
    public final FindPwdFragment fragment;

    public FindPwdCodeSentCallback(FindPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // Disable the send button before starting the countdown.
        fragment.getSendCodeButton().setClickable(false);
        fragment.getCountDownTimer().start();
    }
}
