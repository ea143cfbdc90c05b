/*
 * WebViewClient that the activity's page uses for link clicks.
 */
package activitylistener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarato.chatassistant.activity.WebFiveActivity;

/**
 * Keeps links inside the activity's WebView.
 */
public class WebViewClientImpl extends WebViewClient {

    public final WebFiveActivity activity;

    public WebViewClientImpl(WebFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true stops the system from handing the
        // link to an outside browser.
        view.loadUrl(url);
        return true;
    }
}
