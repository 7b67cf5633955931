/*
 * Immutable holder for app and runtime facts: ids, package and instant-app names, context, a
 * request executor, version strings, flavor, region and settings. The constructor is private, so
 * the static create method is the only way to build one. The getters return stored fields, except
 * hasInstantAppName, which tests the instant-app name for null, and getPackageName, which
 * substitutes the instant-app name when the app runs as an instant app and such a name was
 * supplied.
 */
package unnamed;

import android.content.Context;

public final class AppEnvironment2
    implements AppEnvironment {

  private final long appId;
  private final long sessionId;
  private final AppSettings settings;
  private final String packageName;
  private final String installId;
  private final String instantAppName;
  private final Context context;
  private final RequestExecutor frameTracker;
  private final String sdkVersion;
  private final String appVersion;
  private final String buildFlavor;
  private final String deviceRegion;
  private final boolean instantApp;

  /**
   * Arguments go to the constructor in the same order; instantAppName comes before installId, and
   * both are Strings, so swapping them at a call site would still compile.
   */
  public static AppEnvironment create(
      long appId, long sessionId, Context context, String packageName,
      String instantAppName, String installId,
      RequestExecutor frameTracker, String sdkVersion, String appVersion,
      String buildFlavor, boolean instantApp, String deviceRegion,
      AppSettings appSettings) {
    return new AppEnvironment2(
        appId, sessionId, context, packageName, instantAppName, installId,
        frameTracker, sdkVersion, appVersion, buildFlavor,
        instantApp, deviceRegion, appSettings);
  }

  private AppEnvironment2(
      long appId, long sessionId, Context context, String packageName,
      String instantAppName, String installId, RequestExecutor frameTracker,
      String sdkVersion, String appVersion, String buildFlavor,
      boolean instantApp, String deviceRegion, AppSettings appSettings) {
    this.appId = appId;
    this.sessionId = sessionId;
    this.context = context;
    this.packageName = packageName;
    this.installId = installId;
    this.instantAppName = instantAppName;
    this.frameTracker = frameTracker;
    this.sdkVersion = sdkVersion;
    this.appVersion = appVersion;
    this.buildFlavor = buildFlavor;
    this.instantApp = instantApp;
    this.deviceRegion = deviceRegion;
    this.settings = appSettings;
  }

  @Override public long getAppId() {
    return appId;
  }

  @Override public AppSettings getSettings() {
    return settings;
  }

  @Override public String getPackageName() {
    // Both conditions must hold: with instantApp true but a null instantAppName, the regular
    // packageName is returned.
    if (hasInstantAppName() && instantApp) {
      return instantAppName;
    }
    return packageName;
  }

  @Override public String getDeviceRegion() {
    return deviceRegion;
  }

  @Override public String getInstantAppName() {
    // This returns the instantAppName field that hasInstantAppName tests.
    return instantAppName;
  }

  @Override public RequestExecutor getFrameTracker() {
    return frameTracker;
  }

  @Override public String getBuildFlavor() {
    return buildFlavor;
  }

  @Override public Context getContext() {
    return context;
  }

  @Override public String getSdkVersion() {
    return sdkVersion;
  }

  /**
   * A null check only, so an empty string still counts as present and getPackageName would return
   * it for an instant app.
   */
  @Override public boolean hasInstantAppName() {
    return instantAppName != null;
  }

  @Override public boolean isInstantApp() {
    return instantApp;
  }
}
