/*
 * Abstract data-binding base for an event list item. It keeps references to the root
 * ConstraintLayout, an image view and three text views, and declares setters for two binding
 * variables, an Event and an EventDetailPresenter, which are held in protected fields for the
 * concrete subclass.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.soldario.events.model.Event;

public abstract class EventItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    protected Event mEvent;

    protected EventDetailPresenter viewModel;

    /**
     * The binding component, root view and local field count go straight to ViewDataBinding, and
     * the views are stored as public finals so callers can reach them directly.
     */
    protected EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;

        this.iconView = iconView;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.detailText = detailText;
    }

    public abstract void setEvent(final Event item);

    public abstract void setViewModel(final EventDetailPresenter viewModel);


}
