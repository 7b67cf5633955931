package unnamed;

import com.google.android.material.slider.Slider;

/**
 * Forwards a value change to the listener, treating the source as a {@link Slider}.
 */
public final class SliderListenerKt {

  public static void dispatchValueChange(
      Slider.OnChangeListener l, Object slider, float value, boolean fromUser) {
    // Throws ClassCastException when slider is not a Slider.
    l.onValueChange((Slider) slider, value, fromUser);
  }
}
