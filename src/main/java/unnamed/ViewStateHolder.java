/*
 * Abstract data-binding class for a toolbar layout with three image buttons, a logo image and a
 * title text. It keeps each view as a final public field set once at construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Provides direct reference to each of the views within a data-bound
 * layout.
 */
public abstract class ViewStateHolder extends ViewDataBinding {
    /**
     * The first three arguments go to ViewDataBinding; the remaining view references come from the
     * concrete binding that extends this class.
     */
    protected ViewStateHolder(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton firstButton
            , AppCompatImageButton secondButton
            , AppCompatImageButton thirdButton
            , AppCompatImageView logoImage, Toolbar toolbar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * These are assigned only in the constructor, so they keep pointing at the views bound at
     * creation.
     */
    public final AppCompatImageButton firstButton;
    public final AppCompatImageButton secondButton;
    public final AppCompatImageButton thirdButton;
    public final AppCompatImageView logoImage;

    public final AppCompatTextView titleText;
    public final Toolbar toolbar;

}
