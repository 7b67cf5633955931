/*
 * Static helper that writes a colour-mode value onto a given Configuration.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationUtil {
    public static void setColorMode(final Configuration configuration, int mode) {
        configuration.colorMode = mode;
    }
}
