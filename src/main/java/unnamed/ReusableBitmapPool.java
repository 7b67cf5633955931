/*
 * Pool contract: fetch bitmaps by size and config, return them with put, clear or trim.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ReusableBitmapPool {
    void clearPool();

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);
}
