/*
 * Immutable set of SDK override settings that converts to and from a LiveDataHolder using four
 * keys. fromConfig reads sdk_disabled, servertime, app_id_override and device_id_override with
 * false, 0 and empty-string defaults. toConfig writes the same keys back. A default from
 * createDefault therefore round-trips to equal values. serverTime has no getter and is only
 * carried through toConfig.
 */
package unnamed;

public final class OverrideConfig  implements ConfigOverrides {

    private final boolean sdkDisabled;
    private final double serverTime;
    private final String appIdOverride;
    private final String deviceIdOverride;

    /**
     * Uses the same values fromConfig falls back to, so a holder missing every key gives the same
     * settings as createDefault.
     */
    private OverrideConfig() {
        this.sdkDisabled = false;
        this.serverTime = 0D;
        this.appIdOverride = "";
        this.deviceIdOverride = "";
    }

    private OverrideConfig(boolean sdkDisabled, double serverTime, String appIdOverride, String deviceIdOverride) {
        this.sdkDisabled = sdkDisabled;
        this.serverTime = serverTime;
        this.appIdOverride = appIdOverride;
        this.deviceIdOverride = deviceIdOverride;
    }

    public static ConfigOverrides createDefault() {
        return new OverrideConfig();
    }

    public static ConfigOverrides fromConfig(LiveDataHolder it) {
        return new OverrideConfig(
                it.getBoolean("sdk_disabled", Boolean.FALSE),
                it.getDouble("servertime", 0.0D),
                it.getString("app_id_override", ""),
                it.getString("device_id_override", ""));
    }

    @Override
    public LiveDataHolder toConfig() {
        // The keys must match those read in fromConfig, or a value would not survive a round trip.
        final LiveDataHolder configurationBuilder = HolderFactory.create();
        configurationBuilder.setBoolean("sdk_disabled", sdkDisabled);
        configurationBuilder.setDouble("servertime", serverTime);
        configurationBuilder.setString("app_id_override", appIdOverride);
        configurationBuilder.setString("device_id_override", deviceIdOverride);
        return configurationBuilder;
    }

    @Override
    public  String getAppIdOverride() {
        return this.appIdOverride;
    }

    @Override
    public  String getDeviceIdOverride() {
        return this.deviceIdOverride;
    }

    @Override
    public  boolean isSdkDisabled() {
        return this.sdkDisabled;
    }
}
