package unnamed;

/**
 * This class caches intermediate values of the CAM16 color space that only depend on the viewing
 * conditions, in addition to the viewing conditions themselves.
 */
final class ColorAppearance {

  /** Standard viewing conditions for mapping sRGB to an L* measurement. */
  static final ColorAppearance defaultViewing =
      create(
          ColorSpaceUtils.WHITE_POINT_D65,
          // 63.66197723675813 is 200 / pi
          (float) (ColorSpaceUtils.yFromLStar(50.0f) * 63.66197723675813 / 100.0),
          50.0f,
          2.0f,
          false);

  // Precomputed values based on viewing conditions:

  // Achromatic response to the light source under the viewing conditions.
  private final float achromaticResponse;
  // Viewing condition constants.
  private final float impact;
  private final float fl;
  private final float flRoot;
  private final float n;
  private final float nbb;
  private final float ncb;
  private final float[] rgbD;
  private final float surround;
  private final float z;

  private ColorAppearance(
      float n,
      float achromaticResponse,
      float nbb,
      float ncb,
      float impact,
      float surround,
      float[] rgbD,
      float fl,
      float fLRoot,
      float z) {
    this.n = n;
    this.achromaticResponse = achromaticResponse;
    this.nbb = nbb;
    this.ncb = ncb;
    this.impact = impact;
    this.surround = surround;
    this.rgbD = rgbD;
    this.fl = fl;
    this.flRoot = fLRoot;
    this.z = z;
  }

  /**
   * Create a ColorAppearance.
   *
   * @param whitePoint White point, in the XYZ color space.
   * @param adaptingLuminance The luminance of the adapting field, in cd/m2.
   * @param backgroundLStar The lightness of the background (L* in L*a*b*). This is the neutral gray
   *     background. It should be 50, unless you have a good reason to use some other value.
   * @param surround The brightness of the surround relative to the display. The units are whatever
   *     you want. 2.0 probably works well. 1.0 ~= "dim"; 2.0 ~= "average"; 3.0 ~= "dark"
   * @param discountingIlluminant true if the eye is assumed to be discounting the illuminant. This
   *     should be false, unless you have a good reason to think otherwise.
   */
  static ColorAppearance create(
      float[] whitePoint,
      float adaptingLuminance,
      float backgroundLStar,
      float surround,
      boolean discountingIlluminant) {
    // Transform white point with CAM16.
    float[][] matrix = ColorSpaceUtils.XYZ_TO_CAM16RGB;
    // Multiplies the white point by the CAM16 matrix, giving the RGB response of the white.
    float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1]
        + whitePoint[2] * matrix[0][2];
    float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1]
        + whitePoint[2] * matrix[1][2];
    float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1]
        + whitePoint[2] * matrix[2][2];
    // Gives F from the surround; for example, 2.0 gives F = 1.0.
    float f = 0.8f + surround / 10.0f;
    // c is found by linear interpolation across two ranges of F: 0.8 to 0.9 and 0.9 to 1.0.
    float c = (f >= 0.9) ? ColorSpaceUtils.lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f)
        : ColorSpaceUtils.lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
    float d = discountingIlluminant ? 1.0f
        : f * (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f);
    // d is clamped to the range 0 to 1.
    d = (d > 1.0f) ? 1.0f : ((d < 0.0f) ? 0.0f : d);
    float nc = f;
    float[] rgbD = {
      d * (100.0f / rW) + 1.0f - d,
      d * (100.0f / gW) + 1.0f - d,
      d * (100.0f / bW) + 1.0f - d,
    };
    // With k small, FL tends towards 0.1 times the cube root of 5 times the luminance.
    float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
    float k4 = k * k * k * k;
    float k4F = 1.0f - k4;
    float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F
        * (float) Math.cbrt(5.0 * adaptingLuminance);
    // Background luminance relative to the white; the defaults give about 0.18.
    float n = ColorSpaceUtils.yFromLStar(backgroundLStar) / whitePoint[1];
    float z = 1.48f + (float) Math.sqrt(n);
    // Nbb is 0.725 divided by n to the power 0.2, and Ncb is the same value.
    float nbb = 0.725f / (float) Math.pow(n, 0.2);
    float ncb = nbb;
    float[] rgbAFactors = {
      (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
      (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
      (float) Math.pow((fl * rgbD[2] * bW) / 100.0, 0.42),
    };
    // Nonlinear compression of the adapted white, with each response below 400.
    float[] rgbA = {
      (400.0f * rgbAFactors[0]) / (27.13f + rgbAFactors[0]),
      (400.0f * rgbAFactors[1]) / (27.13f + rgbAFactors[1]),
      (400.0f * rgbAFactors[2]) / (27.13f + rgbAFactors[2]),
    };
    // The achromatic response of the white, scaled by Nbb.
    float ac = nbb * (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]);

    // The c and nc values are stored as impact and surround, so the getters of those names return
    // them.
    return new ColorAppearance(
        n, ac, nbb, ncb, c, nc, rgbD, fl, (float) Math.pow(fl, 0.25), z);
  }

  float getAchromaticResponse() {
    return achromaticResponse;
  }

  float getImpact() {
    return impact;
  }

  float getFl() {
    return fl;
  }

  float getFlRoot() {
    return flRoot;
  }

  float getN() {
    return n;
  }

  float getNbb() {
    return nbb;
  }

  float getSurround() {
    return surround;
  }

  float getNcb() {

    return ncb;
  }

  float[] getRgbD() {
    return rgbD;
  }

  float getZ() {
    return z;
  }
}
