/*
 * Gets a device location through the Play Services fused location API and delivers it to a
 * LocationCallback. A caller first initialises with an Activity or a Context. start or
 * checkSettings then builds the API client and request, connects, and checks the location
 * settings; onConnected requests updates. onLocationChanged delivers and saves the first usable
 * fix, then stops. A missing or zero fix leads to one high-accuracy retry, then to a
 * last-known-location fallback, which delivers null if nothing is cached. The static
 * resolutionRequired flag is set when settings need user resolution; nothing here clears it, and
 * while it is set every later checkSettings reports an error.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/*
 Note :  This class Require Location Permission
 Apply Location setting request and provide Callback
 Request location updates and deliver them through the LocationCallback

 SetUP ..........................Overview
 initWithActivity(activity, callback) => setUp with Activity and Callback
 checkSettings(requestCode) => check location setting
 start() => StartTracker

 stopTracker() => StopTracker
 connectClient() => managing Google API client
 *
 */

public class LocationHelper implements LocationListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

  // identifier for Location Request Intent
  private static final int REQUEST_CHECK_SETTINGS = 1000;
  // Set the Location update time intervals
  private final long UPDATE_INTERVAL = 10 * 1000;
  private final long FASTEST_INTERVAL = 5 * 1000;
  private GoogleApiClient apiClient;
  private LocationRequest locationRequest;
  /**
   * Static, so one settings-resolution outcome affects every instance; it is set by resultCallback
   * and read by checkSettings.
   */
  public static boolean resolutionRequired;

  /** A coordinate as URL text with six decimals and a dot, e.g. 19.076090. */
  public static String format(double coordinate) {
    // Six decimals round the value, e.g. 12.3456789 becomes "12.345679". Locale.US keeps that form
    // whatever the device locale.
    return String.format(java.util.Locale.US, "%.6f", coordinate);
  }

  /** True asks for a high-accuracy fix instead of a balanced-power one; shared by every instance. */
  public static boolean requireHighAccuracy;

  /** False when callers want a single location rather than continuous updates; shared by every instance. */
  public static boolean updatesEnabled = true;

  /**
   * Stored by checkSettings and passed to startResolutionForResult, so the Activity can match the
   * settings dialog's result by this code.
   */
  private int requestCode;
  private LocationCallback callback;
  private Activity activity;
  private Context context;
  /**
   * Together with fallbackAttempted this gates the two recovery steps in retryLocation.
   * checkSettings resets both, so each start gets one high-accuracy retry and one last-known
   * fallback.
   */
  private boolean primaryAttempted = false;
  private boolean fallbackAttempted = false;
  private Location lastLocation;

  public interface LocationCallback {

    void onLocation(Location location);

    void onError(Exception error);
  }

  /**
   * Registers this object for both connection callbacks, so a successful connect leads to
   * onConnected and then requestUpdates. With a null context no client is made, and checkSettings
   * then reports an error.
   */
  private void createClient(Context context) {
    if (context != null) {
      apiClient = new GoogleApiClient.Builder(context)
          .addApi(LocationServices.API)
          .addConnectionCallbacks(this)
          .addOnConnectionFailedListener(this)
          .build();
    }
  }

  /**
   * Updates come every 10 s at most and every 5 s at least. requireHighAccuracy is read only here;
   * checkSettings reuses an existing request, so a high priority set by retryLocation also carries
   * into later starts.
   */
  private void createLocationRequest() {
    locationRequest = new LocationRequest();
    locationRequest.setInterval(UPDATE_INTERVAL);
    locationRequest.setFastestInterval(FASTEST_INTERVAL);
    locationRequest.setPriority(requireHighAccuracy ? LocationRequest.PRIORITY_HIGH_ACCURACY : LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
  }

  /**
   * Needs fine permission specifically and a connected client; coarse permission alone yields
   * null. The fused provider may also return null when it holds no cached fix.
   */
  private Location getLastKnownLocation() {
    Location location = null;
    if (apiClient.isConnected() && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
      location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
      AppLogger.log("LocationTracker", "Last Known Location Captured.");
    }
    return location;
  }

  /**
   * Called for each unusable fix. The first call raises the request to high accuracy and requests
   * updates again. The second call delivers the cached location, or null, and stops tracking. Once
   * both flags are set, further calls do nothing. Trace: bad fix, then high-accuracy request;
   * another bad fix, then last-known or null and stop.
   */
  private void retryLocation() {
    if (!primaryAttempted) {
      primaryAttempted = true;
      if (locationRequest == null) {
        createLocationRequest();
      }
      locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
      requestUpdates();
    } else if (!fallbackAttempted) {
      fallbackAttempted = true;
      Location location = getLastKnownLocation();
      LocationCallback callback;
      if (location != null && (callback = this.callback) != null) {
        callback.onLocation(location);
        lastLocation = location;
      } else {
        if (this.callback != null) {
          this.callback.onLocation(null);
        }
      }
      stopTracker();
    }
  }

  // Returns true when Google Play Services cannot be confirmed as available
  private boolean checkPlayServices() {
    // SUCCESS returns false. Any other result returns true and shows Play Services' error dialog
    // when an Activity is set. A null context also returns true, while a thrown exception returns
    // false.
    try {
      if (context != null) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) {
          return false;
        }
        if (activity != null) {
          GoogleApiAvailability.getInstance().getErrorDialog(activity, result, 0).show();
        }
      }
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  private void notifyError(Exception exp) {
    if (callback != null) {
      callback.onError(exp);
    }
  }

  /**
   * Before Android 6.0 (API 23) permissions are granted at install time, so the check passes. From
   * API 23 on, a null context fails it.
   */
  public boolean hasPermission(String permStr) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      if (context != null && context.checkSelfPermission(permStr) == PackageManager.PERMISSION_GRANTED) {
        return true;
      }
      return false;
    } else {
      return true;
    }
  }

  // *** Call when initialized from an Activity ***//
  public void initWithActivity(Activity activity, LocationCallback callback) {
    this.activity = activity;
    // Only a live Activity updates context, and its application context is stored. A null or
    // finishing Activity leaves context as it was, possibly null, and checkSettings will then
    // report an error.
    if (this.activity != null && !this.activity.isFinishing()) {
      this.context = this.activity.getApplicationContext();
    }
    this.callback = callback;
    AppLogger.log("LocationTracker", "initialize ...............................");

    // Only logs; initialisation continues whatever Play Services reports.
    if (checkPlayServices()) {
      AppLogger.v("LocationTracker", "Google Play Service Not Available !!");
    }
  }

  // *** Call when initialized with a plain Context
  public void initWithContext(Context context, LocationCallback callback) {
    this.context = context;
    this.callback = callback;
    AppLogger.log("LocationTracker", "initialize With Context .........");
    if (checkPlayServices()) {
      AppLogger.v("LocationTracker", "Google Play Service Not Available !!");
    }
  }

  /** Same as initWithActivity; the name the my-rides screen calls. */
  public void requestLocation(Activity activity, LocationCallback callback) {
    initWithActivity(activity, callback);
  }

  /** initWithActivity, then start. */
  public void start(Activity activity, LocationCallback callback) {
    initWithActivity(activity, callback);
    start();
  }

  /** Same as stopTracker. */
  public void stop() {
    stopTracker();
  }

  public void start() {
    checkSettings(REQUEST_CHECK_SETTINGS);
  }

  /**
   * Creates the client and the request when either is missing. It connects and resets the retry
   * flags, then asks the settings API whether the request can be met. The answer arrives
   * asynchronously in resultCallback.
   */
  public void checkSettings(int requestCode) {

    this.requestCode = requestCode;

    if ((this.apiClient == null || this.locationRequest == null) && context != null) {
      createClient(context);
      createLocationRequest();
    }

    if (this.locationRequest != null && this.apiClient != null && !resolutionRequired) {
      // Connecting starts before the settings answer arrives, so onConnected requests updates
      // whatever that answer is. The settings result only logs, prompts or reports an error.
      connectClient();
      primaryAttempted = false;
      fallbackAttempted = false;
    } else {
      AppLogger.d("LocationTracker", " LocationRequest or GoogleAPIClient Null !!");
      notifyError(new Exception("location request null"));
      return;
    }

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest);

    builder.setAlwaysShow(!resolutionRequired);

    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(
        apiClient, builder.build());
    result.setResultCallback(resultCallback);
  }

  /**
   * SUCCESS and unknown codes only log. RESOLUTION_REQUIRED sets the static flag even when no
   * Activity is present to show the dialog. SETTINGS_CHANGE_UNAVAILABLE and a failed dialog launch
   * reach the callback's onError.
   */
  private ResultCallback<LocationSettingsResult> resultCallback = new ResultCallback<LocationSettingsResult>() {
    @Override
    public void onResult(LocationSettingsResult result) {
      final Status status = result.getStatus();
      switch (status.getStatusCode()) {
        case LocationSettingsStatusCodes.SUCCESS:
          AppLogger.info("LocationTracker", "Location Setting Statue : SUCCESS");
          break;
        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
          resolutionRequired = true;
          AppLogger.info("LocationTracker", "Location Setting Statue : RESOLUTION_REQUIRED");
          try {
            if (activity != null) {
              status.startResolutionForResult(activity, requestCode);
            }
          } catch (IntentSender.SendIntentException e) {
            notifyError(e);
          }
          break;
        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
          AppLogger.info("LocationTracker", "Location Setting Statue : SETTINGS_CHANGE_UNAVAILABLE");
          notifyError(new Exception("location setting unavailable"));
          break;
        default:
          AppLogger.info("LocationTracker", "Location Setting Status : DEFAULT");
      }
    }
  };

  @Override
  public void onConnected(Bundle bundle) {
    AppLogger.log("LocationTracker", "onConnected - isConnected ...............: " + apiClient.isConnected());
    requestUpdates();
  }

  @Override
  public void onConnectionSuspended(int i) {
    AppLogger.info("LocationTracker", " Google Client Connection Suspeded");
  }

  /**
   * Only logs, so the callback receives neither a location nor an error for a failed connection.
   */
  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    AppLogger.log("LocationTracker", "Connection failed: " + connectionResult.toString());
  }

  @Override
  public void onLocationChanged(Location location) {
    // A null fix counts as unusable, as does one with latitude or longitude exactly 0. A missing
    // callback also counts, and all three cases go to retryLocation. Example: (0.0, 72.8) is
    // retried rather than delivered.
    if (location != null && callback != null && location.getLatitude() != 0f && location.getLongitude() != 0f) {
      callback.onLocation(location);
      if (!updatesEnabled) removeUpdates();
      // Also published through the static LastKnownLocation and persisted in the session, so the
      // fix outlives this instance.
      LastKnownLocation.location = location;
      saveLocation(location);
      AppLogger.log("LocationTracker", "Received Current Location : " + location.toString());
      lastLocation = location;
      // After the first usable fix, stopTracker removes updates and disconnects the client.
      stopTracker();
    } else {
      AppLogger.log("LocationTracker", "Cellular Network or WIFI Location : NULL!!");
      retryLocation();
    }
  }

  private void saveLocation(Location location) {
    SessionManager.getInstance().setLastLatitude(location.getLatitude());
    SessionManager.getInstance().setLastLongitude(location.getLongitude());
  }

  /**
   * With neither permission granted it does nothing and notifies no one. Any exception thrown by
   * the request goes to the callback's onError.
   */
  protected void requestUpdates() {
    try {
      // Fine or coarse permission is enough to request updates.
      if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
          || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        AppLogger.log("LocationTracker", "Location update started ..............: ");
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      ("Client must have ACCESS_COARSE_LOCATION or " +
          "ACCESS_FINE_LOCATION permission to perform any location operations.").equalsIgnoreCase(ex.getMessage());
      notifyError(ex);
    }
  }

  /**
   * connect is asynchronous; the outcome arrives in onConnected or onConnectionFailed.
   */
  public void connectClient() {
    if (apiClient != null) {
      apiClient.connect();
      AppLogger.log("LocationTracker", "startTracker fired ..............");
    } else {
      AppLogger.log("LocationTracker", "Google Client Null !!");
    }
  }

  /**
   * apiClient must be non-null here; stopTracker checks this before calling.
   */
  protected void removeUpdates() {
    if (apiClient.isConnected()) {
      LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
      AppLogger.log("LocationTracker", "Location update stopped .......................");
    }
  }

  /**
   * The client is disconnected but kept. A later start reconnects the same client and request,
   * because checkSettings rebuilds them only when one is null.
   */
  public void stopTracker() {

    if (apiClient != null) {
      removeUpdates();
      AppLogger.log("LocationTracker", "stopTracker fired ..............");
      apiClient.disconnect();
      AppLogger.log("LocationTracker", "isConnected ...............: " + apiClient.isConnected());
    } else {
      AppLogger.log("LocationTracker", "Google Client Null !!");
    }
  }
}
