package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * This class represents binding apis with input form UI for adding user's date of birth.
 *
 * @see #button
 */
public abstract class FragmentAddDateOfBirthBinding extends ViewDataBinding {

    /**
     * The constructor's parameter names differ from the field names. startIcon takes saveImageView
     * and endIcon takes backImageIcon.
     */
    public final Button button;

    public final ConstraintLayout container;

    public final AppCompatImageView endIcon;

    public final AppCompatImageView startIcon;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView hintView;

    /**
     * Stored by the generated setClickListener so the layout's click expressions can use it.
     */
    protected View.OnClickListener clickListener;

    protected FragmentAddDateOfBirthBinding(Object _bindingComponent, View root, int _localFieldCount,
                                            Button dateOfBirthButton, ConstraintLayout dateOfBirthContainer,
                                            AppCompatImageView saveImageView, AppCompatImageView backImageIcon,
                                            AppCompatTextView dateOfBirthPromptText,
                                            AppCompatTextView contentText, AppCompatTextView ageErrorHint) {
        super(_bindingComponent, root, _localFieldCount);
        this.button = dateOfBirthButton;
        this.container = dateOfBirthContainer;
        this.startIcon = saveImageView;
        this.endIcon = backImageIcon;
        this.titleView = dateOfBirthPromptText;
        this.subtitleView = contentText;
        this.hintView = ageErrorHint;
    }

    /**
     * The method sets the onClick listener for this binding implementation.
     *
     * @param listener
     * @see #clickListener
     */
    public abstract void setClickListener(View.OnClickListener listener);

    /**
     * The method inflates binding object with {@code R.layout.fragment_add_date_of_birth} xml.
     *
     * @param inflater
     * @param container
     * @param attachToParent
     * @return {@linkplain FragmentAddDateOfBirthBinding}
     * @see #inflate(LayoutInflater, ViewGroup, boolean, Object)
     */
    public static FragmentAddDateOfBirthBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The method inflates binding object with {@code R.layout.fragment_add_date_of_birth} xml.
     *
     * @param inflater
     * @param container
     * @param attachToParent
     * @return {@linkplain FragmentAddDateOfBirthBinding}
     */
    @Deprecated
    public static FragmentAddDateOfBirthBinding inflate(LayoutInflater inflater, ViewGroup container,
                                                        boolean attachToParent, Object bindingComponent) {
        FragmentAddDateOfBirthBinding binding =
                ViewDataBinding.inflateInternal(inflater,
                        R.layout.fragment_add_date_of_birth, container, attachToParent, bindingComponent);

        return binding;
    }
}
