/*
 * Completion hook tied to an IndexChildClickListener. onComplete does nothing, so finishing the
 * request changes no state.
 */
package app.listeners;

import callback.EmptyCallback;

public class IndexStarSwitchErrorCallback implements EmptyCallback {

    public final IndexChildClickListener listener;

    public IndexStarSwitchErrorCallback(IndexChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
    }
}
