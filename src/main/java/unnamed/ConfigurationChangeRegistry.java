/*
 * Contract for adding and removing consumers that receive a Configuration when the configuration
 * changes.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

public interface ConfigurationChangeRegistry {
    void addOnConfigurationChangedListener(@NonNull Consumer<Configuration> listener);

    void removeOnConfigurationChangedListener(@NonNull Consumer<Configuration> listener);
}
