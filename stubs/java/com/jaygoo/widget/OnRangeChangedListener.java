// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served by Maven Central): told
// when a RangeSeekBar's values change and when a thumb is touched and let go.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /**
     * isFromUser separates drags by the user from values set in code.
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
    /**
     * isLeft tells which of the two thumbs is being touched.
     */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
