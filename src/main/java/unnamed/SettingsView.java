/*
 * View contract for a settings screen. Callers set int values and boolean flags, enabled, visible
 * and checked states by string key, and display sections, groups, options, entries and states. It
 * can also show a message or progress indicator and report isActive.
 */
package unnamed;

public interface SettingsView extends ConfigCallback {
    void setIntValue(String key, Integer value);
    void setFlag(String key, Boolean value);
    boolean isActive();
    void setEnabled(String key, Boolean enabled);
    void setVisible(String key, Boolean visible);
    void showSection(SettingsSection section);
    void showGroup(SettingsGroup group);
    void showOption(SettingsOption option);
    void showEntry(SettingsEntry entry);
    void showState(SettingsState state);
    void setChecked(String key, Boolean checked);
    void showMessage(String message);
    void showProgress(Boolean visible);
}
