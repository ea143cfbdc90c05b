package app.listeners;

import android.util.Log;

import com.quarato.chatassistant.fragment.StarInfoFragment;

import http.EmptyCallback;

public class StarInfoRetryCallback implements EmptyCallback {
    public final StarInfoFragment fragment;

    public StarInfoRetryCallback(StarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        Log.e("", "dddddd");

    }
}
