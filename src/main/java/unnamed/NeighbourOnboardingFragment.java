package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.soldario.R;

import java.util.HashMap;
import java.util.Map;

/**
 * sMeet's own onboarding, shown by NeighbourMasterFragment until the user has completed it: the
 * sMeet intro over the skills screen. Its meet-people button stores sNeighbourOnboardingComplete on
 * the user and then tells the CompletionListener.
 */
public class NeighbourOnboardingFragment extends Fragment {

    private CompletionListener completionListener;

    /** Told once the user's completed onboarding is stored. */
    public interface CompletionListener {
        void onOnboardingComplete();
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutSneighbourIntroBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NeighbourSkillsFragment skillsFragment = new NeighbourSkillsFragment();
        skillsFragment.setListener(this::completeOnboarding);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.neighbour_home_container, skillsFragment)
                .commitNowAllowingStateLoss();
    }

    private void completeOnboarding() {
        Map<String, Object> data = new HashMap<>();
        data.put("sNeighbourOnboardingComplete", true);
        UserInformationHelper.getInstance().updateUserData(data, "sNeighbourOnboarding", (user, e) -> {
            if (e != null) {
                StaticUtils.showShortToast(e.getMessage());
            } else if (completionListener != null) {
                completionListener.onOnboardingComplete();
            }
        });
    }
}
