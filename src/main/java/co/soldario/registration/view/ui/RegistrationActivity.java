package co.soldario.registration.view.ui;

import android.content.Intent;
import android.os.Bundle;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.RegistrationFragment;

/**
 * Hosts the registration form (RegistrationFragment). The form starts the image pick and crop
 * from this activity, so their results are handed back to it here. The intent's extras (email,
 * fName, lName, referral_code) become the form's arguments. When the form's next step returns
 * (request 150), this screen closes with result 150.
 */
public class RegistrationActivity extends BaseAppCompatActivity {

    private RegistrationFragment registrationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        registrationFragment = new RegistrationFragment();
        registrationFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, registrationFragment)
                .commitNowAllowingStateLoss();
    }

    /** Opens the gallery for the profile photo; the pick comes back to the form. */
    public void pickImageFromLibrary() {
        registrationFragment.pickImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 150) {
            // The ride preference screen, the form's last step, returned: the sign-up chain ends.
            setResult(150, new Intent());
            finish();
            return;
        }
        registrationFragment.onActivityResult(requestCode, resultCode, data);
    }
}
