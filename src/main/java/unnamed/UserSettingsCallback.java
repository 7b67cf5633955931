package unnamed;

import java.util.Map;

/**
 * The settings screen's form of UserSettingsCallbacks: loaded and saved settings under the
 * screen's names.
 */
public interface UserSettingsCallback extends UserSettingsCallbacks {

    void onSettingsLoaded(Map<String, ?> settings, Exception exception);

    void onSettingsSaved(Map<String, ?> settings, Exception exception);

    @Override
    default void onFetchResult(Map<String, ?> settings, Exception exception) {
        onSettingsLoaded(settings, exception);
    }

    @Override
    default void onSaveResult(Map<String, ?> settings, Exception exception) {
        onSettingsSaved(settings, exception);
    }
}
