/*
 * On a tap, shares WebViewFragment's share URL through ShareManager and then dismisses the bottom
 * dialog it was shown in.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.fragment.WebViewFragment;

import dialog.BottomDialog;
import share.ShareManager;

public class WebViewShareClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;

    public final BottomDialog dialog;

    public WebViewShareClickListener(WebViewFragment fragment, BottomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareManager.getInstance().shareUrl(WebViewFragment.getShareUrl(fragment), 1);
        dialog.dismiss();
    }
}
