/*
 * Callback pair: one method receives changed text, the other signals dismissal.
 */
package unnamed;

public interface ActionCallback2
{
    void onTextChanged(String s);

    void onDismiss();
}
