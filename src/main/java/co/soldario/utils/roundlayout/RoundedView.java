package co.soldario.utils.roundlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import co.soldario.R;

/**
 * Frame whose content is clipped to a rectangle with rounded corners; each corner's radius is set
 * on its own ({@code topLeftCornerRadius}, {@code topRightCornerRadius},
 * {@code bottomLeftCornerRadius}, {@code bottomRightCornerRadius}).
 */
public class RoundedView extends FrameLayout {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float[] radii = new float[8];

    public RoundedView(Context context) {
        this(context, null);
    }

    public RoundedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedView, defStyleAttr, 0);
        try {
            float topLeft = a.getDimension(R.styleable.RoundedView_topLeftCornerRadius, 0f);
            float topRight = a.getDimension(R.styleable.RoundedView_topRightCornerRadius, 0f);
            float bottomRight = a.getDimension(R.styleable.RoundedView_bottomRightCornerRadius, 0f);
            float bottomLeft = a.getDimension(R.styleable.RoundedView_bottomLeftCornerRadius, 0f);
            setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
        } finally {
            a.recycle();
        }
        setWillNotDraw(false);
    }

    private void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        updatePath();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath();
    }

    private void updatePath() {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        invalidate();
    }

    /** Background and children alike are drawn inside the rounded outline. */
    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
