/*
 * Error handler for VideoTeachFragment's request. It holds the fragment but uses neither the
 * status nor the message.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VideoTeachFragment;

import callback.ErrorCallback;

public class VideoTeachErrorCallback implements ErrorCallback {
    public final VideoTeachFragment fragment;

    public VideoTeachErrorCallback(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Errors are swallowed here. No toast appears and the tabs keep their current state.
     */
    @Override
    public void onError(int status, String message) {

    }
}
