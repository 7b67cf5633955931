// Stand-in for SimpleCropView (com.isseiaoki:simplecropview, not served by Maven Central): an
// ImageView with a crop mode and save settings. It draws no crop frame to drag; the frame is the
// largest centred box of the mode's ratio, and getCroppedBitmap cuts it out of the shown bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that crops its image. */
public class CropImageView extends ImageView {
    private CropMode cropMode = CropMode.SQUARE;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    /** The format a cropped image is saved in. */
    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    /** The part of the shown bitmap inside the crop frame; null when no bitmap is shown. */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int w = source.getWidth();
        int h = source.getHeight();
        float ratio = cropMode.ratio > 0 ? cropMode.ratio : (float) w / h;
        int frameW = Math.min(w, Math.round(h * ratio));
        int frameH = Math.min(h, Math.round(frameW / ratio));
        Bitmap cropped = Bitmap.createBitmap(source, (w - frameW) / 2, (h - frameH) / 2, frameW, frameH);
        if (cropMode != CropMode.CIRCLE && cropMode != CropMode.CIRCLE_SQUARE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(frameW, frameH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(frameW / 2f, frameH / 2f, Math.min(frameW, frameH) / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }

    /** The shape of the crop frame: a width/height ratio, or 0 for the image's own. */
    public enum CropMode {
        FIT_IMAGE(0f),
        RATIO_4_3(4f / 3f),
        RATIO_3_4(3f / 4f),
        SQUARE(1f),
        RATIO_16_9(16f / 9f),
        RATIO_9_16(9f / 16f),
        FREE(0f),
        CUSTOM(0f),
        CIRCLE(1f),
        CIRCLE_SQUARE(1f);

        final float ratio;

        CropMode(float ratio) {
            this.ratio = ratio;
        }
    }
}
