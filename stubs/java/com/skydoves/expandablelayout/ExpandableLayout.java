// Stand-in for ExpandableLayout (com.github.skydoves:expandablelayout, not served by Maven Central):
// a FrameLayout that shows a parent layout with a spinner arrow and, under it, a second layout that
// expands and collapses.
package com.skydoves.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A header that expands to show a second layout under it. */
public class ExpandableLayout extends FrameLayout {
    /** The parent (header) layout. */
    public View parentLayout;
    /** The second layout, shown only while expanded. */
    public View secondLayout;

    private final LinearLayout column;
    private final FrameLayout cover;
    private final ImageView arrow;
    private boolean expanded;
    private long duration = 250L;
    private boolean spinnerAnimate = true;
    private OnExpandListener onExpandListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View frame = LayoutInflater.from(context).inflate(R.layout.expandable_layout_frame, column, false);
        column.addView(frame);
        cover = frame.findViewById(R.id.cover);
        arrow = frame.findViewById(R.id.arrow);
    }

    public void setParentLayoutResource(int layoutResource) {
        cover.removeAllViews();
        parentLayout = LayoutInflater.from(getContext()).inflate(layoutResource, cover, false);
        cover.addView(parentLayout);
    }

    public void setSecondLayoutResource(int layoutResource) {
        if (secondLayout != null) {
            column.removeView(secondLayout);
        }
        secondLayout = LayoutInflater.from(getContext()).inflate(layoutResource, column, false);
        secondLayout.setVisibility(expanded ? VISIBLE : GONE);
        column.addView(secondLayout);
    }

    public void setShowSpinner(boolean show) {
        arrow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSpinnerDrawable(Drawable drawable) {
        arrow.setImageDrawable(drawable);
    }

    public void setSpinnerColor(int color) {
        arrow.setColorFilter(color);
    }

    public void setSpinnerAnimate(boolean animate) {
        spinnerAnimate = animate;
    }

    /** Sets the space after the spinner, in dp. */
    public void setSpinnerMargin(float margin) {
        LayoutParams params = (LayoutParams) arrow.getLayoutParams();
        params.setMarginEnd(dp(margin));
        arrow.setLayoutParams(params);
    }

    /** Sets the spinner's width and height, in dp. */
    public void setSpinnerSize(float size) {
        ViewGroup.LayoutParams params = arrow.getLayoutParams();
        params.width = dp(size);
        params.height = dp(size);
        arrow.setLayoutParams(params);
    }

    /** Sets how long expanding and collapsing take, in ms; 0 applies them at once. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnExpandListener(OnExpandListener listener) {
        onExpandListener = listener;
    }

    /** Expands: shows the second layout. */
    public void expand() {
        if (!expanded) {
            setExpanded(true);
        }
    }

    /** Collapses: hides the second layout. */
    public void collapse() {
        if (expanded) {
            setExpanded(false);
        }
    }

    /** Expands when collapsed, else collapses. */
    public void toggleLayout() {
        setExpanded(!expanded);
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        arrow.animate().cancel();
        arrow.animate().rotation(expand ? 180f : 0f).setDuration(spinnerAnimate ? duration : 0L).start();
        if (secondLayout != null) {
            if (duration <= 0 || column.getWidth() == 0) {
                secondLayout.setVisibility(expand ? VISIBLE : GONE);
            } else {
                animateSecond(expand);
            }
        }
        if (onExpandListener != null) {
            onExpandListener.onExpand(expand);
        }
    }

    /** Grows the second layout from 0 to its height, or shrinks it to 0 and hides it. */
    private void animateSecond(boolean expand) {
        View second = secondLayout;
        second.measure(MeasureSpec.makeMeasureSpec(column.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = second.getMeasuredHeight();
        int from = expand ? 0 : second.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(from, expand ? full : 0);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            second.getLayoutParams().height = (int) animation.getAnimatedValue();
            second.requestLayout();
            if (animation.getAnimatedFraction() == 1f) {
                second.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                second.setVisibility(expanded ? VISIBLE : GONE);
            }
        });
        second.getLayoutParams().height = from;
        second.setVisibility(VISIBLE);
        animator.start();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
