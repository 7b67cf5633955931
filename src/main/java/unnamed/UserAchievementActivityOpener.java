/*
 * Starts UserAchievementActivity from the activity passed to open; the label is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.activity.UserAchievementActivity;

public class UserAchievementActivityOpener extends BaseActivityAction {

  private final String openerName = "UserAchievementActivityOpener";
  private Intent intent ;
  @Override
  public void open(Activity activity, String label) {
    launchActivity(activity);
  }
  private void launchActivity(Activity activity){
    // The intent is built on the first launch and reused afterwards, so its context stays the
    // first activity passed in.
    if(intent == null) {
      intent = new Intent(activity, UserAchievementActivity.class);
    }
    activity.startActivity(intent);
  }

}
