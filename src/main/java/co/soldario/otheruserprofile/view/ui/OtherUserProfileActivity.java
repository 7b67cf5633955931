/*
 * Hosts the profile screen for another user. onCreate sets the layout and adds an
 * OtherUserProfileFragment, copying the otherProfileUserData and otherUserId string extras into
 * its arguments. Back presses are logged and then passed to that fragment.
 */
package co.soldario.otheruserprofile.view.ui;

import android.os.Bundle;

import co.soldario.R;

import unnamed.Analytics;
import unnamed.OtherUserProfileFragment;

/**
 * Activity for other users profile
 */
public class OtherUserProfileActivity extends HiltOtherUserProfileActivity {

    private OtherUserProfileFragment profileFragment;

    /***
     * Function to add user profile fragment
     */
    private void addProfileFragment() {
        profileFragment = new OtherUserProfileFragment();
        Bundle bundle = new Bundle();
        String userJson = getIntent().getStringExtra("otherProfileUserData");
        // Each extra is copied only when present, so the fragment sees an absent key rather than a
        // null value.
        if (userJson != null) {
            bundle.putString("otherProfileUserData", userJson);
        }
        String otherUserId = getIntent().getStringExtra("otherUserId");
        if (otherUserId != null) {
            bundle.putString("otherUserId", otherUserId);
        }
        profileFragment.setArguments(bundle);
        if (!isFinishing() && !profileFragment.isAdded()) {
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.profile_container, profileFragment)
                .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        Analytics.getInstance().logEventWithJson("Tap_Back_Profile", null);
        // profileFragment is assigned in onCreate, so from then on back is left to the fragment's
        // handleBack; the default back runs only if the fragment was never created.
        if (profileFragment != null) {
            profileFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_user_profile_acitivty);
        addProfileFragment();
    }
}
