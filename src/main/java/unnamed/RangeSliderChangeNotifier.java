/*
 * Forwards a slider value change to a RangeSlider listener by casting the untyped slider argument.
 * Any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderChangeNotifier {
  public static void notifyValueChange(
      RangeSlider.OnChangeListener onChangeListener,
      Object slider,
      float value,
      boolean fromUser) {
    onChangeListener.onValueChange((RangeSlider) slider, value, fromUser);
  }
}
