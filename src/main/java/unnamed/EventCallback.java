/*
 * Callback that receives an ExoPlayer emsg EventMessage with a sender string.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;


public interface EventCallback {
    void onEvent(final EventMessage message, final String sender);
}
