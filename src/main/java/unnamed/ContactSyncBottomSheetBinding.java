/*
 * Data-binding base class for the contact-sync bottom sheet layout. It holds typed, non-null
 * references to its two buttons, icon, divider, container and two text views. The static inflate
 * methods turn the fragment_contact_sync_bottom_sheet layout resource into a binding object whose
 * concrete class is chosen by inflateInternal; that object supplies the view arguments to the
 * protected constructor. The three-argument inflate uses the default binding component, and the
 * four-argument form lets a caller supply its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public abstract class ContactSyncBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * super records the binding component, the root view and the number of observed local fields.
     * The seven views arrive already looked up in the inflated layout, so no findViewById happens
     * here.
     */
    protected ContactSyncBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatImageView iconImage, View divider, ConstraintLayout rootContainer, AppCompatTextView titleText, AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.divider = divider;
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static ContactSyncBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component registered with DataBindingUtil, which is null
        // when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactSyncBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The views are inflated from the layout resource; when given, root supplies layout
        // parameters, and with attachToRoot true the inflated views are also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_sync_bottom_sheet, root, attachToRoot, component);
    }
}
