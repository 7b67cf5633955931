/*
 * Decides on each shouldPrompt call whether to show a prompt by counting calls in persistent
 * preferences, under keys that end in keySuffix so that instances with different suffixes keep
 * separate counters. A prompt fires when the count reaches the stored last count plus the factor,
 * and the cycle restarts once the count hits ten times the factor. launchCount is loaded when the
 * object is built and written back on calls that don't prompt and on resets. archiveLastCount and
 * resetAll move or clear the stored baseline.
 */
package unnamed;

public class RidePreferenceChecker {

    private String keySuffix;
    private int launchCount = 0;

    public RidePreferenceChecker(String keySuffix) {
        this.keySuffix = keySuffix;
        this.launchCount = PreferenceStore.getInstance().getInt("launchCount_" + this.keySuffix, 0);
    }

    private void resetCounters() {
        this.launchCount = 0;
        PreferenceStore.getInstance().putInt("launchCount_" + this.keySuffix, this.launchCount);
    }

    public boolean shouldPrompt(int launchCountFactor, boolean shouldStartOnFirstLaunch) {

        // Example with factor 3, shouldStartOnFirstLaunch true and empty preferences: calls 1 and
        // 2 save the count and return false, and call 3 matches 0+3 and returns true.
        this.launchCount++;

        int lastLaunchCountSet = PreferenceStore.getInstance().getInt("savedLaunchCount_" + this.keySuffix, 0);

        /**
         * if the number set in the database Vs new request number is not same reset all preferences
         */
        if (lastLaunchCountSet != 0 && lastLaunchCountSet != launchCountFactor) {
            PreferenceStore.getInstance().putInt("lastLaunchCount_" + this.keySuffix, 0);
            this.resetCounters();
            this.launchCount = 1;
        }

        /**
         * Store the last updated number set
         */
        PreferenceStore.getInstance().putInt("savedLaunchCount_" + this.keySuffix, launchCountFactor);

        //check first launch
        if (!shouldStartOnFirstLaunch) {
            boolean isFirstLaunch = PreferenceStore.getInstance().getBoolean("firstLaunch_" + this.keySuffix, true);
            // With shouldStartOnFirstLaunch false, the first counted call prompts and clears the
            // count, and the firstLaunch flag stops this from happening again.
            if (this.launchCount == 1 && isFirstLaunch) {
                PreferenceStore.getInstance().putBoolean("firstLaunch_" + this.keySuffix, false);
                this.resetCounters();
                return true;
            }
        }

        int nextLaunchCount = PreferenceStore.getInstance().getInt("lastLaunchCount_" + this.keySuffix, 0) + launchCountFactor;

        if (this.launchCount == nextLaunchCount) {
            if (this.launchCount == (launchCountFactor * 10)) {
                //simply reset the last launch count reset the launch count to start a new cycle
                this.resetCounters();
                PreferenceStore.getInstance().putInt("lastLaunchCount_" + this.keySuffix, 0);
            }
            return true;
        } else {
            //don't prompt and update the database with launch count
            PreferenceStore.getInstance().putInt("launchCount_" + this.keySuffix, this.launchCount);
            return false;
        }
    }

    public void resetAll() {
        this.launchCount = 0;
        PreferenceStore.getInstance().putInt("launchCount_" + this.keySuffix, this.launchCount);
        PreferenceStore.getInstance().putInt("lastLaunchCount_" + this.keySuffix, this.launchCount);
    }

    public void archiveLastCount() {
        PreferenceStore.getInstance().putInt("lastLaunchCount_" + this.keySuffix, this.launchCount);
        this.resetCounters();
    }
}
