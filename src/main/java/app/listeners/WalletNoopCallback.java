package app.listeners;

import callback.EmptyCallback;

public class WalletNoopCallback implements EmptyCallback {

    public final IndexChildClickListener walletCallback;

    public WalletNoopCallback(IndexChildClickListener walletCallback) {
        this.walletCallback = walletCallback;
    }

    @Override
    public void onComplete() {
    }
}
