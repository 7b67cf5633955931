/*
 * Contract for objects that must be attached to a ChatActivity.
 */
package unnamed;

import co.soldario.userchat.view.ui.ChatActivity;

public interface ChatActivityListener  {
  void attachTo(ChatActivity activity);
}
