/*
 * Error callback for the couple avatar screen whose onError is empty, so a failed request leaves
 * the fragment unchanged.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.CoupleAvatarContentFragment;

public class CoupleAvatarErrorListener implements callback.ErrorCallback {

    public final CoupleAvatarContentFragment avatarFragment;

    public CoupleAvatarErrorListener(CoupleAvatarContentFragment fragment) {
        this.avatarFragment = fragment;
    }

    @Override
    public void onError(int code, String message) {

    }
}
