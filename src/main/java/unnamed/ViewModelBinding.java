/*
 * Abstract data-binding class for a layout bound to a RideViewModel2. The constructor passes the
 * root view to ViewDataBinding and keeps ten views as final public fields: a container, header and
 * footer layout, two icons, two arrows and three text views. The bound model is held in the
 * protected viewModel field and is set through the abstract setViewModel, which the concrete
 * binding implements.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final RelativeLayout headerLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final AppCompatImageView leftArrow;
    public final AppCompatImageView rightArrow;
    public final RelativeLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * Starts null, as nothing in this class assigns it.
     */
    protected RideViewModel2 viewModel;

    protected ViewModelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, RelativeLayout headerLayout, ImageView leftIcon, ImageView rightIcon, AppCompatImageView leftArrow, AppCompatImageView rightArrow, RelativeLayout footerLayout, TextView titleText, TextView subtitleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(RideViewModel2 viewModel);
}
