/*
 * Receives errors for the show-group index request and ignores them. No message is shown and
 * neither container is loaded.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.ShowGroupIndexFragment;

import callback.ErrorCallback;

public class ShowGroupIndexErrorCallback implements ErrorCallback {
    public final ShowGroupIndexFragment fragment;

    public ShowGroupIndexErrorCallback(ShowGroupIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
    }
}
