/*
 * Decodes data into a BitmapDrawable by running the wrapped Bitmap decoder and wrapping its result
 * with the given Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

/**
 * A ResourceDecoder that converts the Bitmap from the wrapped decoder into a BitmapDrawable.
 */
public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    private final Resources resources;
    private final ResourceDecoder<DataType, Bitmap> bitmapDecoder;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        // Null arguments fail here, at construction, rather than on the first decode.
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapDecoder = Preconditions.checkNotNull(bitmapDecoder);
    }

    @Override
    public boolean handles(DataType source, Options options) throws IOException {
        // Accepts exactly the sources that the wrapped decoder accepts.
        return bitmapDecoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType source, int width, int height, Options options)
            throws IOException {
        // Width, height and options pass through unchanged. obtain returns null when the inner
        // decode yields null; otherwise it builds the BitmapDrawable lazily on the first get().
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
        // The bitmap resource is passed on to LazyBitmapDrawableResource.obtain.
        return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }
}
