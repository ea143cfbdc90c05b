/*
 * Fallback for IndexFiveFragment: onEmpty turns pull-to-refresh off and then starts the fragment's
 * home info load.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import http.EmptyCallback;

public class IndexFiveStarErrorCallback implements EmptyCallback {
    public final IndexFiveFragment fragment;

    public IndexFiveStarErrorCallback(IndexFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        IndexFiveFragment.setRefreshEnabled(fragment, false);
        IndexFiveFragment.triggerLoadHomeInfo(fragment);
    }
}
