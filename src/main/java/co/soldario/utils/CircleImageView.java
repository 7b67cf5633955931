package co.soldario.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import co.soldario.R;

/**
 * Round image view for avatars: draws its image centre-cropped into a circle, with an optional
 * ring around it. The ring is set in layouts with {@code ci_borderColor}, {@code ci_borderWidth}
 * and {@code ci_borderOverlay} (whether the ring is drawn over the image instead of around it).
 */
public class CircleImageView extends AppCompatImageView {

    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;

    private final RectF drawableRect = new RectF();
    private final RectF borderRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth;
    private boolean borderOverlay;

    private Bitmap bitmap;
    /** False while the ImageView constructor runs, before this class's fields are set up. */
    private boolean ready;
    private float drawableRadius;
    private float borderRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        try {
            borderColor = a.getColor(R.styleable.CircleImageView_ci_borderColor, DEFAULT_BORDER_COLOR);
            borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_ci_borderWidth, 0);
            borderOverlay = a.getBoolean(R.styleable.CircleImageView_ci_borderOverlay, false);
        } finally {
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        ready = true;
        setup();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public boolean isBorderOverlay() {
        return borderOverlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
        } else {
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, bitmapPaint);
        }
        if (borderWidth > 0) {
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        setup();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = toBitmap(getDrawable());
        setup();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(getDrawable());
        setup();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rendered);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return rendered;
    }

    /** Lays the circle, the ring and the image's shader out for the current size. */
    private void setup() {
        if (!ready) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float side = Math.min(width, height);
        float left = getPaddingLeft() + (width - side) / 2f;
        float top = getPaddingTop() + (height - side) / 2f;
        borderRect.set(left, top, left + side, top + side);
        borderRadius = Math.max((side - borderWidth) / 2f, 0f);

        drawableRect.set(borderRect);
        if (!borderOverlay && borderWidth > 0) {
            drawableRect.inset(borderWidth, borderWidth);
        }
        drawableRadius = Math.min(drawableRect.width(), drawableRect.height()) / 2f;

        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        if (bitmap == null || side <= 0) {
            bitmapPaint.setShader(null);
            invalidate();
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Centre-crop: scale so the bitmap covers the circle's square, then centre it.
        float scale = Math.max(drawableRect.width() / bitmap.getWidth(),
                drawableRect.height() / bitmap.getHeight());
        float dx = drawableRect.left + (drawableRect.width() - bitmap.getWidth() * scale) / 2f;
        float dy = drawableRect.top + (drawableRect.height() - bitmap.getHeight() * scale) / 2f;
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(dx, dy);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        invalidate();
    }
}
