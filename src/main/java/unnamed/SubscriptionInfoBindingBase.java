package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.soldario.R;


/**
 * Binding of the views and variables that SubscriptionInfoBinding binds.
 */
public abstract class SubscriptionInfoBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final RecyclerView subscriptionInformationRecylerView;

    protected SubscriptionInfoModel model;

    protected SubscriptionInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView titleText,
            RecyclerView subscriptionInformationRecylerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subscriptionInformationRecylerView = subscriptionInformationRecylerView;
    }

    public abstract void setModel(SubscriptionInfoModel Model);

    public SubscriptionInfoModel getModel() {
        return model;
    }
}
