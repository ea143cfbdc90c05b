/*
 * Handles an empty response for IndexFiveFragment by notifying its adapter, so the list redraws
 * from the data the fragment already holds.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import callback.EmptyCallback;

public class IndexEmptyCallback implements EmptyCallback{
    public final IndexFiveFragment fragment;

    public IndexEmptyCallback(IndexFiveFragment indexFiveFragment) {
        this.fragment=indexFiveFragment;
    }

    @Override
    public void onFailure() {
        IndexFiveFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
