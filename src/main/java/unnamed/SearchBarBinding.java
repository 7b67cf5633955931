/*
 * Base data-binding class for a bar layout with title, subtitle and footer texts, an icon, a close
 * image, two buttons in a container, a content group and an input field. It exposes those views as
 * final fields set once in the constructor and declares the variables the layout binds: state,
 * subtitle, title, loading and handler. A concrete subclass implements the five abstract setters.
 * Only the title has a getter here, and it reads mTitle.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * rootLayout is a view field of its own, separate from the _root view handed to
     * ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayout buttonContainer;
    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so
     * contentGroup shows or hides them together.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final RelativeLayout inputLayout;
    @NonNull
    public final AppCompatEditText inputField;


    /**
     * Binding variables read by subclasses. mLoading starts false and the others start null until
     * their setters assign them.
     */
    protected BookerRideInfo mState;
    protected String mSubtitle;
    protected String mTitle;
    protected boolean mLoading;
    protected BottomActionBarHandler mHandler;

    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatImageView closeImage
            , AppCompatTextView titleText, ConstraintLayout rootLayout, AppCompatImageView iconImage
            , LinearLayout buttonContainer, Group contentGroup, AppCompatTextView subtitleText
            , AppCompatTextView footerText, RelativeLayout inputLayout, AppCompatEditText inputField) {
        // The superclass receives the binding component, the root view and the local field count;
        // the subclass must pass the child views in exactly this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.buttonContainer = buttonContainer;
        this.contentGroup = contentGroup;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
    }

    @Nullable
    public String getTitle() {
        // Returns mTitle, which stays null until it is assigned.
        return mTitle;
    }


    /**
     * The abstract setters leave it to a subclass to decide how each value reaches the views.
     */
    public abstract void setLoading(boolean loading);


    public abstract void setHandler(@Nullable BottomActionBarHandler handler);


    public abstract void setState(@Nullable BookerRideInfo state);


    public abstract void setSubtitle(@Nullable String subtitle);


    public abstract void setTitle(@Nullable String title);

}
