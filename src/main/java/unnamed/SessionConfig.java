/*
 * Contract for a session holder, an enabled flag and a timeout in milliseconds.
 */
package unnamed;

public interface SessionConfig {
  LiveDataHolder getSession();
  boolean isEnabled();
  long getTimeoutMillis();
}
