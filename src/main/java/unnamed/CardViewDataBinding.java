/*
 * Holds direct references to the views of a card layout and declares the variables a data-binding
 * subclass receives, leaving all view updates to that subclass. The constructor forwards the
 * binding component, root view and observed-field count to ViewDataBinding, then stores each of
 * the seven views in a final field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewDataBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;

    public final AppCompatTextView actionView;

    public final AppCompatTextView footerView;

    /**
     * These fields hold the values passed to the abstract setters below; the two flags are Boolean
     * objects, so they can be null as well as true or false.
     */
    protected String title;

    protected String description;

    protected Boolean isActive;

    protected Boolean isSelected;

    protected ProfileNavigator profile;

    protected CardViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cardView, AppCompatTextView titleView, AppCompatTextView descriptionView, AppCompatTextView labelView,
                                  AppCompatTextView valueView, AppCompatTextView actionView, AppCompatTextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.actionView = actionView;
        this.footerView = footerView;
    }

    public abstract void setTitle(String title);

    public abstract void setIsActive(Boolean isActive);

    public abstract void setIsSelected(Boolean isSelected);

    public abstract void setDescription(String description);

    public abstract void setProfile(ProfileNavigator profile);



}
