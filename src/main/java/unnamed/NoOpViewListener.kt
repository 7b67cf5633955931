/*
 * Listener that ignores compose view size change callbacks entirely.
 */
package unnamed

import android.view.View

private class NoOpViewListener : ComposeViewListener {
    override fun onComposeViewChanged(
        composeView: View,
        width: Int,
        height: Int
    ) {
    }
}
