package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
/**
 * Binding of the views and variables that RideItemBinding binds (layout onboarding_item_layout).
 */
public abstract class BaseRideItemBinding extends ViewDataBinding {
    public final AppCompatImageView modeIcon;
    public final AppCompatTextView detailsText;
    public final AppCompatTextView timeText;

    protected RideItemState item;

    protected BaseRideItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView modeIcon,
            AppCompatTextView detailsText,
            AppCompatTextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.detailsText = detailsText;
        this.modeIcon = modeIcon;
        this.timeText = timeText;
    }

    public abstract void setItem(RideItemState item);

    public RideItemState getItem() {
        return item;
    }

    public static BaseRideItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.onboarding_item_layout, root, attachToRoot);
    }

    public static BaseRideItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.onboarding_item_layout, null, false);
    }

    public static BaseRideItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
