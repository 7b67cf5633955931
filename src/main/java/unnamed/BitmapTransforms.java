package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Holds a bitmap as a pooled resource. Recycling returns the bitmap to the pool.
 */
public class BitmapTransforms implements ResourceHolder<Bitmap>, InitializableResource {
  private final Bitmap bitmap;
  private final BitmapRecyclePool bitmapPool;

  public BitmapTransforms(Bitmap bitmap, BitmapRecyclePool bitmapPool) {
    this.bitmap = Objects2.requireNonNull(bitmap, "Bitmap must not be null");
    this.bitmapPool = Objects2.requireNonNull(bitmapPool, "BitmapPool must not be null");
  }

  @Nullable
  public static BitmapTransforms create(@Nullable Bitmap bitmap, BitmapRecyclePool bitmapPool) {
    return bitmap == null ? null : new BitmapTransforms(bitmap, bitmapPool);
  }

  @Override
  public void recycle() {
    // Hands the bitmap back to the pool rather than releasing it directly.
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
    return QueueFactory.getBitmapSize(bitmap);
  }

  @Override
  public void initialize() {
    // Asks the platform to prepare the bitmap for drawing before it is first used.
    bitmap.prepareToDraw();
  }
}
