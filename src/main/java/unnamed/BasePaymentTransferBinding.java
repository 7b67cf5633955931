package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that FragmentPaymentTransferBinding binds (layout activity_payment_transfer).
 */
public abstract class BasePaymentTransferBinding extends ViewDataBinding {
    public final FrameLayout containerPaymentTransfer;
    public final View fakeShadowView;
    public final View toolbarPaymentTransfer;

    protected BasePaymentTransferBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout containerPaymentTransfer,
            View fakeShadowView,
            View toolbarPaymentTransfer) {
        super(bindingComponent, root, localFieldCount);
        this.containerPaymentTransfer = containerPaymentTransfer;
        this.fakeShadowView = fakeShadowView;
        this.toolbarPaymentTransfer = toolbarPaymentTransfer;
    }

    public static BasePaymentTransferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_payment_transfer, root, attachToRoot);
    }

    public static BasePaymentTransferBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_payment_transfer, null, false);
    }

    public static BasePaymentTransferBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
