/*
 * Keeps a shared in-memory registry of tracking sessions keyed by trip id, plus boolean flags, and
 * turns them into request payloads. Callers store session maps with putSession and may set a
 * context so device info is merged in. They then call buildLocationRequest or buildEventRequest.
 * Each builder copies every non-null session into a "data" map beside the given ids and serializes
 * the whole map with Gson. stopTracking empties both maps.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class TrackingManager {
  private Context context;
  /**
   * Each session map may carry "trackingId" and a "trackingExpiredTime" held as a Double in epoch
   * milliseconds.
   */
  private Map<String, Map<String, Object>> trackingSessions;
  private Map<String, Object> flags;

  public TrackingManager() {
    this.trackingSessions = new HashMap<>();
    this.flags = new HashMap();
  }

  /** The app-wide tracking sessions. */
  public static TrackingManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /** Ends every tracking session and clears the flags. */
  public void stopTracking() {
    trackingSessions.clear();
    flags.clear();
  }

  /**
   * The JVM initializes this holder only on the first getInstance() call, so the shared instance
   * is created lazily and once.
   */
  private static class InstanceHolder {
    static final TrackingManager INSTANCE = new TrackingManager();
  }

  /**
   * Without a context, both request builders leave device info out.
   */
  public void setContext(Context context) {
    this.context = context;
  }

  public void putSession(String tripId, Map<String, Object> trackingData) {
    this.trackingSessions.put(tripId, trackingData);
  }

  public void removeSession(String tripId) {
    this.trackingSessions.remove(tripId);
  }

  public boolean isEmpty() {
    return trackingSessions == null || trackingSessions.size() <= 0;
  }

  /**
   * Returns null when there are no sessions at all or none for that id.
   */
  public Map<String, Object> getSession(String tripId) {
    if (this.trackingSessions != null && this.trackingSessions.size() > 0) {
      return this.trackingSessions.get(tripId);
    }

    return null;
  }

  /**
   * Returns a copy of the ids, so later session changes don't alter the list.
   */
  public List<String> getTrackingIds() {
    List<String> list = null;

    if (this.trackingSessions != null) {
      list = new ArrayList<String>(this.trackingSessions.keySet());
    }

    return list;
  }

  /**
   * A flag that was never set, or was cleared, reads as false.
   */
  public boolean isFlagged(String flag) {
    boolean flagged = false;

    if (flags != null && flags.containsKey(flag)) {
      flagged = (boolean) flags.get(flag);
    }

    return flagged;
  }

  public void setFlag(String flag) {
    flags.put(flag, true);
  }

  public void clearFlag(String flag) {
    flags.remove(flag);
  }

  /**
   * Returns the tracking id of the last expired session in the map's iteration order, or null if
   * none. For example, an expiry of 1000.0 counts once the clock passes 1000 ms.
   */
  public String getExpiredTrackingId() {
    String trackingId = null;

    if (trackingSessions != null) {
      for (Map.Entry<String, Map<String, Object>> entry : this.trackingSessions.entrySet()) {
        Map<String, Object> trackingData = entry.getValue();

        if (trackingData != null) {
          Double expiredTime = (Double)trackingData.get("trackingExpiredTime");

          if (expiredTime != null && System.currentTimeMillis() > expiredTime) {
            trackingId = (String)trackingData.get("trackingId");
          }
        }
      }
    }

    return trackingId;
  }

  /**
   * Returns null when ids are null or empty or the location is null. If an exception is caught
   * after the request object exists, that request comes back without a payload.
   */
  public TrackingRequest buildLocationRequest(Location location, List<String> userIds) {
    TrackingRequest trackingRequest = null;

    try {
      if (userIds != null && userIds.size() > 0 && location != null) {
        trackingRequest = new TrackingRequest();
        Map<String, Object> eventData = new HashMap<>();
        Map<String, Object> trackingData = new HashMap<>();

        trackingData.put("trackingIds", userIds);

        for (String key : trackingSessions.keySet()) {
          Map<String, Object> session = trackingSessions.get(key);

          if (session != null) {
            trackingData.put(key, session);
          }
        }

        List<Double> pos = new ArrayList<>();
        // Position is stored longitude first, e.g. [13.4, 52.5].
        pos.add(location.getLongitude());
        pos.add(location.getLatitude());

        trackingData.put("location", pos);

        eventData.put("data", trackingData);

        // add device info to request
        if (context != null) {
          Map<String, Object> deviceInfo = DeviceInfoProvider.getDeviceInfo(context);

          if (deviceInfo != null) {
            // Device info keys sit at the top level beside "data", and the "event" key put
            // afterwards replaces any device key with that name.
            eventData.putAll(deviceInfo);
          }
        }

        eventData.put("event", "t:location");

        String jsonPayload = GsonInstrumentation.toJson(new Gson(), eventData);

        if (jsonPayload != null) {
          trackingRequest.setPayload(jsonPayload);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return trackingRequest;
  }

  public TrackingRequest buildEventRequest(String event, List<String> userIds) {
    TrackingRequest trackingRequest = null;

    try {
      if (userIds != null && userIds.size() > 0) {
        trackingRequest = new TrackingRequest();
        Map<String, Object> eventData = new HashMap<>();
        Map<String, Object> trackingData = new HashMap<>();

        trackingData.put("trackingIds", userIds);
        for (String key : trackingSessions.keySet()) {
          Map<String, Object> session = trackingSessions.get(key);

          if (session != null) {
            trackingData.put(key, session);
          }
        }

        eventData.put("data", trackingData);

        // add device info to request
        if (context != null) {
          Map<String, Object> deviceInfo = DeviceInfoProvider.getDeviceInfo(context);

          if (deviceInfo != null) {
            eventData.putAll(deviceInfo);
          }
        }

        // Names other than these three leave "event" out. A null event throws in the switch, which
        // the catch turns into a request without a payload.
        switch (event) {
          case "t:start":
            eventData.put("event", "t:start");
            break;
          case "t:join":
            eventData.put("event", "t:join");
            break;
          case "t:end":
            eventData.put("event", "t:end");
            break;
        }

        String jsonPayload = GsonInstrumentation.toJson(new Gson(), eventData);

        if (jsonPayload != null) {
          trackingRequest.setPayload(jsonPayload);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return trackingRequest;
  }
}
