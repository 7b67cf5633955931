package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that SubscriptionTabBinding binds.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final androidx.cardview.widget.CardView subscriptionTabCardView;
    public final androidx.appcompat.widget.AppCompatImageView featureImage;
    public final androidx.appcompat.widget.AppCompatTextView headingText;
    public final androidx.appcompat.widget.AppCompatTextView summaryText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount,
            androidx.cardview.widget.CardView subscriptionTabCardView,
            androidx.appcompat.widget.AppCompatImageView featureImage,
            androidx.appcompat.widget.AppCompatTextView headingText,
            androidx.appcompat.widget.AppCompatTextView summaryText,
            androidx.appcompat.widget.AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.subscriptionTabCardView = subscriptionTabCardView;
        this.featureImage = featureImage;
        this.headingText = headingText;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }
}
