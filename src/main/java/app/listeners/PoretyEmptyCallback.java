package app.listeners;

import com.quarato.chatassistant.fragment.PoretyFragment;

import callback.EmptyCallback;

public class PoretyEmptyCallback implements EmptyCallback {
    public final PoretyFragment fragment;

    public PoretyEmptyCallback(PoretyFragment poretyFragment) {
        this.fragment=poretyFragment;
    }

    @Override
    public void onFailure() {

    }
}
