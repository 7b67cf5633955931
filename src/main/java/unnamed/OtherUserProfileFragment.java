package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import co.soldario.R;

/**
 * Another user's profile (a co-rider, chat partner or sMeet match). The user comes as JSON in
 * the "otherProfileUserData" argument, or else is fetched by "otherUserId". Back closes the
 * screen with result 650.
 */
public class OtherUserProfileFragment extends Fragment {

    private UserProfileDetailsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_user_profile_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        String userJson = arguments.getString("otherProfileUserData");
        if (userJson != null) {
            ProfileFragment.show(binding, new Gson().fromJson(userJson, UserProfile.class), false);
        } else if (arguments.getString("otherUserId") != null) {
            UserInformationHelper.getInstance().fetchUserById(arguments.getString("otherUserId"), (user, e) -> {
                if (e != null) {
                    StaticUtils.showShortToast(e.getMessage());
                } else if (isAdded()) {
                    ProfileFragment.show(binding, user, false);
                }
            });
        }
    }

    /** Closes the profile, telling the caller with result 650. */
    public void handleBack() {
        requireActivity().setResult(650, new Intent());
        requireActivity().finish();
    }
}
