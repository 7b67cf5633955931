/*
 * Immutable pair of an enabled flag and an Android Configuration. The one-argument constructor
 * leaves configuration null, and only the flag has a getter.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationState2 {
    private final Configuration configuration;
    private final boolean enabled;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public ConfigurationState2(boolean state, Configuration config) {
        this.enabled = state;
        this.configuration = config;
    }

    public ConfigurationState2(boolean state) {
        this.enabled = state;
        this.configuration = null;
    }
}
