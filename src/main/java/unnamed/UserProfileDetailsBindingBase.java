package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included layouts, views and variables that UserProfileDetailsBinding binds
 * (layout content_user_profile_fragment).
 */
public abstract class UserProfileDetailsBindingBase extends ViewDataBinding {
    public final DetailItemBinding userAttributes;
    public final EmptyCardSkillsDetailsBinding emptySkillsCard;
    public final LayoutProfessionalProfileTogglesBinding professionalToggles;
    public final LinearLayout llTermsAndPrivacy;
    public final AbstractOrganizationBinding organizationDetails;
    public final NeighbourUserItemBinding otherUserLocation;
    public final LayoutBirthdatePendingItemBinding birthdatePending;
    public final LayoutProfilePendingItemPhotoBinding profilePhotoPending;
    public final LayoutLinkedinConnectPendingItemBinding linkedinConnectPending;
    public final PendingItemBinding vehicleDetailsPending;
    public final ProfessionalDetailsCardBinding professionalDetailsCard;
    public final LinearLayout progressBarLayout;
    public final LayoutSkillInterestComponentBinding skillInterest;
    public final TextView txtPrivacy;
    public final TextView txtTermsUse;
    public final VehicleInformationCardBinding vehicleInformationCard;
    /** The profile photo prompt (root of the included layout_profile_pending_item_photo). */
    public final View iconView;

    protected ProfileNavigator mNavigator;
    protected UserProfile mUserProfile;
    protected Boolean mHasOtherLocation;
    protected Boolean mIsVehicleOwner;
    protected RideViewState mRideViewState;
    protected UserViewState mUserViewState;

    protected UserProfileDetailsBindingBase(Object bindingComponent, View root, int localFieldCount,
            DetailItemBinding userAttributes,
            EmptyCardSkillsDetailsBinding emptySkillsCard,
            LayoutProfessionalProfileTogglesBinding professionalToggles,
            LinearLayout llTermsAndPrivacy,
            AbstractOrganizationBinding organizationDetails,
            NeighbourUserItemBinding otherUserLocation,
            LayoutBirthdatePendingItemBinding birthdatePending,
            LayoutProfilePendingItemPhotoBinding profilePhotoPending,
            LayoutLinkedinConnectPendingItemBinding linkedinConnectPending,
            PendingItemBinding vehicleDetailsPending,
            ProfessionalDetailsCardBinding professionalDetailsCard,
            LinearLayout progressBarLayout,
            LayoutSkillInterestComponentBinding skillInterest,
            TextView txtPrivacy,
            TextView txtTermsUse,
            VehicleInformationCardBinding vehicleInformationCard) {
        super(bindingComponent, root, localFieldCount);
        this.userAttributes = userAttributes;
        this.emptySkillsCard = emptySkillsCard;
        this.professionalToggles = professionalToggles;
        this.llTermsAndPrivacy = llTermsAndPrivacy;
        this.organizationDetails = organizationDetails;
        this.otherUserLocation = otherUserLocation;
        this.birthdatePending = birthdatePending;
        this.profilePhotoPending = profilePhotoPending;
        this.linkedinConnectPending = linkedinConnectPending;
        this.vehicleDetailsPending = vehicleDetailsPending;
        this.professionalDetailsCard = professionalDetailsCard;
        this.progressBarLayout = progressBarLayout;
        this.skillInterest = skillInterest;
        this.txtPrivacy = txtPrivacy;
        this.txtTermsUse = txtTermsUse;
        this.vehicleInformationCard = vehicleInformationCard;
        this.iconView = profilePhotoPending.getRoot();
    }

    public abstract void setNavigator(ProfileNavigator navigator);

    public abstract void setUserProfile(UserProfile userProfile);

    public abstract void setHasOtherLocation(Boolean hasOtherLocation);

    public abstract void setIsVehicleOwner(Boolean isVehicleOwner);

    public abstract void setRideViewState(RideViewState rideViewState);

    public abstract void setUserViewState(UserViewState userViewState);
}
