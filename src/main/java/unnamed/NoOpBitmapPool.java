package unnamed;

import android.graphics.Bitmap;

/**
 * A {@link ReusableBitmapPool} implementation that does not actually store any bitmaps, it instead
 * just creates and recycles them directly.
 */
public class NoOpBitmapPool implements ReusableBitmapPool {

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearPool() {
    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled at once, so callers must not touch it after putting it.
        bitmap.recycle();
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // A newly created bitmap is already blank, so dirty and clean requests match.
        return get(width, height, config);
    }
}
