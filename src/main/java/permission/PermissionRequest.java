/*
 * Builder for a runtime permission request. The with method names the fragment, requestCode and
 * permissions fill the fields, and request hands both to the fragment, so request must be called
 * last.
 */
package permission;

import android.support.v4.app.Fragment;

/**
 * Asks for Android runtime permissions through the fragment; the answer goes to its
 * onRequestPermissionsResult.
 */
public class PermissionRequest {

    private final Fragment fragment;
    /**
     * Stays 0 if requestCode is never called; the fragment's result callback receives whatever
     * code is set here.
     */
    private int requestCode;
    private String[] permissions;

    private PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        fragment.requestPermissions(permissions, requestCode);
    }
}
