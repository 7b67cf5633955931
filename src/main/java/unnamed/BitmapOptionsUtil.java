/*
 * Sets the decode options' output config to the given bitmap config, replacing any value it held
 * before.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Utility class to handle setting BitmapFactory.Options#outConfig.
 */
public final class BitmapOptionsUtil {
    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }
}
