/*
 * Contract that reports, for a given Android Context, whether something is available and, if not,
 * a message explaining why.
 */
package unnamed;

import android.content.Context;

public interface AvailabilityChecker {
  boolean isAvailable(Context context);
  String getUnavailableMessage(Context context);
}
