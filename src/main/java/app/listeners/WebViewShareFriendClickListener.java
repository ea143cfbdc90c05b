/*
 * Share-to-friend entry in the web page's bottom dialog. It passes the fragment's share URL to
 * ShareManager with the argument 0, then dismisses the dialog.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.fragment.WebViewFragment;

import dialog.BottomDialog;
import share.ShareManager;

public class WebViewShareFriendClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;
    public final BottomDialog dialog;

    public WebViewShareFriendClickListener(WebViewFragment fragment, BottomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ShareManager.getInstance().share(WebViewFragment.getShareUrl(fragment), 0);
        dialog.dismiss();
    }
}
