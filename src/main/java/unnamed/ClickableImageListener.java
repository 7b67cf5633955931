/*
 * Volley ImageListener that also receives the loaded Bitmap through onBitmapReady.
 */
package unnamed;

import android.graphics.Bitmap;
import com.android.volley.toolbox.ImageLoader.ImageListener;

public interface ClickableImageListener extends ImageListener {
    void onBitmapReady(Bitmap bitmap);
}
