package bannerloader;

public class BannerImageLoader extends loader.BannerImageLoader {
}
