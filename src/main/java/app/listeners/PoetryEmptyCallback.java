/*
 * Failure hook for PoetryFragment. onFailure is empty, so a failed load leaves the list as it was.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.PoetryFragment;

import callback.EmptyCallback;

public class PoetryEmptyCallback implements EmptyCallback {
    public final PoetryFragment fragment;

    public PoetryEmptyCallback(PoetryFragment poretyFragment) {
        this.fragment=poretyFragment;
    }

    @Override
    public void onFailure() {

    }
}
