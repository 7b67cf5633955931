/*
 * Wraps a non-null Bitmap as a Glide Resource: get hands out the bitmap, getSize reports its byte
 * size, initialize calls prepareToDraw, and recycle returns the bitmap to the BitmapPool, after
 * which callers must stop using it.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public class BitmapTransforms implements Resource<Bitmap>, Initializable {
  private final Bitmap bitmap;
  private final BitmapPool bitmapPool;

  public BitmapTransforms(Bitmap bitmap, BitmapPool bitmapPool) {
    this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
    this.bitmapPool = Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
  }

  @Nullable
  public static BitmapTransforms create(@Nullable Bitmap bitmap, BitmapPool bitmapPool) {
    // Maps a null bitmap to a null resource instead of letting the constructor's checkNotNull
    // throw.
    return bitmap == null ? null : new BitmapTransforms(bitmap, bitmapPool);
  }

  @Override
  public void recycle() {
    bitmapPool.put(bitmap);
  }

  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @Override
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public int getSize() {
    return Util.getBitmapByteSize(bitmap);
  }

  @Override
  public void initialize() {
    bitmap.prepareToDraw();
  }
}
