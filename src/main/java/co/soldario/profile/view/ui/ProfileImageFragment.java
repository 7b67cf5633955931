package co.soldario.profile.view.ui;

import android.content.Intent;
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

import unnamed.AddPhotoListener;
import unnamed.ProfileFragment;
import unnamed.ProfileNavigator;
import unnamed.UserInformationHelper;
import unnamed.UserProfileDetailsBinding;

/**
 * The user's own profile with its photo. Tapping the photo, or the prompt to add one, picks a new
 * one from the gallery (request 501 of SelfProfileActivity, which crops and uploads it); refresh
 * shows the stored user and photo again after a change.
 */
public class ProfileImageFragment extends Fragment {

    private UserProfileDetailsBinding binding;
    private AddPhotoListener addPhotoListener;

    /** The host told of photo taps; without one the fragment picks from the gallery itself. */
    public void setAddPhotoListener(AddPhotoListener listener) {
        this.addPhotoListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_user_profile_fragment, container, false);
        binding.setNavigator(new ProfileNavigator((BaseAppCompatActivity) requireActivity(), true));
        binding.iconView.setOnClickListener(v -> pickPhoto());
        binding.getRoot().findViewById(R.id.ivProfile).setOnClickListener(v -> pickPhoto());
        refresh();
        return binding.getRoot();
    }

    private void pickPhoto() {
        if (addPhotoListener != null) {
            addPhotoListener.onAddPhotoClicked();
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        requireActivity().startActivityForResult(pick, 501);
    }

    /** Shows the stored user again, with their photo (the full size one, else the small one). */
    public void refresh() {
        if (binding != null) {
            ProfileFragment.show(binding, UserInformationHelper.getInstance().getCurrentUser(), true);
        }
    }
}
