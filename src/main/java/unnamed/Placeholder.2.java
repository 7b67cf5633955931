package unnamed;

public final class Placeholder {
  /**
   * Intentionally a no-op.
   */
  public static void reset() {
  }
}
