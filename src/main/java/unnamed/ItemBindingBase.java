package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
/**
 * Binding of the views and variables that ItemBinding binds (layout payment_summary_paybale_amount_list_item).
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView appIconView;
    public final AppCompatTextView subTextView;

    protected AppItem item;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView appIconView,
            AppCompatTextView subTextView) {
        super(bindingComponent, root, localFieldCount);
        this.appIconView = appIconView;
        this.subTextView = subTextView;
    }

    public abstract void setItem(AppItem item);

    public AppItem getItem() {
        return item;
    }

    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_summary_paybale_amount_list_item, root, attachToRoot);
    }

    public static ItemBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_summary_paybale_amount_list_item, null, false);
    }

    public static ItemBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
