/*
 * Binds a profile screen made of a scroll root, a constraint layout holding twelve included
 * sub-layouts, a progress-bar row and a terms-and-privacy row. Each setter stores its value, sets
 * one bit in mDirtyFlags under the lock and schedules a rebind. executeBindings takes and clears
 * those bits and derives card visibilities from the profile, the vehicle-owner flag and the
 * other-location flag. It then pushes values only into included bindings whose inputs changed and
 * runs every included binding. The included bindings are registered as contained, share the
 * lifecycle owner and count toward hasPendingBindings.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserProfileDetailsBinding extends UserProfileDetailsBindingBase {

    /**
     * Describes the twelve layouts included inside view slot 1, placed in binding slots 2 to 13 in
     * the order their names are listed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 18 is the total slot count: two roots, twelve includes and four id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"content_user_attributes", "layout_linkedin_connect_pending_item", "layout_profile_pending_item_photo", "layout_birthdate_pending_item", "layout_vehicle_details_pending", "content_user_organization_details", "professional_details_card", "layout_professional_profile_toggles", "empty_card_skills_details", "vehicle_information_card", "layout_skill_interest_component", "other_user_location_details"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
                new int[]{co.soldario.R.layout.content_user_attributes,
                        co.soldario.R.layout.layout_linkedin_connect_pending_item,
                        co.soldario.R.layout.layout_profile_pending_item_photo,
                        co.soldario.R.layout.layout_birthdate_pending_item,
                        co.soldario.R.layout.layout_vehicle_details_pending,
                        co.soldario.R.layout.content_user_organization_details,
                        co.soldario.R.layout.professional_details_card,
                        co.soldario.R.layout.layout_professional_profile_toggles,
                        co.soldario.R.layout.empty_card_skills_details,
                        co.soldario.R.layout.vehicle_information_card,
                        co.soldario.R.layout.layout_skill_interest_component,
                        co.soldario.R.layout.other_user_location_details});
        // Views with ids but no expressions, mapped to slots 14 to 17 so that mapBindings stores
        // them for the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.soldario.R.id.progressBarLayout, 14);
        sViewsWithIds.put(co.soldario.R.id.llTermsAndPrivacy, 15);
        sViewsWithIds.put(co.soldario.R.id.txt_terms_use, 16);
        sViewsWithIds.put(co.soldario.R.id.txt_privacy, 17);
    }
    private final ConstraintLayout mRootLayout;
    private final NestedScrollView mScrollRoot;
    /**
     * Bits 1 to 2048 mark field changes of included bindings; 0x1000 marks other location, 0x2000
     * profile, 0x4000 navigator, 0x8000 vehicle owner, 0x10000 ride state, 0x20000 user state and
     * 0x40000 full invalidate. Higher bits are derived inside executeBindings. The initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root and fills an 18-slot array: 0 is the scroll root, 1 the root
     * layout, 2 to 13 the included bindings and 14 to 17 the id-only views.
     */
    public UserProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Marks bit 1 and returns true only for field id 0, the whole-object change; other field ids
     * are ignored. The eleven handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeUserAttributes(DetailItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptySkillsCard(EmptyCardSkillsDetailsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfessionalToggles(LayoutProfessionalProfileTogglesBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrganizationDetails(AbstractOrganizationBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtherUserLocation(NeighbourUserItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBirthdatePending(LayoutBirthdatePendingItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfilePhotoPending(LayoutProfilePendingItemPhotoBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkedinConnectPending(LayoutLinkedinConnectPendingItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehicleDetailsPending(PendingItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfessionalDetailsCard(ProfessionalDetailsCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSkillInterest(LayoutSkillInterestComponentBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehicleInformationCard(VehicleInformationCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot n maps to dirty bit 2 to the power n: 0 user attributes, 1 birthdate, 2 professional
     * card, 3 toggles, 4 vehicle card, 5 skill interest, 6 organization, 7 vehicle pending, 8
     * photo, 9 LinkedIn, 10 other-user location, 11 empty skills card. Any other slot reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserAttributes((DetailItemBinding) object, fieldId);
            case 1:
                return onChangeBirthdatePending((LayoutBirthdatePendingItemBinding) object, fieldId);
            case 2:
                return onChangeProfessionalDetailsCard((ProfessionalDetailsCardBinding) object, fieldId);
            case 3:
                return onChangeProfessionalToggles((LayoutProfessionalProfileTogglesBinding) object, fieldId);
            case 4:
                return onChangeVehicleInformationCard((VehicleInformationCardBinding) object, fieldId);
            case 5:
                return onChangeSkillInterest((LayoutSkillInterestComponentBinding) object, fieldId);
            case 6:
                return onChangeOrganizationDetails((AbstractOrganizationBinding) object, fieldId);
            case 7:
                return onChangeVehicleDetailsPending((PendingItemBinding) object, fieldId);
            case 8:
                return onChangeProfilePhotoPending((LayoutProfilePendingItemPhotoBinding) object, fieldId);
            case 9:
                return onChangeLinkedinConnectPending((LayoutLinkedinConnectPendingItemBinding) object, fieldId);
            case 10:
                return onChangeOtherUserLocation((NeighbourUserItemBinding) object, fieldId);
            case 11:
                return onChangeEmptySkillsCard((EmptyCardSkillsDetailsBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner to all twelve included bindings as well as to this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.userAttributes.setLifecycleOwner(owner);
        this.linkedinConnectPending.setLifecycleOwner(owner);
        this.profilePhotoPending.setLifecycleOwner(owner);
        this.birthdatePending.setLifecycleOwner(owner);
        this.vehicleDetailsPending.setLifecycleOwner(owner);
        this.organizationDetails.setLifecycleOwner(owner);
        this.professionalDetailsCard.setLifecycleOwner(owner);
        this.professionalToggles.setLifecycleOwner(owner);
        this.emptySkillsCard.setLifecycleOwner(owner);
        this.vehicleInformationCard.setLifecycleOwner(owner);
        this.skillInterest.setLifecycleOwner(owner);
        this.otherUserLocation.setLifecycleOwner(owner);
    }

    /**
     * Bit 0x4000 is tested only by the navigator block of executeBindings. A new navigator is
     * therefore re-sent to the seven bindings that take one, without recomputing any visibility.
     */
    @Override
    public void setNavigator(ProfileNavigator navigator) {
        this.mNavigator = navigator;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        // The value and its bit are both in place before observers are notified and a rebind is
        // scheduled, so the following pass sees the new value.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 is in masks 0x42000, 0x4b000 and 0x4a000. A new profile therefore re-sends the
     * profile fields and recomputes the professional, organization, vehicle-pending, photo and
     * LinkedIn visibilities, but not the birthdate visibility.
     */
    @Override
    public void setUserProfile(UserProfile userProfile) {
        this.mUserProfile = userProfile;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is only in masks 0x4b000 and 0x49000, so it recomputes the birthdate card's
     * visibility and nothing else.
     */
    @Override
    public void setHasOtherLocation(Boolean hasOtherLocation) {
        this.mHasOtherLocation = hasOtherLocation;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 reaches the birthdate, photo and LinkedIn visibility masks and the 0x48000 block
     * that passes the boxed value on, but not the profile-only block.
     */
    @Override
    public void setIsVehicleOwner(Boolean isVehicleOwner) {
        this.mIsVehicleOwner = isVehicleOwner;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 only re-sends the ride state to the other-user location binding as its callback.
     */
    @Override
    public void setRideViewState(RideViewState viewState) {
        this.mRideViewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 only re-sends the user state to the other-user location binding.
     */
    @Override
    public void setUserViewState(UserViewState viewState) {
        this.mUserViewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * The steps run in dependency order. Profile values come first, then the owner flag, then the
     * bits derived from it that gate the birthdate, photo and LinkedIn checks. The pushes into
     * included bindings come last, because they need the finished values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter called during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean hasOtherLocation = this.mHasOtherLocation;
        UserProfile userProfile = this.mUserProfile;
        ProfileNavigator navigator = this.mNavigator;
        Boolean isVehicleOwner = this.mIsVehicleOwner;
        RideViewState rideViewState = this.mRideViewState;
        UserViewState userViewState = this.mUserViewState;
        String linkedinUrl = null;
        // Nonzero on a full invalidate or a new profile; only then are the profile fields read.
        long profileFlags = dirtyFlags & 0x42000L;
        String vehicleNumber;
        int professionalCardVisibility;
        Boolean showEmail;
        Boolean showCompany;
        String birthdate;
        String designation;
        int organizationVisibility;
        int vehicleDetailsVisibility;
        String vehicleModel;
        Boolean designationVerified;
        String companyName;
        Boolean showDesignation;
        Boolean showPhone;
        Boolean companyVerified;
        if (profileFlags != 0) {
            boolean vehicleDetailsPendingValue;
            boolean professional;
            if (userProfile != null) {
                showPhone = userProfile.getShowPhone();
                vehicleNumber = userProfile.getVehicleNumber();
                showEmail = userProfile.getShowEmail();
                showCompany = userProfile.getShowCompany();
                professional = userProfile.isProfessional();
                birthdate = userProfile.getBirthdate();
                designation = userProfile.getDesignation();
                vehicleDetailsPendingValue = userProfile.isVehicleDetailsPending();
                linkedinUrl = userProfile.getLinkedinUrl();
                companyVerified = userProfile.getCompanyVerified();
                vehicleModel = userProfile.getVehicleModel();
                designationVerified = userProfile.getDesignationVerified();
                companyName = userProfile.getCompanyName();
                showDesignation = userProfile.getShowDesignation();
            } else {
                showPhone = null;
                vehicleNumber = null;
                showEmail = null;
                showCompany = null;
                birthdate = null;
                designation = null;
                companyVerified = null;
                vehicleModel = null;
                designationVerified = null;
                companyName = null;
                showDesignation = null;
                professional = false;
                vehicleDetailsPendingValue = false;
            }
            if (profileFlags != 0) {
                if (professional) {
                    dirtyFlags = dirtyFlags | 0x1000000L | 68719476736L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000L | 34359738368L;
                }
            }
            if ((dirtyFlags & 0x42000L) != 0) {
                dirtyFlags |= vehicleDetailsPendingValue ? 268435456L : 134217728L;
            }
            // Professional profiles show the professional
            // card and hide the organization block, and the other way round.
            professionalCardVisibility = professional ? View.VISIBLE : View.GONE;
            organizationVisibility = professional ? View.GONE : View.VISIBLE;
            // Example: isVehicleDetailsPending true gives VISIBLE for the vehicle-pending card;
            // false gives GONE.
            vehicleDetailsVisibility = vehicleDetailsPendingValue ? View.VISIBLE : View.GONE;
        } else {
            companyVerified = null;
            showPhone = null;
            vehicleModel = null;
            designationVerified = null;
            companyName = null;
            showDesignation = null;
            vehicleNumber = null;
            showEmail = null;
            showCompany = null;
            birthdate = null;
            designation = null;
            professionalCardVisibility = 0;
            organizationVisibility = 0;
            vehicleDetailsVisibility = 0;
        }
        boolean vehicleOwner;
        // The owner flag is evaluated when the full-invalidate, owner, profile or other-location
        // bit is set. If the birthdate inputs changed, an owner sets 0x400000 so that
        // hasOtherLocation is read. If the photo and LinkedIn inputs changed, an owner sets
        // 0x100000000 for the photo check and a non-owner sets 0x2000000000 for the LinkedIn
        // checks.
        if ((dirtyFlags & 0x4b000L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset owner flag counts as not an
            // owner.
            vehicleOwner = ViewDataBinding.safeUnbox(isVehicleOwner);
            if ((dirtyFlags & 0x49000L) != 0) {
                if (vehicleOwner) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x4a000L) != 0) {
                if (vehicleOwner) {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x4000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000L;
                }
            }
        } else {
            vehicleOwner = false;
        }
        long notOwnerFlags = dirtyFlags & 0x2000000000L;
        boolean notVehicleOwner;
        // Reached only for non-owners, since 0x2000000000 is set only in the non-owner branch; it
        // then sets 0x4000000 so that the LinkedIn URL is read.
        if (notOwnerFlags != 0) {
            notVehicleOwner = !vehicleOwner;
            if (notOwnerFlags != 0) {
                if (notVehicleOwner) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            notVehicleOwner = false;
        }
        boolean showBirthdate;
        // hasOtherLocation is read only for owners, and a null value also unboxes to false.
        if ((dirtyFlags & 0x400000L) != 0) {
            showBirthdate = ViewDataBinding.safeUnbox(hasOtherLocation);
        } else {
            showBirthdate = false;
        }
        boolean showLinkedin = true;
        boolean showProfilePhoto;
        if ((dirtyFlags & 0x100000000L) != 0) {
            // True when the profile has no photo; a null profile counts as having none.
            showProfilePhoto = !(userProfile != null ? userProfile.hasProfilePhoto() : false);
        } else {
            showProfilePhoto = false;
        }
        long birthdateFlags = dirtyFlags & 0x49000L;
        int birthdateVisibility;
        if (birthdateFlags != 0) {
            // Birthdate card rule: visible only for an owner whose hasOtherLocation is true.
            // Example: owner true with hasOtherLocation null gives GONE, and owner false gives
            // GONE whatever hasOtherLocation holds.
            if (!vehicleOwner) {
                showBirthdate = false;
            }
            if (birthdateFlags != 0) {
                dirtyFlags |= showBirthdate ? 17179869184L : 8589934592L;
            }
            birthdateVisibility = showBirthdate ? View.VISIBLE : View.GONE;
        } else {
            birthdateVisibility = 0;
        }
        long profilePhotoFlags = dirtyFlags & 0x4a000L;
        int profilePhotoVisibility;
        if (profilePhotoFlags != 0) {
            // Photo card rule: visible only for an owner without a profile photo; non-owners get
            // GONE.
            if (!vehicleOwner) {
                showProfilePhoto = false;
            }
            if (profilePhotoFlags != 0) {
                dirtyFlags |= showProfilePhoto ? 1099511627776L : 549755813888L;
            }
            profilePhotoVisibility = showProfilePhoto ? View.VISIBLE : View.GONE;
        } else {
            profilePhotoVisibility = 0;
        }
        boolean hasLinkedinUrl;
        // For non-owners the URL is re-read from the profile, and a null URL leaves hasLinkedinUrl
        // false.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (userProfile != null) {
                linkedinUrl = userProfile.getLinkedinUrl();
            }
            hasLinkedinUrl = linkedinUrl != null;
        } else {
            hasLinkedinUrl = false;
        }
        long linkedinFlags = dirtyFlags & 0x2000000000L;
        if (linkedinFlags != 0) {
            if (!notVehicleOwner) {
                hasLinkedinUrl = false;
            }
            if (linkedinFlags != 0) {
                if (hasLinkedinUrl) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            hasLinkedinUrl = false;
        }
        boolean linkedinNotEmpty;
        // The "" comparison tests content, so an empty string read from elsewhere counts as
        // empty.
        if ((dirtyFlags & 0x100000L) != 0 && !"".equals(linkedinUrl = userProfile != null ? userProfile.getLinkedinUrl() : linkedinUrl)) {
            linkedinNotEmpty = true;
        } else {
            linkedinNotEmpty = false;
        }
        // Outside the non-owner path, or when there is no URL, the non-empty result is discarded.
        if ((dirtyFlags & 0x2000000000L) == 0 || !hasLinkedinUrl) {
            linkedinNotEmpty = false;
        }
        long linkedinVisibilityFlags = dirtyFlags & 0x4a000L;
        int linkedinVisibility;
        if (linkedinVisibilityFlags != 0) {
            // LinkedIn card rule: owners keep the default true and see the card; non-owners see it
            // only when their URL is non-null and non-empty. Example: a non-owner with a null URL
            // gets GONE.
            if (!vehicleOwner) {
                showLinkedin = linkedinNotEmpty;
            }
            if (linkedinVisibilityFlags != 0) {
                dirtyFlags |= showLinkedin ? 1073741824L : 536870912L;
            }
            linkedinVisibility = showLinkedin ? View.VISIBLE : View.GONE;
        } else {
            linkedinVisibility = 0;
        }
        // Profile-derived values reach the included bindings only on a full invalidate or a new
        // profile; an owner-flag change alone does not re-send them.
        if ((dirtyFlags & 0x42000L) != 0) {
            this.userAttributes.setUserProfile(userProfile);
            this.professionalToggles.setShowCompany(showCompany);
            this.professionalToggles.setShowDesignation(showDesignation);
            this.professionalToggles.setShowEmail(showEmail);
            this.professionalToggles.setShowPhone(showPhone);
            this.organizationDetails.getRoot().setVisibility(organizationVisibility);
            this.birthdatePending.setBirthdate(birthdate);
            this.linkedinConnectPending.setLinkedinUrl(linkedinUrl);
            this.vehicleDetailsPending.getRoot().setVisibility(vehicleDetailsVisibility);
            this.professionalDetailsCard.setCompanyName(companyName);
            this.professionalDetailsCard.setDesignation(designation);
            this.professionalDetailsCard.setCompanyVerified(companyVerified);
            this.professionalDetailsCard.setDesignationVerified(designationVerified);
            this.professionalDetailsCard.getRoot().setVisibility(professionalCardVisibility);
            this.vehicleInformationCard.setVehicleModel(vehicleModel);
            this.vehicleInformationCard.setVehicleNumber(vehicleNumber);
        }
        // The navigator goes to the seven bindings that take one; the other five included bindings
        // are not given it.
        if ((0x44000L & dirtyFlags) != 0) {
            this.organizationDetails.setNavigator(navigator);
            this.birthdatePending.setNavigator(navigator);
            this.profilePhotoPending.setNavigator(navigator);
            this.linkedinConnectPending.setNavigator(navigator);
            this.vehicleDetailsPending.setNavigator(navigator);
            this.professionalDetailsCard.setNavigator(navigator);
            this.vehicleInformationCard.setNavigator(navigator);
        }
        if ((0x50000L & dirtyFlags) != 0) {
            this.otherUserLocation.setCallback(rideViewState);
        }
        if ((0x60000L & dirtyFlags) != 0) {
            this.otherUserLocation.setUser(userViewState);
        }
        // The boxed Boolean is passed as it is, so these two bindings may receive null.
        if ((0x48000L & dirtyFlags) != 0) {
            this.birthdatePending.setIsVehicleOwner(isVehicleOwner);
            this.linkedinConnectPending.setIsVehicleOwner(isVehicleOwner);
        }
        // Guarded by the same mask that computed birthdateVisibility. Its else-branch placeholder
        // 0 equals View.VISIBLE and must not be written.
        if ((dirtyFlags & 0x49000L) != 0) {
            this.birthdatePending.getRoot().setVisibility(birthdateVisibility);
        }
        // The fixed resource strings are set only on a full invalidate, because no setter changes
        // them.
        if ((0x40000L & dirtyFlags) != 0) {
            this.profilePhotoPending.setDescription(getRoot().getResources().getString(co.soldario.R.string.upload_image_description));
            this.profilePhotoPending.setTitle(getRoot().getResources().getString(co.soldario.R.string.upload_image_title));
            this.vehicleDetailsPending.setSubtitle(getRoot().getResources().getString(co.soldario.R.string.vehicles_description));
            this.vehicleDetailsPending.setTitle(getRoot().getResources().getString(co.soldario.R.string.vehicle_details));
        }
        // Uses the 0x4a000 mask under which both visibilities were computed, so their placeholder
        // 0, which means VISIBLE, is never applied.
        if ((dirtyFlags & 0x4a000L) != 0) {
            this.profilePhotoPending.getRoot().setVisibility(profilePhotoVisibility);
            this.linkedinConnectPending.getRoot().setVisibility(linkedinVisibility);
        }
        // Every included binding runs its own pending bindings on each pass. Changes that set only
        // bits 1 to 2048 take effect here, because none of the masks above tests those bits.
        ViewDataBinding.executeBindingsOn(this.userAttributes);
        ViewDataBinding.executeBindingsOn(this.linkedinConnectPending);
        ViewDataBinding.executeBindingsOn(this.profilePhotoPending);
        ViewDataBinding.executeBindingsOn(this.birthdatePending);
        ViewDataBinding.executeBindingsOn(this.vehicleDetailsPending);
        ViewDataBinding.executeBindingsOn(this.organizationDetails);
        ViewDataBinding.executeBindingsOn(this.professionalDetailsCard);
        ViewDataBinding.executeBindingsOn(this.professionalToggles);
        ViewDataBinding.executeBindingsOn(this.emptySkillsCard);
        ViewDataBinding.executeBindingsOn(this.vehicleInformationCard);
        ViewDataBinding.executeBindingsOn(this.skillInterest);
        ViewDataBinding.executeBindingsOn(this.otherUserLocation);
    }

    /**
     * Pending when this binding has any dirty bit or any included binding reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.userAttributes.hasPendingBindings() || this.linkedinConnectPending.hasPendingBindings() || this.profilePhotoPending.hasPendingBindings() || this.birthdatePending.hasPendingBindings() || this.vehicleDetailsPending.hasPendingBindings() || this.organizationDetails.hasPendingBindings() || this.professionalDetailsCard.hasPendingBindings() || this.professionalToggles.hasPendingBindings() || this.emptySkillsCard.hasPendingBindings() || this.vehicleInformationCard.hasPendingBindings() || this.skillInterest.hasPendingBindings() || this.otherUserLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x40000 is part of each input-bit mask in executeBindings, so the next pass recomputes and
     * re-sends everything; the included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 262144;
        }
        this.userAttributes.invalidateAll();
        this.linkedinConnectPending.invalidateAll();
        this.profilePhotoPending.invalidateAll();
        this.birthdatePending.invalidateAll();
        this.vehicleDetailsPending.invalidateAll();
        this.organizationDetails.invalidateAll();
        this.professionalDetailsCard.invalidateAll();
        this.professionalToggles.invalidateAll();
        this.emptySkillsCard.invalidateAll();
        this.vehicleInformationCard.invalidateAll();
        this.skillInterest.invalidateAll();
        this.otherUserLocation.invalidateAll();
        requestRebind();
    }

    /**
     * Casts the mapped slots to their types for the base class. The 12 is the local field count,
     * matching cases 0 to 11 of onFieldChange.
     */
    private UserProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12, (DetailItemBinding) bindings[2], (EmptyCardSkillsDetailsBinding) bindings[10], (LayoutProfessionalProfileTogglesBinding) bindings[9], (LinearLayout) bindings[15], (AbstractOrganizationBinding) bindings[7], (NeighbourUserItemBinding) bindings[13],
                (LayoutBirthdatePendingItemBinding) bindings[5], (LayoutProfilePendingItemPhotoBinding) bindings[4], (LayoutLinkedinConnectPendingItemBinding) bindings[3], (PendingItemBinding) bindings[6], (ProfessionalDetailsCardBinding) bindings[8], (LinearLayout) bindings[14], (LayoutSkillInterestComponentBinding) bindings[12],
                (TextView) bindings[17], (TextView) bindings[16], (VehicleInformationCardBinding) bindings[11]);
        // Each included binding is registered as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.userAttributes);
        setContainedBinding(this.emptySkillsCard);
        setContainedBinding(this.professionalToggles);
        this.mScrollRoot = (NestedScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setContainedBinding(this.organizationDetails);
        setContainedBinding(this.otherUserLocation);
        setContainedBinding(this.birthdatePending);
        setContainedBinding(this.profilePhotoPending);
        setContainedBinding(this.linkedinConnectPending);
        setContainedBinding(this.vehicleDetailsPending);
        setContainedBinding(this.professionalDetailsCard);
        setContainedBinding(this.skillInterest);
        setContainedBinding(this.vehicleInformationCard);
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first pass, which binds everything.
        invalidateAll();
    }
}
