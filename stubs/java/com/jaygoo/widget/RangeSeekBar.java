// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served by Maven Central):
// a plain View that holds a range and one or two thumb values, lets the user drag the thumbs and
// tells its OnRangeChangedListener of every change. A bar given one progress
// value has one thumb. k() is the minified name the app calls: whether the left thumb is the one
// last touched.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A slider with a left and a right thumb over a range of values. */
public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    private float min = 0f;
    private float max = 100f;
    private float step;
    private float left = 0f;
    private float right = 100f;
    private boolean single;
    private boolean leftTouched = true;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        setRange(min, max, 0f);
    }

    /** Sets the range; with a step above 0 the values snap to whole steps from min. */
    public void setRange(float min, float max, float step) {
        this.min = min;
        this.max = Math.max(min, max);
        this.step = step;
        setValues(left, right, false);
    }

    /** Makes this a one-thumb bar and sets its value. */
    public void setProgress(float value) {
        single = true;
        setValues(value, max, false);
    }

    public void setProgress(float leftValue, float rightValue) {
        single = false;
        setValues(leftValue, rightValue, false);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    /** The left and the right thumb's values. */
    public SeekBarState[] getRangeSeekBarState() {
        return new SeekBarState[] {new SeekBarState(left), new SeekBarState(right)};
    }

    /** True when the left thumb is the one last touched. */
    public boolean k() {
        return leftTouched;
    }

    private float snap(float value) {
        float v = Math.max(min, Math.min(max, value));
        return step > 0 ? Math.min(max, min + Math.round((v - min) / step) * step) : v;
    }

    private void setValues(float leftValue, float rightValue, boolean fromUser) {
        left = snap(Math.min(leftValue, rightValue));
        right = single ? max : snap(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
    }

    private float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (max > min ? (value - min) / (max - min) * width : 0f);
    }

    private float valueAt(float x) {
        float width = Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight());
        return min + (x - getPaddingLeft()) / width * (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                leftTouched = single || Math.abs(event.getX() - xOf(left)) <= Math.abs(event.getX() - xOf(right));
                if (listener != null) {
                    listener.onStartTrackingTouch(this, leftTouched);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (leftTouched) {
                    setValues(Math.min(value, right), right, true);
                } else {
                    setValues(left, Math.max(value, left), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, leftTouched);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float radius = Math.max(4f, getHeight() / 6f);
        paint.setColor(0xffcccccc);
        paint.setStrokeWidth(radius / 2);
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        paint.setColor(0xff2979ff);
        canvas.drawLine(xOf(single ? min : left), y, xOf(single ? left : right), y, paint);
        drawThumb(canvas, leftSeekBar, xOf(left), y, radius);
        if (!single) {
            drawThumb(canvas, rightSeekBar, xOf(right), y, radius);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar thumb, float x, float y, float radius) {
        paint.setColor(0xff2979ff);
        canvas.drawCircle(x, y, radius, paint);
        if (thumb.isIndicatorShown()) {
            paint.setColor(0xff212121);
            paint.setTextSize(radius * 2);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(thumb.getIndicatorText(), x, y - radius * 1.5f, paint);
        }
    }
}
