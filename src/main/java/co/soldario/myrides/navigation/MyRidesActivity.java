/*
 * Hosts MyRidesFragment in the home container and reports back to its caller through result code
 * 500 rather than through normal navigation. onCreate reads the extras first, because
 * showRidesFragment copies screenName and redirectToRecurring into the fragment arguments. Leaving
 * through the up button, or through back when the isFromRideUpdate extra is set, returns the
 * fragment's trip id and user type. The post button instead returns a request to create a new
 * ride. The whole of onCreate is measured by a Firebase Performance trace.
 */
package co.soldario.myrides.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import unnamed.MyRidesFragment;

/**
 * Activity that hosts the my rides list.
 */
public class MyRidesActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private MyRidesFragment ridesFragment;

    private Handler handler = new Handler(Looper.getMainLooper());
    private String screenName;
    private Activity hostActivity;
    private boolean redirectToRecurring = false;
    /**
     * When true, back returns the fragment's trip to the caller instead of running the default
     * back handling.
     */
    private boolean isFromRideUpdate = false;

    @Override
    @AddTrace(name = "MyRides_A_onCreate")
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and stops once the fragment transaction is
        // scheduled, so it covers layout inflation and setup.
        Trace myRidesView = FirebasePerformance.startTrace("MyRides_A_onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ride_v2);
        hostActivity = this;
        readExtras();
        showRidesFragment();
        myRidesView.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finishWithTrip();
        }

        // The super call still runs after finishWithTrip, so the default handling also sees the
        // selected item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This method is responsible for reading extras
     */
    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            screenName = bundle.getString("screenName");
            // Both flags default to false when the key is missing, and stay false when the intent
            // has no extras at all.
            redirectToRecurring = bundle.getBoolean("redirectToRecurring", false);
            isFromRideUpdate = bundle.getBoolean("isFromRideUpdate", false);
        }
    }

    /**
     * This method is responsible for showing the rides fragment.
     * Returns true when it is already added.
     */
    private boolean showRidesFragment() {
        // After recreation the fragment manager can already hold a MyRidesFragment in the
        // container; reusing it avoids adding a second copy on top of it.
        if (ridesFragment == null && getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof MyRidesFragment) {
            ridesFragment = (MyRidesFragment) getSupportFragmentManager().findFragmentById(R.id.home_container);
        }
        if (ridesFragment != null && ridesFragment.isAdded()) {
            return true;
        }

        // isItemClickEnable is always true here, and screenName is put only when an extra supplied
        // it.
        ridesFragment = new MyRidesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isItemClickEnable", true);
        if (screenName != null) {
            bundle.putString("screenName", screenName);
        }
        bundle.putBoolean("redirectToRecurring", redirectToRecurring);
        ridesFragment.setArguments(bundle);
        if (!isFinishing()) {
            // add with commitAllowingStateLoss schedules the transaction rather than running it
            // immediately, and the transaction is skipped once the activity is finishing.
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, ridesFragment)
                    .commitAllowingStateLoss();
        }
        return false;
    }

    /**
     * This method is responsible for finishing current activity and returning the trip as result
     */
    private void finishWithTrip() {
        Intent intent = new Intent();
        setResult(500, intent);
        // tripId is put as null when no fragment has been created.
        intent.putExtra("tripId", ridesFragment != null ? ridesFragment.getTripId() : null);
        intent.putExtra("userType", ridesFragment.getUserType());
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isFromRideUpdate) {
            finishWithTrip();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This method is responsible for finishing current activity with a request to create a new ride
     */
    private void finishWithNewRide() {
        Intent intent = new Intent();
        setResult(500, intent);
        // createNewRide set to true and editRide set to false tell this result apart from the trip
        // result, which uses the same code 500.
        intent.putExtra("createNewRide", true);
        intent.putExtra("editRide", false);
        finish();
    }


    /**
     * This method is responsible for handling clicks
     */
    @Override
    public void onClick(View view) {

        // Only the post button is handled; clicks on any other id have no effect.
        switch (view.getId()) {

            case R.id.post_btn_myrides:
                finishWithNewRide();
                break;
        }
    }
}
