/*
 * Contract exposing a profile holder plus visibility and active flags.
 */
package unnamed;

public interface ProfileConfig {
  LiveDataHolder getProfile();
  boolean isVisible();
  boolean isActive();
}
