package imagerequest;

import com.bumptech.glide.request.RequestOptions;

import transform.RoundedCornersTransform;

public class ImageOptions extends RequestOptions {

    public static ImageOptions ofTransform(RoundedCornersTransform transform) {
        return (ImageOptions) new ImageOptions().transform(transform);
    }

    @Override
    public ImageOptions placeholder(int resId) {
        return (ImageOptions) super.placeholder(resId);
    }
}
