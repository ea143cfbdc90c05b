/*
 * Builds a 250 by 250 QR bitmap of WebViewFragment's share URL with the fragment's logo and stores
 * it on the fragment. It then sets the stored bitmap on the given ImageView, so the image and
 * getQrBitmap hold the same result.
 */
package app.listeners;

import android.graphics.Color;
import android.widget.ImageView;

import com.quarato.chatassistant.fragment.WebViewFragment;

import util.QrCodeUtil;

public class QrCodeRunnable implements Runnable {
    public final WebViewFragment fragment;
    public final ImageView imageView;

    public QrCodeRunnable(WebViewFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        fragment.setQrBitmap(QrCodeUtil.create(fragment.getShareUrl(), 250, 250,
                "utf-8", "M", "3",
                Color.BLACK, Color.WHITE, fragment.getQrLogo(), 30f));
        imageView.setImageBitmap(fragment.getQrBitmap());
    }
}
