/*
 * Abstract data-binding base for a layout with footer, title, subtitle and heading texts, an
 * action button, an icon and a frame container. Subclasses implement setters for a RideActions2
 * view model, an enabled flag, a subscription flag and actions.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class XPoolBindingBase extends ViewDataBinding {

    public final AppCompatTextView footerText;

    public final AppCompatButton actionButton;

    public final AppCompatImageView iconView;

    public final FrameLayout container;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /** The description text; the same view as subtitleText. */
    public final AppCompatTextView descriptionText;

    protected RideActions2 mViewModel;

    /**
     * Boxed, so before it is set it is null rather than false.
     */
    protected Boolean mEnabled;

    protected XPoolBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView footerText, AppCompatButton actionButton, AppCompatImageView iconView, FrameLayout container, AppCompatTextView titleView, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        // The constructor takes seven views and no separate one for descriptionText.
        this.descriptionText = subtitleText;
    }

    public abstract void setViewModel(RideActions2 viewModel);
    public abstract void setEnabled(Boolean enabled);

    /**
     * Unlike the view model and enabled flag, neither the subscription flag nor the actions value
     * has a backing field in this class.
     */
    public abstract void setIsSubscribed(boolean isSubscribed);

    public abstract void setActions(RideActions2 actions);
}
