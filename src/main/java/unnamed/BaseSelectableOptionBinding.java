/*
 * Holds two image views and two text views of a data-bound option layout as final fields. A
 * concrete binding passes in the views it found. The constructor hands the root and the local
 * field count to the base binding first and then stores each view, which callers read directly.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSelectableOptionBinding extends ViewDataBinding {
    public final AppCompatImageView primaryImage;
    public final AppCompatImageView secondaryImage;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    protected BaseSelectableOptionBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView primaryImage
            , AppCompatImageView secondaryImage
            , AppCompatTextView primaryText
            , AppCompatTextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
