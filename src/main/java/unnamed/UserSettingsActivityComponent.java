package unnamed;

import co.soldario.usersettings.UserSettingsActivity;

/**
 * Member-injection entry point of the graph for UserSettingsActivity; its Hilt base calls it once the
 * context is available.
 */
public interface UserSettingsActivityComponent {
    void injectUserSettingsActivity(UserSettingsActivity userSettingsActivity);
}
