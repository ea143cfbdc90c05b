package listeners;

import com.quarato.chatassistant.fragment.MyCollectionFragment;

import callback.ErrorCallback;
import toast.ToastUtil;

public class MyCollectionErrorCallback implements ErrorCallback {
    public final MyCollectionFragment fragment;

    public MyCollectionErrorCallback(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(MyCollectionFragment.getOwnerActivity(fragment), msg);
    }
}
