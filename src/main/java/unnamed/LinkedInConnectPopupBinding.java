/*
 * Abstract binding for the connect popup layout. It exposes the action button, icon and two texts,
 * and keeps a click-listener variable whose setter subclasses implement. Inflation goes through
 * either the default binding component or one the caller supplies.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;

import com.google.android.material.button.MaterialButton;

public abstract class LinkedInConnectPopupBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;

    /**
     * Holds the layout's click-listener variable for subclasses; it starts as null.
     */
    protected View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    protected LinkedInConnectPopupBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton actionButton,
            AppCompatImageView iconView,
            AppCompatTextView titleText,
            AppCompatTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Delegates using DataBindingUtil's default component, so callers don't have to choose one.
     */
    public static LinkedInConnectPopupBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LinkedInConnectPopupBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // Inflates the fixed popup layout id; root and attachToRoot are passed straight through.
        return inflateInternal(inflater, R.layout.fragment_linkedin_connect_popup, root, attachToRoot, bindingComponent);
    }
}
