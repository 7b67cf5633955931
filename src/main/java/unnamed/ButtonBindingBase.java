package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.soldario.R;


/**
 * Binding of the views and variables that ConstraintButtonsBinding binds (layout dialog_background_location_permission).
 */
public abstract class ButtonBindingBase extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final Button txtBtn;
    public final Button txtBtn1;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    protected String firstButtonText;
    protected String secondButtonText;
    protected String subtitle;
    protected String title;

    protected ButtonBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout constraintLayout,
            Button txtBtn,
            Button txtBtn1,
            AppCompatTextView subtitleText,
            AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.txtBtn = txtBtn;
        this.txtBtn1 = txtBtn1;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setFirstButtonText(String firstButtonText);

    public abstract void setSecondButtonText(String secondButtonText);

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public static ButtonBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_background_location_permission, root, attachToRoot);
    }

    public static ButtonBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_background_location_permission, null, false);
    }

    public static ButtonBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
