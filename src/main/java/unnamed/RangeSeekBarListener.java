package unnamed;

import com.jaygoo.widget.RangeSeekBar;

public interface RangeSeekBarListener {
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
