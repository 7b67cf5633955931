/*
 * Callbacks for when a support action mode starts, finishes, or is about to start.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionMode mode);
    void onSupportActionModeStarted(ActionMode mode);
    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
