package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;
import com.google.android.material.chip.Chip;


/**
 * Binding of the views and variables that ChipEmailSuggestionBinding binds (layout adapter_work_email_suggestion).
 */
public abstract class ChipEmailSuggestionBindingBase extends ViewDataBinding {
    public final Chip chipEmailSuggestion;

    protected ChipEmailSuggestionBindingBase(Object bindingComponent, View root, int localFieldCount,
            Chip chipEmailSuggestion) {
        super(bindingComponent, root, localFieldCount);
        this.chipEmailSuggestion = chipEmailSuggestion;
    }

    public static ChipEmailSuggestionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_work_email_suggestion, root, attachToRoot);
    }

    public static ChipEmailSuggestionBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_work_email_suggestion, null, false);
    }

    public static ChipEmailSuggestionBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
