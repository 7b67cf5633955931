/*
 * Decoder that turns an ImageSource into a Bitmap resource by taking the source's existing bitmap
 * and wrapping it together with the shared pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDecoder implements ResourceDecoder<ImageSource, Bitmap> {
    private final BitmapPool pool;

    public BitmapDecoder(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public boolean handles(ImageSource source, Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(ImageSource source, int outWidth, int outHeight, Options options) {
        // The requested width, height and options are ignored, so no scaling happens here.
        return BitmapTransforms.obtain(source.getBitmap(), pool);
    }

}
