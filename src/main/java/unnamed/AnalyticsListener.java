package unnamed;

import android.os.Bundle;

/**
 * Callback for analytics events; eventParameters carries the event's parameters.
 */
public interface AnalyticsListener {

  /**
   * Receives an analytics event with its parameters.
   *
   * @param eventName The analytics event name.
   */
  void onEvent(String eventName, Bundle eventParameters);
}
