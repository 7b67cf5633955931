package unnamed;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

/**
 * Registers listeners that receive the new Configuration. Listeners must not be null when added or
 * removed.
 */
public interface ConfigurationChangeRegistry {
    void addOnConfigurationChangedListener(@NonNull ValueListener<Configuration> listener);

    void removeOnConfigurationChangedListener(@NonNull ValueListener<Configuration> listener);
}
