/*
 * Empties the host activity's cache directory when the user center's confirm dialog is accepted,
 * then toasts; cancel does nothing.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.UserCenterFragment;

import dialog.ActionDialog;
import toast.ToastUtil;

import java.io.File;

public class UserCenterClearCacheListener implements ActionDialog.DialogListener {

    public final UserCenterFragment fragment;

    public UserCenterClearCacheListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String value) {
        clear(UserCenterFragment.getHostActivity(fragment).getCacheDir());
        ToastUtil.show(UserCenterFragment.getHostActivity(fragment), "");
    }

    /**
     * Deletes everything under dir (the image and web caches live there), keeping dir itself.
     */
    private void clear(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            // Each child is cleared before it is deleted, because File.delete fails on a non-empty
            // directory; listFiles returns null for a plain file, which ends the recursion.
            for (File file : files) {
                clear(file);
                file.delete();
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
