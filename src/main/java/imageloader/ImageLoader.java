package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide: with(context).load(url), then options, then into(view).
 */
public class ImageLoader {

    private RequestManager manager;
    private RequestBuilder<Drawable> request;

    public static ImageLoader with(Context context) {
        ImageLoader loader = new ImageLoader();
        loader.manager = Glide.with(context);
        return loader;
    }

    public ImageLoader load(String url) {
        request = manager.load(url);
        return this;
    }

    public ImageLoader apply(RequestOptions options) {
        request = request.apply(options);
        return this;
    }

    public ImageLoader placeholder(int resId) {
        return apply(RequestOptions.placeholderOf(resId));
    }

    public ImageLoader placeholder(Drawable drawable) {
        return apply(RequestOptions.placeholderOf(drawable));
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
