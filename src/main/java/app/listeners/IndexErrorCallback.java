/*
 * On any request error for IndexFiveFragment, ignores the code and message and only notifies the
 * adapter, so the list redraws with its current data.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import callback.ErrorCallback;

public class IndexErrorCallback implements ErrorCallback{
    public final IndexFiveFragment fragment;

    public IndexErrorCallback(IndexFiveFragment indexFiveFragment) {
        this.fragment=indexFiveFragment;
    }

    @Override
    public void onError(int code, String msg) {
        IndexFiveFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
