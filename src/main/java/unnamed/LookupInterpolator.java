/*
 * Maps an input in 0..1 to an output by linear interpolation in a table of evenly spaced samples,
 * with the first sample at 0 and the last at 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Looks up values in a table and interpolates linearly between them.
 */
abstract class LookupInterpolator implements Interpolator {

    private final float[] values;

    private final float step;

    protected LookupInterpolator(float[] values) {
        this.values = values;
        // Spacing between samples; with 5 values it is 0.25.
        this.step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {

        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0f;
        }

        // Example with 5 values and input 0.6: the position is 2, quantized is 0.5, and the weight
        // is 0.4. The result is values[2] plus 0.4 of the gap to values[3]. The min keeps position
        // + 1 inside the array.
        int position = Math.min(
                (int) (input * (values.length - 1)),
                values.length - 2
        );
        float quantized = position * step;
        float difference = input - quantized;
        float weight = difference / step;

        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
