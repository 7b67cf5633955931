/*
 * Abstract data-binding base for a chooser row layout. It holds final references to the row's
 * views, which a concrete binding subclass assigns once through the constructor. It also declares
 * abstract setters for the three layout variables kept in the protected fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AppChooserItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;


    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final androidx.appcompat.widget.AppCompatTextView etaText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;

    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Backing fields for the layout variables that setViewModel, setSelected and setLabel are
     * declared to set.
     */
    protected ProfileNavigator viewModel;
    protected Boolean selected;
    protected String label;
    /**
     * The view arguments arrive in a different order from the field declarations: container,
     * title, subtitle, price, eta, action layout, status, badge, card, icon, logo, arrow. A
     * subclass must pass them in exactly this order, because swapping two text views of the same
     * type still compiles but binds the wrong view.
     */
    protected AppChooserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout container
            , androidx.appcompat.widget.AppCompatTextView titleText, AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView priceText, AppCompatTextView etaText1
            , androidx.constraintlayout.widget.ConstraintLayout actionLayout, androidx.appcompat.widget.AppCompatTextView statusText
            , androidx.appcompat.widget.AppCompatTextView badgeText, CardView cardView1
            , androidx.appcompat.widget.AppCompatImageView iconImage, androidx.appcompat.widget.AppCompatImageView logoImage,
                                      AppCompatImageView arrowImage) {
        // The binding component, root view and count of observed local fields go to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.etaText = etaText1;
        this.actionLayout = actionLayout;
        this.statusText = statusText;
        this.badgeText = badgeText;
        this.cardView = cardView1;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.arrowImage = arrowImage;


    }
    public abstract void setViewModel(ProfileNavigator viewModel);
    public abstract void setSelected(Boolean selected);
    public abstract void setLabel(String type);
}
