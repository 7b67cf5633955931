package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


/**
 * Binding of the views and variables that ReasonFormBinding binds.
 */
public abstract class BaseReasonBinding extends ViewDataBinding {
    public final TextInputLayout boxReason;
    public final MaterialButton submitButton;
    public final TextInputEditText etReason;
    public final AppCompatTextView reasonFourText;
    public final AppCompatTextView reasonOneText;
    public final AppCompatTextView reasonThreeText;
    public final AppCompatTextView reasonTwoText;
    public final AppCompatTextView txtTitle;

    protected View.OnClickListener clickListener;

    protected BaseReasonBinding(Object bindingComponent, View root, int localFieldCount,
            TextInputLayout boxReason,
            MaterialButton submitButton,
            TextInputEditText etReason,
            AppCompatTextView reasonFourText,
            AppCompatTextView reasonOneText,
            AppCompatTextView reasonThreeText,
            AppCompatTextView reasonTwoText,
            AppCompatTextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.boxReason = boxReason;
        this.submitButton = submitButton;
        this.etReason = etReason;
        this.reasonFourText = reasonFourText;
        this.reasonOneText = reasonOneText;
        this.reasonThreeText = reasonThreeText;
        this.reasonTwoText = reasonTwoText;
        this.txtTitle = txtTitle;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
