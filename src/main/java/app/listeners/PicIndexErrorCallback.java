/*
 * Error callback for PicIndexFragment. onError ignores the code and message, so a failed tab
 * request leaves both frames as they were.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.PicIndexFragment;

import callback.ErrorCallback;

public class PicIndexErrorCallback implements ErrorCallback {
    public final PicIndexFragment fragment;

    public PicIndexErrorCallback(PicIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {

    }
}
