/*
 * Handles a failed IndexFive request by logging the error message under the index_response tag and
 * showing it as a toast. No fragment state changes, so the feed list and flags keep their current
 * values.
 */
package app.listeners;

import android.util.Log;

import com.quarato.chatassistant.fragment.IndexFiveFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class IndexFiveErrorCallback implements ErrorCallback {
    public final IndexFiveFragment fragment;

    public IndexFiveErrorCallback(IndexFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Log.e("index_response", errorMessage);
        ToastUtil.show(IndexFiveFragment.getHostActivity(fragment), errorMessage);
    }
}
