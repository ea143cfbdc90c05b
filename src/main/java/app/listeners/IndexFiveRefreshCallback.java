package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import http.EmptyCallback;

public class IndexFiveRefreshCallback implements EmptyCallback {
    public final IndexFiveFragment fragment;

    public IndexFiveRefreshCallback(IndexFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        IndexFiveFragment.setRefreshEnabled(fragment, false);
        IndexFiveFragment.triggerLoadHomeInfo(fragment);
    }
}
