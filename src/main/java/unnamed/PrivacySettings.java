/*
 * Immutable set of privacy lists and flags that is read from and written to a JSON map. fromJson
 * reads each value under a fixed key and toJson writes it back under the same key, so toJson
 * output can be given to fromJson again. createDefault yields empty lists, a false
 * allow_event_names_enabled and default intelligent-consent settings. String lists are held as
 * arrays and handed out as new ArrayList copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PrivacySettings implements PrivacySettingsApi {
  private final RideDetails[] profiles;
  private final String[] allowCustomIds;
  private final String[] denyDatapoints;
  private final String[] denyEventNames;
  private final String[] allowEventNames;
  private final boolean allowEventNamesEnabled;
  private final String[] denyIdentityLinks;
  private final ProfileConfig intelligentConsent;

  /**
   * Empty arrays are used rather than null because the getters pass each array to Arrays.asList
   * and toJson iterates profiles, and both throw on a null array.
   */
  private PrivacySettings()
  {
    this.profiles = new RideDetails[0];
    this.allowCustomIds = new String[0];
    this.denyDatapoints = new String[0];
    this.denyEventNames = new String[0];
    this.allowEventNames = new String[0];
    allowEventNamesEnabled = false;
    this.denyIdentityLinks = new String[0];
    this.intelligentConsent = IntelligentConsentSettings.createDefault();
  }

  /**
   * Skips null profiles and adds each remaining profile's getVehicle() map, so an array of [p1,
   * null, p2] becomes a JSON list of two maps.
   */
  private static JsonList profilesToJson(RideDetails[] profiles)
  {
    JsonList profilesJson = JsonLists.newList();

    for (RideDetails profile : profiles) {
      if (profile != null) {
        profilesJson.addMap(profile.getVehicle(), true);
      }
    }

    return profilesJson;
  }

  /**
   * Walks the list by index and drops entries for which optMap returns null, so the result can be
   * shorter than the JSON list; each kept map goes through DefaultRideDetails.fromJson.
   */
  private static RideDetails[] profilesFromJson(JsonList profilesJson)
  {
    List<RideDetails> profiles = new ArrayList<>();

    for (int i = 0; i < profilesJson.length(); i++) {
      LiveDataHolder profileJson = profilesJson.optMap(i, false);
      if (profileJson != null) {
        profiles.add(DefaultRideDetails.fromJson(profileJson));
      }
    }

    return profiles.toArray(new RideDetails[0]);
  }

  public static PrivacySettingsApi createDefault()
  {
    return new PrivacySettings();
  }

  public static PrivacySettingsApi fromJson(LiveDataHolder json)
  {
    RideDetails[] profiles = profilesFromJson(json.optList("profiles", true));

    String[] allowCustomIds = ValueUtils.toStringArray(json.optList("allow_custom_ids", true));

    String[] denyDatapoints = ValueUtils.toStringArray(json.optList("deny_datapoints", true));

    String[] denyEventNames = ValueUtils.toStringArray(json.optList("deny_event_names", true));

    String[] allowEventNames = ValueUtils.toStringArray(json.optList("allow_event_names", true));

    // false is the fallback given to optBoolean, which matches the value createDefault uses.
    boolean allowEventNamesEnabled = json.optBoolean("allow_event_names_enabled", false);

    String[] denyIdentityLinks = ValueUtils.toStringArray(json.optList("deny_identity_links", true));

    ProfileConfig intelligentConsent = IntelligentConsentSettings.fromJson(json.optMap("intelligent_consent", true));

    return new PrivacySettings(
      profiles,
      allowCustomIds,
      denyDatapoints,
      denyEventNames,
      allowEventNames,
      allowEventNamesEnabled,
      denyIdentityLinks,
      intelligentConsent
    );
  }

  @Override
  public LiveDataHolder toJson()
  {
    LiveDataHolder json = JsonValue.newMap();

    json.putList("profiles", profilesToJson(profiles));
    json.putList("allow_custom_ids", ValueUtils.toJsonSet(allowCustomIds));
    json.putList("deny_datapoints", ValueUtils.toJsonSet(denyDatapoints));
    json.putList("deny_event_names", ValueUtils.toJsonSet(denyEventNames));
    json.putList("allow_event_names", ValueUtils.toJsonSet(allowEventNames));
    json.putBoolean("allow_event_names_enabled", allowEventNamesEnabled);
    json.putList("deny_identity_links", ValueUtils.toJsonSet(denyIdentityLinks));
    // intelligentConsent is written as its getProfile() map under the same key that fromJson reads
    // it from.
    json.putMap("intelligent_consent", intelligentConsent.getProfile());

    return json;
  }

  @Override
  public List<RideDetails> getProfiles()
  {
    // Builds a new list on every call, so adding to or removing from the result leaves the stored
    // array untouched; the RideDetails objects themselves are still shared.
    return new ArrayList<>(Arrays.asList(profiles));
  }

  @Override
  public List<String> getAllowCustomIds()
  {
    return new ArrayList<>(Arrays.asList(allowCustomIds));
  }

  @Override
  public List<String> getDenyDatapoints()
  {
    return new ArrayList<>(Arrays.asList(denyDatapoints));
  }

  @Override
  public List<String> getDenyEventNames()
  {
    return new ArrayList<>(Arrays.asList(denyEventNames));
  }

  @Override
  public List<String> getAllowEventNames()
  {
    return new ArrayList<>(Arrays.asList(allowEventNames));
  }

  @Override
  public boolean isAllowEventNamesEnabled()
  {
    return allowEventNamesEnabled;
  }

  @Override
  public List<String> getDenyIdentityLinks()
  {
    return new ArrayList<>(Arrays.asList(denyIdentityLinks));
  }

  @Override
  public ProfileConfig getIntelligentConsent()
  {
    return intelligentConsent;
  }

  /**
   * Keeps the given arrays as passed, without copying, so the freshly built arrays from fromJson
   * become owned by this instance.
   */
  private PrivacySettings(RideDetails[] profiles, String[] allowCustomIds, String[] denyDatapoints, String[] denyEventNames, String[] allowEventNames, boolean allowEventNamesEnabled, String[] denyIdentityLinks, ProfileConfig intelligentConsent)
  {
    this.profiles = profiles;
    this.allowCustomIds = allowCustomIds;
    this.denyDatapoints = denyDatapoints;
    this.denyEventNames = denyEventNames;
    this.allowEventNames = allowEventNames;
    this.allowEventNamesEnabled = allowEventNamesEnabled;
    this.denyIdentityLinks = denyIdentityLinks;
    this.intelligentConsent = intelligentConsent;
  }
}
