/*
 * A Glide bitmap transformation that center-crops each image to the requested width and height
 * with TransformationUtils. Its cache-key bytes, equals and hashCode make all instances
 * interchangeable, so Glide treats their results as one cached variant.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class CenterCropTransformation extends BitmapTransformation {
    /**
     * These bytes are fed to the disk-cache digest and are fixed, so every instance yields the
     * same cache key.
     */
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        return TransformationUtils.centerCrop(bitmapPool, bitmap, i, i2);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }
}
