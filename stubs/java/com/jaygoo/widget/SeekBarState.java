// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served by Maven Central):
// the value of one thumb at the time it was asked for.
package com.jaygoo.widget;

/** A thumb's value. */
public class SeekBarState {
    public final float progress;

    SeekBarState(float progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "SeekBarState{progress=" + progress + "}";
    }
}
