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
 * Binding of the views and variables that PaymentViaBinding binds (layout activity_pay_via).
 */
public abstract class AbstractPaymentViaBinding extends ViewDataBinding {
    public final FrameLayout containerPaymentVia;
    public final View fakeShadowView;
    public final View toolbarPaymentVia;

    protected AbstractPaymentViaBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout containerPaymentVia,
            View fakeShadowView,
            View toolbarPaymentVia) {
        super(bindingComponent, root, localFieldCount);
        this.containerPaymentVia = containerPaymentVia;
        this.fakeShadowView = fakeShadowView;
        this.toolbarPaymentVia = toolbarPaymentVia;
    }

    public static AbstractPaymentViaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_pay_via, root, attachToRoot);
    }

    public static AbstractPaymentViaBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_pay_via, null, false);
    }

    public static AbstractPaymentViaBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
