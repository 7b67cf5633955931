/*
 * Abstract data-binding class for a confirmation dialog layout. The constructor hands the root
 * view to ViewDataBinding and stores six views as final public fields for direct access: two
 * buttons, two container layouts and two text views. Subclasses implement the setters for the two
 * bindable variables, label and enabledFlag.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmationDialogBinding extends ViewDataBinding {

    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout buttonLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    /**
     * Held values of the layout variables, assigned through the abstract setters below.
     */
    protected String label;

    protected Boolean enabledFlag;

    protected ConfirmationDialogBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatButton positiveButton, AppCompatButton negativeButton,
        ConstraintLayout contentLayout, ConstraintLayout buttonLayout,
        AppCompatTextView titleText, AppCompatTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setLabel(String label);

    public abstract void setEnabledFlag(Boolean enabledFlag);
}
