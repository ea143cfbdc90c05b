package image;

public class ImageLoader extends imageloader.ImageLoader {
}
