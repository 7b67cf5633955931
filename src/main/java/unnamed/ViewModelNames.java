/*
 * Returns a fixed, fully qualified view model class name.
 */
package unnamed;

public final class ViewModelNames {
	public static String getViewModelClassName() {
		return "co.soldario.userchat.chatmessages.viewmodel.ChatMessagesViewModel";
	}
}
