/*
 * Static wrappers around Toast.makeText that show the toast at once. The first two always use the
 * short duration, taking the text either as a string or as a resource id.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Any duration other than Toast.LENGTH_LONG shows as short. */
    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
