/*
 * Applies this app's web view settings and returns the same WebView, so the call can be chained.
 */
package webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSettings {

    /** Enables JavaScript and DOM storage and fits the page to the screen width. */
    public WebView setup(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return webView;
    }
}
