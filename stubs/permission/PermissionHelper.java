// Stand-in for the QQ sign-in SDK helper: no sign-in happens; request() reports onFailure.
package permission;

import android.widget.Toast;

import me.yokeyword.fragmentation.SupportActivity;
import qq.InputListener;

public class PermissionHelper {
    private InputListener listener;

    public static PermissionHelper getInstance() {
        return new PermissionHelper();
    }

    public PermissionHelper setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    public void request(SupportActivity activity) {
        Toast.makeText(activity, "QQ登录不可用", Toast.LENGTH_SHORT).show();
        listener.onFailure("QQ登录不可用");
    }
}
