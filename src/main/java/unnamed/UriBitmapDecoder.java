package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Decodes android.resource URIs by loading a Drawable and drawing it into a Bitmap taken from the
 * pool.
 */
public class UriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
    private final UriDrawableDecoder resourceLoader;
    private final BitmapPool bitmapPool;

    public UriBitmapDecoder(UriDrawableDecoder resourceLoader, BitmapPool bitmapPool) {
        this.resourceLoader = resourceLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(Uri source, int width, int height, Options options) {
        Resource<Drawable> drawableResource = resourceLoader.decode(source, width, height, options);
        // Null when the drawable decoder can't load the URI.
        if (drawableResource == null) {
            return null;
        }

        Drawable drawable = drawableResource.get();
        return DrawableBitmapConverter.convert(bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(Uri source, Options options) {
        // Accepts only the android.resource scheme.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }
}
