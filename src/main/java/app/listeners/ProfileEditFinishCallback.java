/*
 * Completion hook for the profile edit request; onComplete is empty, so finishing the request does
 * nothing here.
 */
package app.listeners;

import callback.EmptyCallback;

public class ProfileEditFinishCallback implements EmptyCallback {

    public final ProfileEditListener editListener;

    public ProfileEditFinishCallback(ProfileEditListener editListener) {
        this.editListener = editListener;
    }

    @Override
    public void onComplete() {
    }
}
