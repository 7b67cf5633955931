package unnamed;

public enum ColorSpace2 {
    /** Represents the standard RGB color space */
    SRGB,
    /** Represents the Display P3 color space */
    DISPLAY_P3
}
