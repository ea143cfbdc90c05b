/*
 * Completion hook for the activation request. It holds the fragment but does nothing when the
 * request completes.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.ActivationCodeFragment;

import callback.EmptyCallback;

public class ActivationCompleteCallback implements EmptyCallback {
    public final ActivationCodeFragment fragment;

    public ActivationCompleteCallback(ActivationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }
}
