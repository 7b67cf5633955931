// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served by Maven Central):
// one thumb of a RangeSeekBar and the indicator label drawn over it.
package com.jaygoo.widget;

/** A thumb of a {@link RangeSeekBar}, with its label. */
public class SeekBar {
    private final RangeSeekBar owner;
    private boolean showIndicator;
    private String indicatorText;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    /** Sets whether the label is drawn over the thumb. */
    public void showIndicator(boolean show) {
        showIndicator = show;
        owner.invalidate();
    }

    /** Sets the label's text. */
    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }

    boolean isIndicatorShown() {
        return showIndicator && indicatorText != null;
    }

    String getIndicatorText() {
        return indicatorText;
    }
}
