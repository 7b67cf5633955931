/*
 * Contract for an object with an expiry timestamp that reports whether it has expired.
 */
package unnamed;

public interface Expirable {

  long getExpiresAt();

  boolean isExpired();

}
