// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not served by Maven Central):
// the value of one thumb at the time it was asked for.
package com.jaygoo.widget;

/** A thumb's value. */
public class SeekBarState {
    public final float value;

    SeekBarState(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SeekBarState{value=" + value + "}";
    }
}
