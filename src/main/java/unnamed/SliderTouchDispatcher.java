package unnamed;

import com.google.android.material.slider.Slider;

/**
 * Static helpers that forward slider touch events to a listener.
 */
public final class SliderTouchDispatcher {
    /**
     * Dispatches the onStartTrackingTouch event to onSliderTouchListener, with the specified slider
     * instance.
     */
    public static void dispatchStartTouch(Slider.OnSliderTouchListener onSliderTouchListener,
                                          Object slider) {
        // A non-Slider argument throws ClassCastException. A null slider is passed on as null.
        onSliderTouchListener.onStartTrackingTouch((Slider) slider);
    }

    /**
     * Dispatches the onStopTrackingTouch event to onSliderTouchListener, with the specified slider
     * instance.
     */
    public static void dispatchStopTouch(
            Slider.OnSliderTouchListener onSliderTouchListener, Object slider) {
        // Same cast rule as dispatchStartTouch.
        onSliderTouchListener.onStopTrackingTouch((Slider) slider);
    }
}
