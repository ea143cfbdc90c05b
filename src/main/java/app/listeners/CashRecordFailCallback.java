package app.listeners;

import com.quarato.chatassistant.fragment.AgenyCashRecordFragment;

import http.ErrorCallback;

public class CashRecordFailCallback implements ErrorCallback {
    public final AgenyCashRecordFragment fragment;

    public CashRecordFailCallback(AgenyCashRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int errorCode, String errorMessage) {
    }
}
