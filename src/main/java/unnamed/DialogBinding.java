/*
 * Abstract data-binding holder for a dialog layout with positive and negative buttons, an icon, a
 * divider and title, message and footer texts. A concrete subclass locates the views and passes
 * them in, and the constructor stores each one once in a final public field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {

    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final AppCompatImageView iconImage;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView footerText;

    protected DialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatImageView iconImage, View divider, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView footerText) {
        // ViewDataBinding must be set up first; it keeps the root view and the count of observable
        // fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconImage = iconImage;
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }
}
