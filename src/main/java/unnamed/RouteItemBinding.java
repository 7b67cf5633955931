/*
 * Abstract data-binding base for a route list item. It holds final references to the item's text,
 * image, avatar and layout views, plus two bindable variables: a title string and an
 * ItemViewModel3. A concrete binding subclass looks up the views, passes them to the constructor
 * and implements the two setters.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.soldario.utils.CircleImageView;

/**
 * Base class of the generated binding, holding its views and variables.
 */
public abstract class RouteItemBinding extends ViewDataBinding {
    public final AppCompatTextView addressView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView distanceView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView timeView;
    public final AppCompatTextView dateView;
    public final CircleImageView avatarView;
    public final AppCompatTextView stopsLabel;
    public final LinearLayout stopsLayout;
    public final AppCompatTextView durationLabel;
    public final AppCompatTextView fareLabel;
    public final LinearLayout cardLayout;
    public final LinearLayout detailsLayout;
    public final AppCompatTextView badgeLabel;
    public final RelativeLayout dateContainer;
    public final LinearLayout headerLayout;
    public final RelativeLayout badgeContainer;
    public final AppCompatTextView titleView;
    // variable
    protected String title;
    /**
     * The variables are protected and non-final so subclass setters can store what setTitle and
     * setViewModel receive.
     */
    protected ItemViewModel3 viewModel;

    /**
     * Views arrive in a different order from the field declarations, so a subclass must pass them
     * positionally in this parameter order. Swapping two views of the same type still compiles but
     * binds the wrong view. _localFieldCount goes to ViewDataBinding as the number of observable
     * fields it tracks.
     */
    protected RouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView addressView
            , LinearLayout stopsLayout
            , LinearLayout cardLayout
            , RelativeLayout dateContainer
            , AppCompatTextView nameView
            , AppCompatTextView distanceView
            , LinearLayout detailsLayout
            , AppCompatTextView priceView
            , AppCompatTextView timeView
            , AppCompatTextView dateView
            , LinearLayout headerLayout
            , RelativeLayout badgeContainer
            , AppCompatTextView stopsLabel
            , AppCompatImageView iconView
            , AppCompatTextView durationLabel
            , AppCompatTextView fareLabel
            , AppCompatTextView badgeLabel
            , CircleImageView avatarView
            , AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressView = addressView;
        this.stopsLayout = stopsLayout;
        this.cardLayout = cardLayout;
        this.dateContainer = dateContainer;
        this.nameView = nameView;
        this.distanceView = distanceView;
        this.detailsLayout = detailsLayout;
        this.priceView = priceView;
        this.timeView = timeView;
        this.dateView = dateView;
        this.headerLayout = headerLayout;
        this.badgeContainer = badgeContainer;
        this.stopsLabel = stopsLabel;
        this.iconView = iconView;
        this.durationLabel = durationLabel;
        this.fareLabel = fareLabel;
        this.badgeLabel = badgeLabel;
        this.avatarView = avatarView;
        this.titleView = titleView;
    }

    /**
     * Left to the concrete subclass, which decides how the value reaches the views.
     */
    public abstract void setTitle(String Title);

    public abstract void setViewModel(ItemViewModel3 ViewModel);

}
