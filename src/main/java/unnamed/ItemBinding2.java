/*
 * Abstract binding base for an item layout. It holds two containers, left and right icons and a
 * title text as public final fields, set once by the constructor after ViewDataBinding setup, so
 * subclasses only locate the views and pass them in.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    /**
     * Same type as rootLayout, so swapping these two constructor arguments still compiles.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;

    protected ItemBinding2(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon,
            ConstraintLayout contentLayout,
            AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
