/*
 * Returns the fully qualified class name of the recent chat view model as a constant string.
 */
package unnamed;

public final class RecentChatViewModelNames {
  public static String getClassName() {
    return "co.soldario.userchat.recentchat.viewmodel.RecentChatViewModel";
  }
}
