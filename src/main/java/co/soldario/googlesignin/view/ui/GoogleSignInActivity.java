/*
 * Hosts one SignInFragment in the google_sign_in_container view, inflating the layout through data
 * binding and timing creation with a Firebase Performance trace that brackets the whole of
 * onCreate.
 */
package co.soldario.googlesignin.view.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import unnamed.GoogleSignInBinding;
import unnamed.SignInFragment;

public class GoogleSignInActivity extends BaseAppCompatActivity {

    private SignInFragment signInFragment;

    private void showSignInFragment(){
        if (signInFragment == null) {
            signInFragment = new SignInFragment();
        }
        // Skips the transaction while the activity is finishing or once the fragment is attached,
        // so a repeated call does not replace it again.
        if(!isFinishing() && !signInFragment.isAdded())
        {
            // commitNowAllowingStateLoss runs the replace synchronously and does not throw if
            // state was already saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.google_sign_in_container, signInFragment).commitNowAllowingStateLoss();
        }
    }
    @Override
    @AddTrace(name = "Registration_A_onCreate")
    protected void onCreate(Bundle savedInstanceState) {
        Trace myTrace;
        myTrace = FirebasePerformance.startTrace("Registration_A_onCreate");
        super.onCreate(savedInstanceState);
        GoogleSignInBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_google_sign_in);
        setContentView(binding.getRoot());
        showSignInFragment();
        myTrace.stop();
    }
}
