package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.common.collect.ImmutableMap;

/** Defines the default values used for CMCD request values. */
public final class CmcdRequestDefaults {

  /** Returns an empty map of custom data. */
  public static ImmutableMap getCustomData(CmcdConfiguration.RequestConfig config) {
    // The config is ignored. No custom data is ever added.
    return ImmutableMap.of();
  }

  /**
   * Whether the specified key is allowed.
   *
   * <p>This returns {@code true} for all keys.
   */
  public static boolean isKeyAllowed(CmcdConfiguration.RequestConfig config, String key) {
    // No key is ever filtered out.
    return true;
  }

  /** Returns {@link C#RATE_UNSET_INT} for any given value. */
  public static int getDefaultBitrate(CmcdConfiguration.RequestConfig config, int value) {
    // C.RATE_UNSET_INT marks the bitrate as not set, whatever value is passed in.
    return C.RATE_UNSET_INT;
  }
}
