/*
 * Immutable holder that pairs an enabled flag with an optional Android Configuration. Only
 * isEnabled reads state back, and the one-argument constructor leaves the configuration null.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationState
{
    private final boolean enabled;
     private final Configuration configuration;

    public ConfigurationState(boolean enabled)
    {
        this.enabled = enabled;
        this.configuration = null;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public ConfigurationState(boolean enabled, Configuration config)
    { this.enabled = enabled;
        this.configuration = config;
    }


}
