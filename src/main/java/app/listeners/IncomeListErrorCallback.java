package app.listeners;

import com.quarato.chatassistant.fragment.AgenyIncomeListFragment;

import http.ErrorCallback;

public class IncomeListErrorCallback implements ErrorCallback {
    public final AgenyIncomeListFragment fragment;

    public IncomeListErrorCallback(AgenyIncomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int errorCode, String errorMessage) {
    }
}
