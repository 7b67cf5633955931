/*
 * Declares a bitmap pool: store bitmaps, fetch one by width, height and config, remove the last,
 * and describe sizes.
 */
package unnamed;

import android.graphics.Bitmap;

interface BitmapPool2 {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String describeBitmap(Bitmap bitmap);

    String describeSize(int width, int height, Bitmap.Config config);

    int getBitmapSize(Bitmap bitmap);
}
