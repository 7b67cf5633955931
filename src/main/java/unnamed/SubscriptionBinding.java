package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that SubscriptionBindingImpl binds (layout activity_subscription).
 */
public abstract class SubscriptionBinding extends ViewDataBinding {
    public final FrameLayout subscriptionContainer;

    protected SubscriptionBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout subscriptionContainer) {
        super(bindingComponent, root, localFieldCount);
        this.subscriptionContainer = subscriptionContainer;
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_subscription, root, attachToRoot);
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_subscription, null, false);
    }

    public static SubscriptionBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
