package app.listeners;

import com.quarato.chatassistant.fragment.ShowGroupContentFragment;

import callback.ErrorCallback;

/**
 * Error callback for the show-group content request. It leaves the fragment unchanged.
 */
public class ShowGroupContentErrorCallback implements ErrorCallback {
    public final ShowGroupContentFragment fragment;

    public ShowGroupContentErrorCallback(ShowGroupContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int error, String message) {
    }
}
