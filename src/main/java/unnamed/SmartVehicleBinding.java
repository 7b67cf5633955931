/*
 * Binds one vehicle card: an image slider, title, subtitle and detail texts, three buttons and an
 * included user-details binding. setVehicle and setShowDetails store a variable, set its dirty bit
 * and request a rebind. executeBindings then applies only the groups whose bits are set, always
 * including the full-bind bit 0x8. Vehicle data drives the texts, images and user details, and
 * showDetails drives which buttons are visible.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.denzcoskun.imageslider.ImageSlider;

import java.util.ArrayList;

public class SmartVehicleBinding extends VehicleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots; the inner constraint layout in slot 1 holds the included user-details layout
        // in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                1
                , new String[]{"smart_layout_vehicle_user_details"}
                , new int[]{9}
                , new int[]{R.layout.smart_layout_vehicle_user_details});
        // No views are found by id; every bound view here is located by its layout tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final CardView cardView;
    @NonNull
    private final ConstraintLayout constraintLayout;
    private long dirtyFlags = -1L;

    public SmartVehicleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SmartVehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the included user-details binding, handled as
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1,
                (AppCompatButton) bindings[6],
                (AppCompatButton) bindings[8],
                (AppCompatButton) bindings[7],
                (ImageSlider) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (FragmentRideDetailBinding) bindings[9]
        );
        // Clears the layout tags used only to find these views during mapBindings.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.imageSlider.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.detailText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setContainedBinding(this.userDetails);
        this.setRootTag(root);
        // Sets the full-bind bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while own bits are set or the included user-details binding still has pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (userDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of both masks 0xa and 0xc, so this single bit makes the next pass
            // rebind every view.
            dirtyFlags = 0x8L;
        }
        userDetails.invalidateAll();
        requestRebind();
    }

    private boolean onChangeUserDetails(FragmentRideDetailBinding UserDetails, int fieldId) {
        // Only field id 0 marks bit 0x1; other ids return false and leave the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserDetails((FragmentRideDetailBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setShowDetails(@Nullable Boolean ShowDetails) {
        // Sets bit 0x4, which only the button mask 0xc reads.
        this.mShowDetails = ShowDetails;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setVehicle(@Nullable VehicleDetailsModel Vehicle) {
        // Sets bit 0x2, which only the vehicle mask 0xa reads.
        this.mVehicle = Vehicle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter called during this pass marks fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VehicleDetailsModel vehicle = this.mVehicle;
        java.lang.Boolean showDetails = this.mShowDetails;
        ArrayList<VehicleImage> vehicleImages = null;
        SellerInfo vehicleSellerInfo = null;
        UserData vehicleUserData = null;
        String vehicleTitle = null;
        String vehicleSubtitle = null;
        String vehicleDetail = null;
        String vehicleName = null;
        boolean vehicleImagesNotNull = false;
        int titleTextVisibility = 0;
        int subtitleTextVisibility = 0;
        int detailTextVisibility = 0;
        // 0xa means the vehicle changed (0x2) or a full bind (0x8); only then are the vehicle's
        // fields read and the text, slider and user-details views written.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null vehicle every field stays null, so all three texts and the slider end up
            // GONE.
            if (vehicle != null) {
                vehicleImages = vehicle.getImages();
                vehicleSellerInfo = vehicle.getSellerInfo();
                vehicleTitle = vehicle.getTitle();
                vehicleSubtitle = vehicle.getSubtitle();
                vehicleUserData = vehicle.getUserData();
                vehicleName = vehicle.getName();
                vehicleDetail = vehicle.getDetail();
            }
            vehicleImagesNotNull = (vehicleImages) != (null);
            boolean vehicleTitleEmpty = TextUtils.isEmpty(vehicleTitle);
            boolean vehicleSubtitleEmpty = TextUtils.isEmpty(vehicleSubtitle);
            boolean vehicleDetailEmpty = TextUtils.isEmpty(vehicleDetail);
            // The bits from 0x10 upward only record which branch was taken in this local copy; of
            // them, only 0x8000 is read again, for the slider.
            if ((dirtyFlags & 0xaL) != 0) {
                if (vehicleImagesNotNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (vehicleTitleEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (vehicleSubtitleEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (vehicleDetailEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // TextUtils.isEmpty treats null and a zero-length string alike: either gives GONE,
            // while any other title gives VISIBLE.
            titleTextVisibility = vehicleTitleEmpty ? View.GONE : View.VISIBLE;
            subtitleTextVisibility = vehicleSubtitleEmpty ? View.GONE : View.VISIBLE;
            detailTextVisibility = vehicleDetailEmpty ? View.GONE : View.VISIBLE;
        }
        int firstButtonVisibility = 0;
        int otherButtonsVisibility = 0;
        // 0xc means showDetails changed (0x4) or a full bind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showDetails shows the first
            // button and hides the other two.
            boolean showDetailsUnboxed = ViewDataBinding.safeUnbox(showDetails);
            if ((dirtyFlags & 0xcL) != 0) {
                if (showDetailsUnboxed) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (showDetailsUnboxed) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The first button and the other two are
            // always shown exclusively.
            firstButtonVisibility = showDetailsUnboxed ? View.GONE : View.VISIBLE;
            otherButtonsVisibility = showDetailsUnboxed ? View.VISIBLE : View.GONE;
        }
        boolean hasImages = false;
        // 0x8000 is set above only when the list is non-null. Example: three images give hasImages
        // true; an empty list gives false, so the slider is GONE.
        if ((dirtyFlags & 0x8000L) != 0
                && (vehicleImages != null ? vehicleImages.size() : 0) > 0) {
            hasImages = true;
        }
        int imageSliderVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            if (!vehicleImagesNotNull) {
                hasImages = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasImages) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            imageSliderVisibility = hasImages ? View.VISIBLE : View.GONE;
        }
        // Each group is written only when its mask is dirty; a showDetails change alone leaves the
        // texts, slider and user details untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.firstButton.setVisibility(firstButtonVisibility);
            this.secondButton.setVisibility(otherButtonsVisibility);
            this.thirdButton.setVisibility(otherButtonsVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            StringBindingAdapter.setImages(imageSlider, vehicleImages);
            this.imageSlider.setVisibility(imageSliderVisibility);
            TextViewBindingAdapter.setText(detailText, vehicleDetail);
            this.detailText.setVisibility(detailTextVisibility);
            TextViewBindingAdapter.setText(subtitleText, vehicleSubtitle);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            TextViewBindingAdapter.setText(titleText, vehicleTitle);
            this.titleText.setVisibility(titleTextVisibility);
            // The vehicle's name, user data and seller info become the included binding's
            // variables, which it applies in executeBindingsOn below.
            this.userDetails.setName(vehicleName);
            this.userDetails.setUserData(vehicleUserData);
            this.userDetails.setRideData(vehicleSellerInfo);
        }
        // Runs on every pass, so changes inside the included binding are applied even when neither
        // mask matched.
        executeBindingsOn(userDetails);
    }
}
// flag mapping
//   flag 0 (0x1L): userDetails
//   flag 1 (0x2L): vehicle
//   flag 2 (0x4L): showDetails
//   flag 3 (0x8L): null
// end
