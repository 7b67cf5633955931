/*
 * Base data-binding class for a subscription layout with a pay button, top and bottom sections,
 * and title and subtitle text. A subclass constructor supplies all five views, which stay in
 * public final fields. Subclasses implement setData for the BottomActionBarHandler type, which is
 * also the type of the protected data field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionDataBinding extends ViewDataBinding {
    public final AppCompatButton payButton;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    protected BottomActionBarHandler data;

    protected SubscriptionDataBinding(Object _bindingComponent, View root, int _localFieldCount, AppCompatButton payButton, ConstraintLayout topLayout, ConstraintLayout bottomLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, root, _localFieldCount);
        this.payButton = payButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }
    public abstract void setData(BottomActionBarHandler data);
}
