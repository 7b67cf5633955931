package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Binding of the views and variables that OrganizationBinding binds.
 */
public abstract class AbstractOrganizationBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatTextView designationText;
    public final AppCompatTextView firstButton;
    public final AppCompatTextView organizationText;
    public final AppCompatTextView secondButton;
    public final AppCompatTextView viewDesignationText;
    public final AppCompatTextView viewOrganizationText;

    protected String mDesignationName;
    protected String mOrganizationName;
    protected Boolean mHideFirstButton;
    protected Boolean mHideSecondButton;
    protected ProfileNavigator mNavigator;

    protected AbstractOrganizationBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cardView,
            AppCompatTextView designationText,
            AppCompatTextView firstButton,
            AppCompatTextView organizationText,
            AppCompatTextView secondButton,
            AppCompatTextView viewDesignationText,
            AppCompatTextView viewOrganizationText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.designationText = designationText;
        this.firstButton = firstButton;
        this.organizationText = organizationText;
        this.secondButton = secondButton;
        this.viewDesignationText = viewDesignationText;
        this.viewOrganizationText = viewOrganizationText;
    }

    public abstract void setDesignationName(String DesignationName);

    public abstract void setOrganizationName(String OrganizationName);

    public abstract void setHideFirstButton(Boolean HideFirstButton);

    public abstract void setHideSecondButton(Boolean HideSecondButton);

    public abstract void setNavigator(ProfileNavigator Navigator);

    public ProfileNavigator getNavigator() {
        return mNavigator;
    }
}
