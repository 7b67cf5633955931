/*
 * Hosts a ReviewFragment built from the launching intent's extras. It keeps "isReviewScreenOpen"
 * true in PreferenceStore while the screen is alive. Both finish and onDestroy reset the flag to
 * false, so it is cleared whichever path ends the screen. Back presses are ignored.
 */
package co.soldario.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.soldario.R;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import unnamed.PreferenceStore;
import unnamed.ReviewFragment;

public class ReviewActivity extends ReviewActivityInjectorBase {
    private View progressView;

    @Override
    public void finish() {
        PreferenceStore.getInstance().putBoolean("isReviewScreenOpen", false);
        super.finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    @AddTrace(name = "Review_A_onCreate")
    protected void onCreate(Bundle bundle) {
        Trace fp = FirebasePerformance.startTrace("Review_A_onCreate");
        super.onCreate(bundle);
        setContentView(R.layout.activity_review);
        this.progressView = findViewById(R.id.viewProgress);
        Bundle arguments = getIntent().getExtras();
        // Without extras no fragment is added and the container stays empty, but the open flag is
        // still set.
        if (arguments != null) {
            Fragment reviewFragment = new ReviewFragment();
            reviewFragment.setArguments(arguments);
            if (!isFinishing()) {
                getSupportFragmentManager().beginTransaction().add(R.id.home_container, reviewFragment).commitAllowingStateLoss();
            }
        }
        PreferenceStore.getInstance().putBoolean("isReviewScreenOpen", true);
        fp.stop();
    }

    @Override
    protected void onDestroy() {
        PreferenceStore.getInstance().putBoolean("isReviewScreenOpen", false);
        super.onDestroy();
    }
}
