package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that UpiPaymentDialogBinding binds.
 */
public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final AppCompatButton btnOneTimePayment;
    public final LinearLayout btnSetUpUPI;
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView txtMessage;
    public final AppCompatTextView txtTitle;

    protected ButtonLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btnOneTimePayment,
            LinearLayout btnSetUpUPI,
            AppCompatImageView closeIcon,
            AppCompatTextView txtMessage,
            AppCompatTextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnOneTimePayment = btnOneTimePayment;
        this.btnSetUpUPI = btnSetUpUPI;
        this.closeIcon = closeIcon;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }
}
