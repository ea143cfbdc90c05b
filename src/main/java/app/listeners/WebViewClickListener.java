/*
 * Forwards every click to WebViewFragment.handleClick, so the fragment decides what each view
 * does.
 */
package app.listeners;

import android.view.View;

import com.quarato.chatassistant.fragment.WebViewFragment;

public class WebViewClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;

    public WebViewClickListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.handleClick(v);
    }
}
