package unnamed

import android.view.View

/**
 * Groups the view focus settings so callers set both in one call.
 */
object FocusHelper {
    /**
     * Sets focus-related properties on a given view.
     *
     * @param view The view to configure.
     * @param focusable The focusable mode passed to [View.setFocusable].
     * @param highlightEnabled Whether the default focus highlight should be enabled (true/false).
     */
    fun setFocusProperties(view: View, focusable: Int, highlightEnabled: Boolean) {
        // Takes the focusable mode as an integer, not a boolean, so a caller can pass any mode
        // that View accepts.
        view.focusable = focusable
        // Sets the default focus highlight independently of the focusable mode.
        view.defaultFocusHighlightEnabled = highlightEnabled
    }
}
