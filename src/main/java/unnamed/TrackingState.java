/*
 * Reports whether tracking is enabled and active, plus a delay.
 */
package unnamed;

public interface TrackingState {
  boolean isEnabled();
  boolean isActive();
  long getDelay();
}
