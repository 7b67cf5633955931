package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

/**
 * The profile tab: the signed-in user's details with the links to settings, profile editing,
 * LinkedIn, work email and vehicle details (ProfileNavigator). It shows the stored user again
 * whenever it comes back to the front, so edits made on those screens appear.
 */
public class ProfileFragment extends Fragment {

    private UserProfileDetailsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_user_profile_fragment, container, false);
        ProfileNavigator navigator = new ProfileNavigator((BaseAppCompatActivity) requireActivity(), true);
        binding.setNavigator(navigator);
        showLink(R.id.edit_profile_link, v -> navigator.openEditProfile());
        showLink(R.id.account_settings_link, v -> navigator.openAccountSettings());
        // "Add a profile photo" opens the profile form, whose photo the user picks there.
        binding.iconView.setOnClickListener(v -> navigator.openEditProfile());
        return binding.getRoot();
    }

    private void showLink(int id, View.OnClickListener listener) {
        View link = binding.getRoot().findViewById(id);
        link.setVisibility(View.VISIBLE);
        link.setOnClickListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        show(binding, UserInformationHelper.getInstance().getCurrentUser(), true);
    }

    /**
     * Hands a user to a profile binding with what the binding leaves to its screen: the
     * organisation card's company and designation, and whether the profile is the user's own. Only
     * one's own profile shows the card's Edit profile and Verify work email buttons and the
     * date-of-birth item. The user's photo (the full size one, else the small one) shows on
     * every profile that has one.
     */
    public static void show(UserProfileDetailsBinding binding, UserProfile user, boolean own) {
        binding.setUserProfile(user);
        ImageView photo = binding.getRoot().findViewById(R.id.ivProfile);
        boolean hasPhoto = user != null && user.hasProfilePhoto();
        photo.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        if (hasPhoto) {
            PicassoLoader.getInstance().loadInto(user.getFullImage() != null ? user.getFullImage() : user.getImageFile(), photo);
        }
        if (own) {
            binding.setIsVehicleOwner(user != null && !"RIDER".equalsIgnoreCase(user.getUserTypeAlias()));
            binding.setHasOtherLocation(true);
        }
        binding.organizationDetails.setOrganizationName(user == null ? null : user.getCompanyName());
        binding.organizationDetails.setDesignationName(user == null ? null : user.getDesignation());
        binding.organizationDetails.setHideFirstButton(!own);
        binding.organizationDetails.setHideSecondButton(!own);
    }
}
