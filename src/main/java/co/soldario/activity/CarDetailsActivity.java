package co.soldario.activity;

import android.os.Bundle;

import co.soldario.R;

import unnamed.CarDetailsFragment;

/**
 * Hosts the car details form (CarDetailsFragment). Opened with an "origin" extra from a menu
 * (settings, profile, deep link), the form closes after saving; opened without one, during
 * onboarding, it goes on to the next onboarding screen.
 */
public class CarDetailsActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        CarDetailsFragment fragment = new CarDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isScreenCalledFromMenu", getIntent().hasExtra("origin"));
        fragment.setArguments(arguments);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitNowAllowingStateLoss();
    }
}
