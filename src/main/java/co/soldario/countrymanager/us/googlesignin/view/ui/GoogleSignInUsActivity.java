/*
 * Shows the sign-in screen by inflating the data-bound layout and placing a GoogleSignInFragment
 * in its container, passing along the optional "origin" extra, all timed inside a Firebase
 * Performance trace.
 */
package co.soldario.countrymanager.us.googlesignin.view.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import unnamed.GoogleSignInBinding;
import unnamed.GoogleSignInFragment;

public class GoogleSignInUsActivity extends BaseAppCompatActivity {

    private GoogleSignInFragment googleSignInFragment;

    private void addSignInFragment() {
        // The null check means each activity instance builds the fragment at most once; "origin"
        // is copied only when the launching intent carries it.
        if (googleSignInFragment == null) {
            Bundle bundle = new Bundle();
            if (getIntent().hasExtra("origin")) {
                bundle.putString("origin", getIntent().getStringExtra("origin"));
            }
            googleSignInFragment = new GoogleSignInFragment();
            googleSignInFragment.setArguments(bundle);
            // The synchronous commit attaches the fragment before onCreate returns, and it still
            // runs if state was already saved.
            if (!isFinishing() && !googleSignInFragment.isAdded())
                getSupportFragmentManager().beginTransaction().replace(R.id.google_sign_in_container, googleSignInFragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    @AddTrace(name = "Registration_A_onCreate")
    protected void onCreate(Bundle savedInstanceState) {
        // The trace covers the superclass setup, the layout inflation and the fragment commit.
        Trace myTrace = FirebasePerformance.startTrace("Registration_A_onCreate");
        super.onCreate(savedInstanceState);
        GoogleSignInBinding googleSignInBinding = DataBindingUtil.setContentView(this, R.layout.activity_google_sign_in);
        addSignInFragment();
        googleSignInBinding.getRoot();
        myTrace.stop();
    }
}
