/*
 * Binding for an event detail screen. It exposes final references to the register button, the
 * details container, five text views and a WebView for the description. It also declares two
 * bindable variables, a view model and an Event, which subclasses set through the abstract
 * setters. The constructor only stores the views it is given and passes the first three arguments
 * to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.soldario.events.model.Event;

public abstract class EventDetailBinding extends ViewDataBinding {

    public final AppCompatButton registerButton;
    public final LinearLayout detailsLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView venueText;
    public final AppCompatTextView priceText;
    public final WebView descriptionWebView;
    /**
     * Nothing here assigns this field, so it stays null until a subclass's setViewModel stores a
     * value.
     */
    protected EventViewModel viewModel;
    /**
     * Like viewModel, this field stays null until a subclass's setEvent implementation assigns it.
     */
    protected Event event;

    protected EventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton registerButton,
                                 LinearLayout detailsLayout, AppCompatTextView titleText, AppCompatTextView dateText,
                                 AppCompatTextView timeText, AppCompatTextView venueText, AppCompatTextView priceText, WebView descriptionWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = registerButton;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.venueText = venueText;
        this.priceText = priceText;
        this.descriptionWebView = descriptionWebView;
    }

    public abstract void setViewModel(EventViewModel viewModel);

    public abstract void setEvent(Event event);
}
