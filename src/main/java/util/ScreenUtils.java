/*
 * Screen size in pixels from the context's display metrics, plus full-screen mode by adding
 * FLAG_FULLSCREEN to the window. setFullScreen needs an Activity and throws ClassCastException for
 * any other context.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setFullScreen(Context context) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
