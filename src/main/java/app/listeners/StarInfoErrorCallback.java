/*
 * Handler for StarInfoFragment. onEmpty only writes one error-level log line and changes no screen
 * state.
 */
package app.listeners;

import android.util.Log;

import com.quarato.chatassistant.fragment.StarInfoFragment;

import http.EmptyCallback;

public class StarInfoErrorCallback implements EmptyCallback {
    public final StarInfoFragment fragment;

    public StarInfoErrorCallback(StarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        Log.e("", "dddddd");

    }
}
