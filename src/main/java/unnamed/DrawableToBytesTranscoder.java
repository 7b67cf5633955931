/*
 * Glide transcoder that turns a decoded Drawable into bytes by handing it to one of two injected
 * transcoders. A BitmapDrawable's bitmap is wrapped in a pooled BitmapResource and passed to the
 * bitmap transcoder. A GifDrawable resource is passed as it is to the animated transcoder. Any
 * other Drawable type yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> animatedTranscoder;

    public DrawableToBytesTranscoder(final BitmapPool bitmapPool, final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, final ResourceTranscoder<GifDrawable, byte[]> animatedTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.animatedTranscoder = animatedTranscoder;
    }

    private static Resource<GifDrawable> asGifResource(final Resource<Drawable> resource) {
        // Only reinterprets the generic type. transcode calls it after the instanceof check has
        // confirmed that the drawable is a GifDrawable.
        return (Resource<GifDrawable>) (Resource) resource;
    }

    @Override
    public Resource<byte[]> transcode(final Resource<Drawable> resource, final Options options) {
        final Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // A new BitmapResource is created around the drawable's bitmap with the injected pool,
            // so the bitmap transcoder receives the Resource type it expects.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            return this.animatedTranscoder.transcode(asGifResource(resource), options);
        }
        // Vector, colour and other non-bitmap drawables produce no bytes here.
        return null;
    }
}
