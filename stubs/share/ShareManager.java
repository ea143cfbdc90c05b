// Stand-in for the WeChat SDK (sign-in and share): nothing is signed in or shared; start() reports
// onFailure and every call shows a toast saying so.
package share;

import android.content.Context;
import android.widget.Toast;

import weixin.VerifyListener;

public class ShareManager {
    private VerifyListener listener;

    public static ShareManager getInstance() {
        return new ShareManager();
    }

    public ShareManager setListener(VerifyListener listener) {
        this.listener = listener;
        return this;
    }

    /** WeChat sign-in. */
    public void start() {
        toast("微信登录不可用");
        listener.onFailure("微信登录不可用");
    }

    /** scene 0: chat, 1: moments. */
    public void share(String url, int scene) {
        toast("微信分享不可用");
    }

    public void shareUrl(String url, int scene) {
        share(url, scene);
    }

    private static void toast(String text) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        } catch (ReflectiveOperationException e) {
            // no application: nothing to show
        }
    }
}
