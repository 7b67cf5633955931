/*
 * Abstract data-binding class that exposes a layout's views as public final fields: a card, a
 * container, a progress bar, two icons, a divider, an action button, two text views and three
 * MaterialEditTextBinding instances. A concrete subclass locates these and passes them to the
 * protected constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ViewDataBindingBase extends ViewDataBinding {

    public final MaterialCardView cardView;

    /**
     * headerLayout, secondaryLayout and thirdLayout have type MaterialEditTextBinding, unlike the
     * other fields, which are views.
     */
    public final MaterialEditTextBinding headerLayout;

    public final LinearLayout container;

    public final ProgressBar progressBar;

    public final AppCompatImageView iconView;

    public final MaterialEditTextBinding secondaryLayout;

    public final AppCompatImageView arrowIcon;

    public final MaterialEditTextBinding thirdLayout;

    public final View divider;

    public final MaterialButton actionButton;

    public final AppCompatTextView titleText, subtitleText;

    /**
     * The binding component, root view and local field count go to ViewDataBinding; every other
     * argument is stored unchanged in the field of the same name.
     */
    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView cardView,
            MaterialEditTextBinding headerLayout, LinearLayout container, ProgressBar progressBar,
            AppCompatImageView iconView,
            MaterialEditTextBinding secondaryLayout, AppCompatImageView arrowIcon,
            MaterialEditTextBinding thirdLayout, View divider, MaterialButton actionButton,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.headerLayout = headerLayout;
        this.container = container;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.secondaryLayout = secondaryLayout;
        this.arrowIcon = arrowIcon;
        this.thirdLayout = thirdLayout;
        this.divider = divider;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
