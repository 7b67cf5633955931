/*
 * Immutable aggregate of fourteen SDK setting sections, each parsed from and serialized to its own
 * sub-map of one JSON object. fromJson hands the sub-map under each fixed key to that section's
 * own parser. toJson writes each section back under the same key, so a toJson result can be read
 * back with fromJson. createDefault instead builds every section from its default factory, and the
 * getters return the stored section objects themselves.
 */
package unnamed;

public final class SdkSettings implements SdkSettingsApi {
  private final SessionConfig attribution;

  private final ConfigSettingsApi config;

  private final DeeplinksSettingsApi deeplinks;

  private final GeneralSettingsApi general;

  private final HuaweiReferrerSettingsApi huaweiReferrer;

  private final InstallSettingsApi install;

  private final InstallReferrerSettingsApi installReferrer;

  private final ExpiringSource instantApps;

  private final NetworkingSettingsApi networking;

  private final PrivacySettingsApi privacy;

  private final PushNotificationsSettingsApi pushNotifications;

  private final SamsungReferrerSettingsApi samsungReferrer;

  private final RideSchedule sessions;

  private final MetaReferrerSettingsApi metaReferrer;

  /**
   * Builds each section from its own default factory; installReferrer alone comes from
   * NetworkConfig2.defaults() rather than from a createDefault method.
   */
  private SdkSettings()
  {
    this.attribution = AttributionSettings.createDefault();
    this.config = ConfigSettings.createDefault();
    this.deeplinks = DeeplinksSettings.createDefault();
    this.general = GeneralSettings.createDefault();
    this.huaweiReferrer = HuaweiReferrerSettings.createDefault();
    this.install = InstallSettings.createDefault();
    this.installReferrer = NetworkConfig2.defaults();
    this.instantApps = InstantAppsSettings.createDefault();
    this.networking = NetworkingSettings.createDefault();
    this.privacy = PrivacySettings.createDefault();
    this.pushNotifications = PushNotificationsSettings.createDefault();
    this.samsungReferrer = SamsungReferrerSettings.createDefault();
    this.sessions = SessionsSettings.createDefault();
    this.metaReferrer = MetaReferrerSettings.createDefault();
  }

  public static SdkSettingsApi createDefault()
  {
    return new SdkSettings();
  }

  /**
   * The sections are parsed independently, one per key, so the order of these calls does not
   * matter. How a missing or malformed sub-map is handled is left to optMap and to each section's
   * fromJson.
   */
  public static SdkSettingsApi fromJson(LiveDataHolder json)
  {
    SessionConfig attribution = AttributionSettings.fromJson(json.optMap("attribution", true));

    ConfigSettingsApi config = ConfigSettings.fromJson(json.optMap("config", true));

    DeeplinksSettingsApi deeplinks = DeeplinksSettings.fromJson(json.optMap("deeplinks", true));

    GeneralSettingsApi general = GeneralSettings.fromJson(json.optMap("general", true));

    HuaweiReferrerSettingsApi huaweiReferrer = HuaweiReferrerSettings.fromJson(json.optMap("huawei_referrer", true));

    InstallSettingsApi install = InstallSettings.fromJson(json.optMap("install", true));

    // install_referrer is parsed by NetworkConfig2.fromConfig, the counterpart of the defaults()
    // call used by the no-argument constructor.
    InstallReferrerSettingsApi installReferrer = NetworkConfig2.fromConfig(json.optMap("install_referrer", true));

    ExpiringSource instantApps = InstantAppsSettings.fromJson(json.optMap("instant_apps", true));

    NetworkingSettingsApi networking = NetworkingSettings.fromJson(json.optMap("networking", true));

    PrivacySettingsApi privacy = PrivacySettings.fromJson(json.optMap("privacy", true));

    PushNotificationsSettingsApi pushNotifications = PushNotificationsSettings.fromJson(json.optMap("push_notifications", true));

    SamsungReferrerSettingsApi samsungReferrer = SamsungReferrerSettings.fromJson(json.optMap("samsung_referrer", true));

    RideSchedule sessions = SessionsSettings.fromJson(json.optMap("sessions", true));

    MetaReferrerSettingsApi metaReferrer = MetaReferrerSettings.fromJson(json.optMap("meta_referrer", true));

    // The arguments must follow the parameter order of the public constructor below, with sessions
    // and metaReferrer last.
    return new SdkSettings(
      attribution,
      config,
      deeplinks,
      general,
      huaweiReferrer,
      install,
      installReferrer,
      instantApps,
      networking,
      privacy,
      pushNotifications,
      samsungReferrer,
      sessions,
      metaReferrer
    );
  }

  /**
   * Serializes every section into one JSON map.
   */
  @Override
  public LiveDataHolder toJson()
  {
    // Most sections serialize through toJson, but attribution uses getSession(), instantApps uses
    // getPayload() and sessions uses getRideSettings(); each key matches the one fromJson reads.
    LiveDataHolder json = JsonValue.newMap();
    json.putMap("attribution", attribution.getSession());
    json.putMap("config", config.toJson());
    json.putMap("deeplinks", deeplinks.toJson());
    json.putMap("general", general.toJson());
    json.putMap("huawei_referrer", huaweiReferrer.toJson());
    json.putMap("install", install.toJson());
    json.putMap("install_referrer", installReferrer.toJson());
    json.putMap("instant_apps", instantApps.getPayload());
    json.putMap("networking", networking.toJson());
    json.putMap("privacy", privacy.toJson());
    json.putMap("push_notifications", pushNotifications.toJson());
    json.putMap("samsung_referrer", samsungReferrer.toJson());
    json.putMap("sessions", sessions.getRideSettings());
    json.putMap("meta_referrer", metaReferrer.toJson());
    return json;
  }

  /**
   * Returns the stored section object directly, so any mutable state in that section is shared
   * with callers.
   */
  @Override
  public SessionConfig getAttribution()
  {
    return attribution;
  }

  @Override
  public ConfigSettingsApi getConfig()
  {
    return config;
  }

  @Override
  public DeeplinksSettingsApi getDeeplinks()
  {
    return deeplinks;
  }

  @Override
  public GeneralSettingsApi getGeneral()
  {
    return general;
  }

  @Override
  public HuaweiReferrerSettingsApi getHuaweiReferrer()
  {
    return huaweiReferrer;
  }

  @Override
  public InstallSettingsApi getInstall()
  {
    return install;
  }

  @Override
  public InstallReferrerSettingsApi getInstallReferrer()
  {
    return installReferrer;
  }

  @Override
  public PrivacySettingsApi getPrivacy()
  {
    return privacy;
  }

  @Override
  public NetworkingSettingsApi getNetworking()
  {
    return networking;
  }

  @Override
  public PushNotificationsSettingsApi getPushNotifications()
  {
    return pushNotifications;
  }

  @Override
  public SamsungReferrerSettingsApi getSamsungReferrer()
  {
    return samsungReferrer;
  }

  @Override
  public MetaReferrerSettingsApi getMetaReferrer()
  {
    return metaReferrer;
  }

  @Override
  public RideSchedule getSessions()
  {
    return sessions;
  }

  @Override
  public ExpiringSource getInstantApps()
  {
    return instantApps;
  }

  /**
   * Stores each section without null checks. Every argument must be non-null, because toJson calls
   * a method on each section and would throw NullPointerException on the first null one.
   */
  public SdkSettings(SessionConfig attribution, ConfigSettingsApi config, DeeplinksSettingsApi deeplinks, GeneralSettingsApi general, HuaweiReferrerSettingsApi huaweiReferrer, InstallSettingsApi install, InstallReferrerSettingsApi installReferrer, ExpiringSource instantApps, NetworkingSettingsApi networking, PrivacySettingsApi privacy, PushNotificationsSettingsApi pushNotifications, SamsungReferrerSettingsApi samsungReferrer, RideSchedule sessions, MetaReferrerSettingsApi metaReferrer)
  {
    this.attribution = attribution;
    this.config = config;
    this.deeplinks = deeplinks;
    this.general = general;
    this.huaweiReferrer = huaweiReferrer;
    this.install = install;
    this.installReferrer = installReferrer;
    this.instantApps = instantApps;
    this.networking = networking;
    this.privacy = privacy;
    this.pushNotifications = pushNotifications;
    this.samsungReferrer = samsungReferrer;
    this.sessions = sessions;
    this.metaReferrer = metaReferrer;
  }
}
