package unnamed;

/**
 * Holds no state or behaviour.
 * Empty final class with no members.
 */
public final class Placeholder {
    public Placeholder(){
    }

  /**
   * Intentionally a no-op.
   */
  public static void reset() {
  }
}
