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


/**
 * Binding of the views and variables that SneighbourDialogBinding binds (layout layout_sneighbour_intro_right).
 */
public abstract class ViewBindingBase2 extends ViewDataBinding {
    public final ConstraintLayout sneighbourDialogCardView;
    public final AppCompatTextView tvsLable;
    public final AppCompatTextView txtIntroDescription;
    public final AppCompatTextView txtIntroTitle;

    protected ViewBindingBase2(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout sneighbourDialogCardView,
            AppCompatTextView tvsLable,
            AppCompatTextView txtIntroDescription,
            AppCompatTextView txtIntroTitle) {
        super(bindingComponent, root, localFieldCount);
        this.sneighbourDialogCardView = sneighbourDialogCardView;
        this.tvsLable = tvsLable;
        this.txtIntroDescription = txtIntroDescription;
        this.txtIntroTitle = txtIntroTitle;
    }

    public static ViewBindingBase2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_sneighbour_intro_right, root, attachToRoot);
    }

    public static ViewBindingBase2 inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_sneighbour_intro_right, null, false);
    }

    public static ViewBindingBase2 bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
