/*
 * Declares callbacks for a list of RideMatch items: showing, hiding, updating, removing, selecting
 * and decorating single items, refreshing or clearing the whole list, and reporting errors or
 * toasts as a title and message.
 */
package unnamed;

public interface RideActionListener3 {
    void showMessage(RideMatch message);
    void hideMessage(RideMatch message);

    /**
     * Unlike most members, takes no item and acts on the whole list.
     */
    void refreshList();

    void showTypingIndicator(RideMatch message);


    void clearMessages();
    void updateMessageText(RideMatch message, String newText);
    void removeMessage(RideMatch message);
    void showAvatar(RideMatch message);
    void showSender(RideMatch message);
    void bindMessage(RideMatch message);
    void showTimestamp(RideMatch message);
    void showStatus(RideMatch message);
    void showAttachment(RideMatch message);
    void showReadReceipt(RideMatch message);


    void scrollToMessage(RideMatch message);
    void selectMessage(RideMatch message);
    void retryMessage(RideMatch message);

    void dismissMessage(RideMatch message);

    void showMessageDetail(RideMatch message);
    void showError(String title, String message);
    void showToast(String title, String message);
    void setMessageLabel(RideMatch text, String value);
}
