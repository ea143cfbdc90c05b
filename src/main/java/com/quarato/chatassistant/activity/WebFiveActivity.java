/*
 * Shows a web page in a WebView under a title bar with a back control. start puts the URL and
 * title into the intent extras, and initViews reads them back under the same keys. It then
 * configures the WebView through WebViewSettings, attaches WebViewClientImpl and a
 * BackClickListener, and loads the URL.
 */
package com.quarato.chatassistant.activity;

import com.quarato.chatassistant.R;

import activitylistener.BackClickListener;
import activitylistener.WebViewClientImpl;

import webview.WebViewSettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WebFiveActivity extends Activity{

    public LinearLayout backLayout;
    public TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_five);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void initViews() {
        backLayout = findViewById(R.id.ll_web_back);
        titleView = findViewById(R.id.tv_web_title);
        // getExtras returns null when the activity is launched without extras, and this line then
        // throws; start always sets both keys.
        String webUrl = getIntent().getExtras().getString("webUrl");
        String title = getIntent().getExtras().getString("title");
        titleView.setText(title);
        WebView webView = findViewById(R.id.web_view);
        // The returned WebView replaces the local reference, so the client and loadUrl apply to
        // whatever setup returns.
        webView = new WebViewSettings().setup(webView);
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.loadUrl(webUrl);
        backLayout.setOnClickListener(new BackClickListener(WebFiveActivity.this));
    }

    public static void start(Context context, String url, String title){
        Intent intent = new Intent(context, WebFiveActivity.class);
        // These key strings must match the ones initViews reads.
        intent.putExtra("webUrl", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
