/*
 * Renders a course's introduction, handed in as an HTML string, in a WebView.
 * CouserIntroWebViewClient receives the fragment and takes over the WebView's navigation
 * callbacks.
 */
package com.quarato.chatassistant.fragment;

import app.listeners.CouserIntroWebViewClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

/**
 * 课程介绍: the course's HTML introduction.
 */
public class CouserIntroductionFragment extends RainBowDelagate {

    public static CouserIntroductionFragment newInstance(String introduction) {
        Bundle args = new Bundle();
        args.putString("introduction", introduction);
        CouserIntroductionFragment fragment = new CouserIntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_course_intro;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        WebView webView = view.findViewById(R.id.web_course_intro);
        webView.setWebViewClient(new CouserIntroWebViewClient(this));
        // With a null base URL, WebView uses about:blank as the base, so relative links and images
        // in the HTML do not resolve against any server. The null history URL leaves the back
        // history without this page's entry.
        webView.loadDataWithBaseURL(null, getArguments().getString("introduction"), "text/html", "utf-8", null);
    }
}
