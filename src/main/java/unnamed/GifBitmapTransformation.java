/*
 * Applies a bitmap transformation to animated GIFs for Glide. The first frame is transformed at
 * once, then the same transformation and that frame are handed to the GifDrawable for the
 * remaining frames. The wrapped transformation also drives the disk-cache key, equality and hash
 * code, so wrappers around equal transformations match as cache keys.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;
import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class GifBitmapTransformation implements Transformation<GifDrawable> {
    private final Transformation<Bitmap> bitmapTransformation;

    public GifBitmapTransformation(Transformation<Bitmap> bitmapTransformation) {
        this.bitmapTransformation = Preconditions.checkNotNull(bitmapTransformation);
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int i, int i2) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap frame = gifDrawable.getFirstFrame();
        // Wraps the first frame as a pooled Resource so the bitmap transformation can work on it.
        Resource<Bitmap> realResource = new BitmapTransforms(frame, bitmapPool);
        Resource<Bitmap> transform = this.bitmapTransformation.transform(context, realResource, i, i2);
        // The wrapper is recycled only when the transformation returned a new resource; recycling
        // the same one would free the bitmap still in use.
        if (!realResource.equals(transform)) {
            realResource.recycle();
        }
        Bitmap bitmap = transform.get();
        gifDrawable.setFrameTransformation(this.bitmapTransformation, bitmap);
        // Returns the incoming resource, because the drawable was updated in place.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (!(obj instanceof GifBitmapTransformation)) {
            equals = false;
        } else {
            equals = this.bitmapTransformation.equals(((GifBitmapTransformation) obj).bitmapTransformation);
        }
        return equals;
    }

    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
