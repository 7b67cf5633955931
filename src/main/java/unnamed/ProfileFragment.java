package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
        binding.setNavigator(new ProfileNavigator((BaseAppCompatActivity) requireActivity(), true));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.setUserProfile(UserInformationHelper.getInstance().getCurrentUser());
    }
}
