/*
 * Completion callback for IndexFiveFragment; onComplete is empty and the stored fragment is never
 * read.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import callback.EmptyCallback;

public class IndexFiveCancelCallback implements EmptyCallback {

    public final IndexFiveFragment fragment;

    public IndexFiveCancelCallback(IndexFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }
}
