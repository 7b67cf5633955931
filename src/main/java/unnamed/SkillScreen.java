package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.skillsinterests.view.ui.SkillsInterestsActivity;

/**
 * Deep-link handler of SKILL and INTEREST: opens skills and interests, on the interests page when
 * made for INTEREST.
 */
public class SkillScreen extends BaseActivityAction {
    private final boolean interest;

    public SkillScreen(boolean interest) {
        this.interest = interest;
    }

    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, SkillsInterestsActivity.class);
        intent.putExtra("redirectToInterestScreen", interest);
        activity.startActivity(intent);
    }
}
