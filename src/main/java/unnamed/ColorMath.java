package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public final class ColorMath {

    // RGB to XYZ
    private static final double RGB_TO_XYZ_R = 0.4124;
    private static final double RGB_TO_XYZ_G = 0.3576;
    private static final double RGB_TO_XYZ_B = 0.1805;
    private static final double RGB_TO_XYZ_R2 = 0.2126;
    private static final double RGB_TO_XYZ_G2 = 0.7152;
    private static final double RGB_TO_XYZ_B2 = 0.0722;
    private static final double RGB_TO_XYZ_R3 = 0.0193;
    private static final double RGB_TO_XYZ_G3 = 0.1192;
    private static final double RGB_TO_XYZ_B3 = 0.9505;


    //XYZ to RGB

    private static final double XYZ_TO_RGB_R = 3.2406;
    private static final double XYZ_TO_RGB_G = -1.5372;
    private static final double XYZ_TO_RGB_B = -0.4986;
    private static final double XYZ_TO_RGB_R2 = -0.9689;
    private static final double XYZ_TO_RGB_G2 = 1.8758;
    private static final double XYZ_TO_RGB_B2 = 0.0415;
    private static final double XYZ_TO_RGB_R3 = 0.0557;
    private static final double XYZ_TO_RGB_G3 = -0.2040;
    private static final double XYZ_TO_RGB_B3 = 1.0570;

    /**
     * Blend between two colors with a given ratio.
     *
     * @param color1 the first color
     * @param color2 the second color
     * @param ratio  the ratio between the two colors
     * @return the blended color
     */
    public static int blendColors(int color1, int color2, float ratio) {
        // ratio 0 returns color1 and 1 returns color2; channels are truncated, so 0.5 between 0
        // and 255 gives 127.
        final float inverseRatio = 1f - ratio;
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    /**
     * Convert RGB to an XYZ representation.
     *
     * @param r      the R Red coordinate, range 0..255
     * @param g      the G Green coordinate, range 0..255
     * @param b      the B Blue coordinate, range 0..255
     * @param outXyz an outXyz Parameter with length of 3 to avoid allocation
     */
    public static void rgbToXyz(final int r, final int g, final int b, @NonNull final double[] outXyz) {
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        double sr = r / 255.0;
        // Linearizes sRGB: small values are scaled by 12.92, and larger ones use the 2.4 power
        // curve.
        sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
        double sg = g / 255.0;
        sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
        double sb = b / 255.0;
        sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);

        // The output is scaled by 100, so white gives Y of 100.
        outXyz[0] = 100 * (sr * RGB_TO_XYZ_R + sg * RGB_TO_XYZ_G + sb * RGB_TO_XYZ_B);
        outXyz[1] = 100 * (sr * RGB_TO_XYZ_R2 + sg * RGB_TO_XYZ_G2 + sb * RGB_TO_XYZ_B2);
        outXyz[2] = 100 * (sr * RGB_TO_XYZ_R3 + sg * RGB_TO_XYZ_G3 + sb * RGB_TO_XYZ_B3);
    }

    /**
     * Converts a color from CIE XYZ to its RGB representation.
     *
     * @param x X component value
     * @param y Y component value
     * @param z Z component value
     * @return int containing the RGB representation
     */
    public static int xyzToRgb(final double x, final double y, final double z) {
        double r = x * XYZ_TO_RGB_R + y * XYZ_TO_RGB_G + z * XYZ_TO_RGB_B;
        double g = x * XYZ_TO_RGB_R2 + y * XYZ_TO_RGB_G2 + z * XYZ_TO_RGB_B2;
        double b = x * XYZ_TO_RGB_R3 + y * XYZ_TO_RGB_G3 + z * XYZ_TO_RGB_B3;

        r = r / 100;
        g = g / 100;
        b = b / 100;

        // Inverse sRGB gamma. Out-of-gamut results are clamped to 0..255 below.
        r = r > 0.0031308 ? 1.055 * Math.pow(r, 1 / 2.4) - 0.055 : 12.92 * r;
        g = g > 0.0031308 ? 1.055 * Math.pow(g, 1 / 2.4) - 0.055 : 12.92 * g;
        b = b > 0.0031308 ? 1.055 * Math.pow(b, 1 / 2.4) - 0.055 : 12.92 * b;

        return Color.rgb(
                clampChannel((int) Math.round(255 * r), 0, 255),
                clampChannel((int) Math.round(255 * g), 0, 255),
                clampChannel((int) Math.round(255 * b), 0, 255)
        );
    }

    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     */
    public static int setAlphaComponent(@ColorInt int color,
                                        @IntRange(from = 0x0, to = 0xFF) int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // alpha replaces the top byte, so alpha 0x80 on 0xFF112233 gives 0x80112233.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /**
     * One buffer per thread lets calculateLuminance avoid allocation and stay thread-safe.
     */
    private static final ThreadLocal<double[]> xyzThreadLocal = new ThreadLocal<>();

    private static double[] getXyzBuffer() {
        final ThreadLocal<double[]> threadLocal = xyzThreadLocal;
        double[] result = threadLocal.get();
        if (result == null) {
            result = new double[3];
            threadLocal.set(result);
        }
        return result;
    }

    /**
     * Calculate the luminance of the {@code color}.
     *
     * @param color the color
     * @return luminance in range {@code 0.0} to {@code 1.0}
     */
    public static double calculateLuminance(@ColorInt final int color) {
        final double[] result = getXyzBuffer();
        colorToXyz(color, result);
        // Luminance is the Y component
        return result[1] / 100;
    }

    /**
     * @param color    RGB representation
     * @param outXyz an outXyz Parameter with length of 3 to avoid allocation
     */
    public static void colorToXyz(@ColorInt final int color, @NonNull final double[] outXyz) {
        //noinspection WrongConstant
        rgbToXyz(Color.red(color), Color.green(color), Color.blue(color), outXyz);
    }

    /**
     * Uses a simple alpha blending algorithm.
     *
     * @param fg Color that will be painted above bg
     * @param bg Color that will be painted below fg
     * @return <code>C<sub>out<sub/><code/>, the resulting color
     */
    public static int compositeColors(@ColorInt final int fg, @ColorInt final int bg) {
        final int bgAlpha = Color.alpha(bg);
        final int fgAlpha = Color.alpha(fg);
        final int a = compositeAlpha(fgAlpha, bgAlpha);

        final int r = compositeComponent(Color.red(fg), fgAlpha,
                Color.red(bg), bgAlpha, a);
        final int g = compositeComponent(Color.green(fg), fgAlpha,
                Color.green(bg), bgAlpha, a);
        final int b = compositeComponent(Color.blue(fg), fgAlpha,
                Color.blue(bg), bgAlpha, a);

        return Color.argb(a, r, g, b);
    }

    /**
     * Uses a simple alpha compositing algorithm.
     *
     * @param fA The alpha value of the foreground
     * @param bA The alpha value of the background
     * @return <code>C<sub>out<sub/><code/>, the resulting alpha value
     */
    private static int compositeAlpha(final int fA, final int bA) {
        // Porter-Duff over: fA 255 gives 255, and fA 128 over bA 128 gives 255 - 127*127/255 =
        // 192.
        return 0xFF - (((0xFF - bA) * (0xFF - fA)) / 0xFF);
    }

    private static int compositeComponent(final int fgC, final int fgA,
                                          final int bgC, final int bgA, final int a) {
        // Both colors fully transparent; this avoids division by zero.
        if (a == 0) return 0;
        return ((0xFF * fgC * fgA) + (bgC * bgA * (0xFF - fgA))) / (a * 0xFF);
    }

    private static int clampChannel(final int value, final int min, final int max) {
        return value < min ? min : Math.min(value, max);
    }
}
