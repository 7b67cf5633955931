package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the skills & interests screen, shared by SkillsInterestsActivity and its SkillsFragment:
 * the skills the user added and the job status chosen, saved to the profile together. The saved
 * profile is published through getProfileUpdate.
 */
public class SkillsViewModel extends ViewModel {

    private final List<RideModel> skills = new ArrayList<>();
    private final MutableLiveData<UserProfile> profileUpdate = new MutableLiveData<>();
    private Boolean freelance;
    private Boolean fullTime;

    public void setAddedSkills(List<RideModel> addedSkills) {
        skills.clear();
        if (addedSkills != null) {
            skills.addAll(addedSkills);
        }
    }

    public List<RideModel> getSkills() {
        return skills;
    }

    public void setJobStatus(boolean freelance, boolean fullTime) {
        this.freelance = freelance;
        this.fullTime = fullTime;
    }

    public LiveData<UserProfile> getProfileUpdate() {
        return profileUpdate;
    }

    /** Saves the added skills (and the job status, when one was chosen) to the user's profile. */
    public void saveSkills() {
        Map<String, Object> data = new HashMap<>();
        data.put("skill", new SkillMapper().toNames(skills));
        if (freelance != null && fullTime != null) {
            data.put("isOpenForFreelanceJob", freelance);
            data.put("isLookingFullTimeJob", fullTime);
        }
        UserInformationHelper.getInstance().updateUserData(data, "skills", (user, e) -> {
            if (e == null) {
                profileUpdate.postValue(user);
            } else {
                StaticUtils.showShortToast(e.getMessage() != null ? e.getMessage() : "Unable to save skills, please try again");
            }
        });
    }
}
