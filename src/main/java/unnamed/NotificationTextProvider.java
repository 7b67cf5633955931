/*
 * Supplies no notification content text: getCurrentContentText returns null for any adapter and
 * player.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationTextProvider {

  public static CharSequence getCurrentContentText(
      PlayerNotificationManager.MediaDescriptionAdapter adapter, Player player) {
    return null;
  }
}
