/*
 * Builder-style wrapper that saves a bitmap through a CropImageView. Optional compression settings
 * are stored first and pushed to the view only when save runs, which then passes the target Uri,
 * bitmap and callback on.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

public class CropImageSaver {

    private CropImageView cropImageView;
    private Bitmap bitmap;
    private Bitmap.CompressFormat compressFormat;
    /**
     * -1 marks the quality as unset; applySettings forwards only values of zero or above,
     * otherwise the view keeps its own quality.
     */
    private int compressQuality = -1;

    public CropImageSaver(CropImageView cropImageView, Bitmap bitmap) {
        this.cropImageView = cropImageView;
        this.bitmap = bitmap;
    }

    private void applySettings() {
        if (compressFormat != null) {
            cropImageView.setCompressFormat(compressFormat);
        }

        if (compressQuality >= 0) {
            cropImageView.setCompressQuality(compressQuality);
        }
    }

    /**
     * Sets the compress format when saving the image.
     *
     * @param compressFormat the compress format
     */
    public CropImageSaver setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public void save(Uri saveUri, CropCallback callback) {
        applySettings();
        cropImageView.C0(
            saveUri,
            bitmap,
            callback);
    }
}
