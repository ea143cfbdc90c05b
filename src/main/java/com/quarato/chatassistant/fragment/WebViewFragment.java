/*
 * Loads the given url into a WebView and, in the same step, requests either the article detail or
 * the question detail through send, using the same id and token. For type 2 the collect icon stays
 * visible and WebViewArticleDetailCallback gets the fragment; any other type hides the icon and
 * uses WebViewQuestionCallback. The collect icon and the share text both get WebViewClickListener,
 * while handleClick branches by view id into collect, cancel or the share sheet. The callbacks and
 * listeners read and write collectState, comments, the QR bitmap and the icon through the public
 * getters and setters.
 */
package com.quarato.chatassistant.fragment;

import config.AppConstants;

import app.listeners.QrCodeRunnable;
import app.listeners.WebViewArticleDetailCallback;
import app.listeners.WebViewClickListener;
import app.listeners.WebViewCollectCallback;
import app.listeners.WebViewShareFriendClickListener;
import app.listeners.WebViewCollectCancelCallback;
import app.listeners.WebViewQuestionCallback;
import app.listeners.WebViewShareClickListener;

import dialog.BottomDialog;

import http.HttpClient;

import util.SpUtil;

import webview.WebViewSettings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.model.CouserCommentItem;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Shows a page (type 2 article, type 3 question) in a WebView. For an article it shows the collect
 * state and the comments, and collects or uncollects; the share sheet offers two shares and the
 * page's QR code.
 */
public class WebViewFragment extends RainBowDelagate {

    public WebView webView;
    public ImageView favoriteIcon;
    public LinearLayout commentLayout;
    public String id;
    public String url;
    /**
     * Only 2 selects article mode; every other value, not just 3, takes the question path.
     */
    public int type;
    /**
     * 1 when the article is in the user's collection.
     */
    public int collectState;
    /**
     * showComments iterates this list, so it has to be filled before that call; getComments hands
     * out this same instance.
     */
    public List<CouserCommentItem> comments = new ArrayList<>();
    /**
     * QR image for the share sheet, null until setQrBitmap is called.
     */
    public Bitmap qrBitmap;
    public Bitmap qrLogo;

    public static WebViewFragment newInstance(String id, String url, String title, int type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("type", type);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        id = getArguments().getString("id");
        url = getArguments().getString("url");
        // getInt returns 0 when "type" is absent, which leads to the question path.
        type = getArguments().getInt("type");
        initTitleBar(view, getArguments().getString("title"));
        commentLayout = view.findViewById(R.id.comment_layout);
        favoriteIcon = view.findViewById(R.id.iv_collect);
        favoriteIcon.setOnClickListener(new WebViewClickListener(this));
        view.findViewById(R.id.tv_share).setOnClickListener(new WebViewClickListener(this));
        // setup returns the configured WebView, and this instance is the one used from here on.
        webView = new WebViewSettings().setup(view.findViewById(R.id.web_view));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        // The detail request starts right after the page load begins; the two run independently of
        // each other.
        if (type == 2) {
            send("article/detail", new WebViewArticleDetailCallback(this));
        } else {
            favoriteIcon.setVisibility(View.GONE);
            send("youaskianswer/detail", new WebViewQuestionCallback(this));
        }
    }

    /**
     * Every request here carries the same id and stored token (an empty string when none is
     * saved); only the path and the callback differ.
     */
    private void send(String path, callback.HttpSuccessCallback cb) {
        HttpClient.getInstance()
                .url(path)
                .param("id", id)
                .param("token", SpUtil.get(_mActivity, AppConstants.TOKEN, ""))
                .success(cb)
                .build()
                .execute();
    }

    /**
     * Ids other than the two cases are ignored.
     */
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                // Any value other than 1, including the initial 0, sends an add. The state is not
                // changed here; only setCollectState changes it.
                if (collectState == 1) {
                    send("user/collect/cancel", new WebViewCollectCancelCallback(this));
                } else {
                    send("user/collect/add", new WebViewCollectCallback(this));
                }
                break;
            case R.id.tv_share:
                // A new dialog is built on each tap, and both share listeners receive it along
                // with the fragment.
                BottomDialog dialog = new BottomDialog(_mActivity, R.layout.dialog_web_share, R.style.ActionSheetDialogStyle);
                dialog.findViewById(R.id.tv_share_friend).setOnClickListener(new WebViewShareFriendClickListener(this, dialog));
                dialog.findViewById(R.id.tv_share_moments).setOnClickListener(new WebViewShareClickListener(this, dialog));
                // The click already runs on the UI thread, so runOnUiThread runs the QR task at
                // once, on the dialog's image view, before dialog.show().
                _mActivity.runOnUiThread(new QrCodeRunnable(this, dialog.findViewById(R.id.iv_qr_code)));
                dialog.show();
                break;
        }
    }

    /**
     * Called by WebViewArticleDetailCallback once the comments are in.
     */
    public void showComments() {
        // Adds one TextView per comment in list order, as name, a full-width colon, then content;
        // existing rows are not removed first, so a second call appends the rows again.
        for (CouserCommentItem item : comments) {
            TextView text = new TextView(_mActivity);
            text.setText(item.name + "：" + item.content);
            commentLayout.addView(text);
        }
    }

    public String getShareUrl() {
        return url;
    }

    public static String getShareUrl(WebViewFragment fragment) {
        return fragment.url;
    }

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }

    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    public Bitmap getQrLogo() {
        return qrLogo;
    }

    public void setCollectState(int collectState) {
        this.collectState = collectState;
    }

    public int getCollectState() {
        return collectState;
    }

    public ImageView getFavoriteIcon() {
        return favoriteIcon;
    }

    public List<CouserCommentItem> getComments() {
        return comments;
    }

    public SupportActivity getHostActivity() {
        return _mActivity;
    }
}
