/*
 * Abstract data-binding base for a row with a subtitle text, an icon and a title text. It also
 * holds three bound variables: a ClickCallback status, an enabled flag and a RideInfo2 model.
 * Subclasses implement the three setters.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerBindingBase extends ViewDataBinding {

    public final AppCompatTextView subtitleView;

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;

    /**
     * Protected so that subclasses can store the bound values and read them when binding.
     */
    protected ClickCallback mStatus;
    protected Boolean mEnabled;
    protected RideInfo2 mModel;

    /**
     * Passes the component, root and local field count up to ViewDataBinding, and keeps the view
     * references the subclass looked up.
     */
    protected PlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView subtitleView, AppCompatImageView iconView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setStatus(ClickCallback status);
    public abstract void setEnabled(Boolean enabled);
    public abstract void setModel(RideInfo2 model);
}
