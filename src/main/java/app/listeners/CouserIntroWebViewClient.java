/*
 * Keeps links followed in the intro WebView inside that same view: each requested URL is loaded
 * into it, and returning true stops the system from handling the navigation.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarato.chatassistant.fragment.CouserIntroductionFragment;

public class CouserIntroWebViewClient extends WebViewClient {

    private final CouserIntroductionFragment fragment;

    public CouserIntroWebViewClient(CouserIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
