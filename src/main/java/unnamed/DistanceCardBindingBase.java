/*
 * Base for a data binding that exposes a distance card's title, route icons, and route, time and
 * price texts as public final views, plus a protected DistanceData model for subclasses. The
 * subclass constructor passes in all the views once, and they are never reassigned.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DistanceCardBindingBase
    extends ViewDataBinding {
    public final AppCompatTextView textTitle;

    public final AppCompatImageView imageStart;

    public final AppCompatImageView imageEnd;

    public final AppCompatImageView imageIcon;

    public final AppCompatTextView textFrom;

    public final AppCompatTextView textTo;

    public final AppCompatTextView textVia;

    public final AppCompatTextView textTime;

    public final AppCompatTextView textPrice;

    /**
     * Nothing in this class assigns the model; subclasses set it.
     */
    protected DistanceData viewModel;

    protected DistanceCardBindingBase(final Object _bindingComponent, final View _root,
        final int _localFieldCount,
        final AppCompatTextView textTitle,
        final AppCompatImageView imageStart,
        final AppCompatImageView imageEnd,
        final AppCompatImageView imageIcon,
        final AppCompatTextView textFrom,
        final AppCompatTextView textTo,
        final AppCompatTextView textVia,
        final AppCompatTextView textTime,
        final AppCompatTextView textPrice) {
        // The superclass receives the binding component, the root view and the count of observed
        // local fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.imageIcon = imageIcon;
        this.textFrom = textFrom;
        this.textTo = textTo;
        this.textVia = textVia;
        this.textTime = textTime;
        this.textPrice = textPrice;
    }
}
