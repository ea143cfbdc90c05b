/*
 * Shows an update notice whose only button closes it without further action; force only controls
 * whether the back key and outside touches can dismiss it.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class VersionUpdateHelper {

    /** Tells the user a newer version exists; a forced update cannot be dismissed. */
    public static void show(Activity activity, boolean force, Object version) {
        new AlertDialog.Builder(activity).setTitle("发现新版本").setMessage("请到应用市场下载最新版本")
                .setCancelable(!force).setPositiveButton("知道了", null).show();
    }
}
