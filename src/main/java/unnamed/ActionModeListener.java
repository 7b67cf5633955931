package unnamed;

/**
 * Callbacks for support action mode start and finish, plus creation from a callback.
 */
public interface ActionModeListener {
    void onSupportActionModeFinished(SupportActionMode mode);
    void onSupportActionModeStarted(SupportActionMode mode);
    SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback);
}
