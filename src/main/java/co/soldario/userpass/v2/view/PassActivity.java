package co.soldario.userpass.v2.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.PassFragment;

/**
 * Screen that hosts a PassFragment in R.id.home_container, passing on the "data", "origin",
 * "tripId" and "ridePreferenceId" extras it was started with.
 */
public class PassActivity extends BaseAppCompatActivity {
  private PassFragment passFragment;
  private String data;
  private String origin;
  private String ridePreferenceId;
  private String tripId;
  private Toolbar toolbar;
  private View shadowView;
  private Activity activity;

  @Override
  @AddTrace(name = "Pass_A_onCreate")
  protected void onCreate(Bundle savedInstanceState) {
    Trace trace = FirebasePerformance.startTrace("Pass_A_onCreate");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pass);
    bindViews();
    activity = this;
    // Extras must be read before the fragment is built, because addPassFragment copies these
    // fields into its arguments.
    readIntentExtras();
    addPassFragment();
    setupToolbar();
    trace.stop();
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    if (intent != null) {
      data = intent.getStringExtra("data");
      origin = intent.getStringExtra("origin");
      tripId = intent.getStringExtra("tripId");
      ridePreferenceId = intent.getStringExtra("ridePreferenceId");
    } else {
      AppUtils.showMessage("Technical Issue !!");
      finish();
    }
  }

  /**
   * @return true if the fragment is already added
   */
  private boolean addPassFragment() {
    if (passFragment == null
        && getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof PassFragment) {
      passFragment = (PassFragment) getSupportFragmentManager().findFragmentById(R.id.home_container);
    }
    if (passFragment != null && passFragment.isAdded()) {
      return true;
    }

    passFragment = new PassFragment();
    Bundle bundle = new Bundle();
    // Null values are left out of the bundle, so the fragment sees a missing key rather than a
    // null string.
    if (data != null) {
      bundle.putString("data", data);
    }
    if (origin != null) {
      bundle.putString("origin", origin);
    }
    // Unlike data and origin, empty strings are dropped here too, because TextUtils.isEmpty is
    // true for both null and "".
    if (!TextUtils.isEmpty(tripId)) {
      bundle.putString("tripId", tripId);
    }
    if (!TextUtils.isEmpty(ridePreferenceId)) {
      bundle.putString("ridePreferenceId", ridePreferenceId);
    }
    passFragment.setArguments(bundle);

    // readIntentExtras may already have called finish(), so no fragment transaction is started on
    // a finishing activity.
    if (!isFinishing()) {
      getSupportFragmentManager().beginTransaction().add(R.id.home_container, passFragment).commitAllowingStateLoss();
    }

    return false;
  }

  private void bindViews() {
    toolbar = findViewById(R.id.tool_bar);
    shadowView = findViewById(R.id.fakeShadowView);
  }

  private void setupToolbar() {
    // Looked up again even though bindViews already set this field; both read the same id.
    toolbar = findViewById(R.id.tool_bar);
    TextView txtTitle = toolbar.findViewById(R.id.txtTitle);
    txtTitle.setText("Buy Rides");
    toolbar.setBackgroundColor(ColorUtils.getColor(R.color.white));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.getNavigationIcon()
        .setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
    toolbar.setElevation(6.0f);
    shadowView.setVisibility(View.GONE);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        finish();
        break;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 500 from a child screen is passed back up with the same data and this screen
    // closes too, so the whole flow unwinds.
    if (resultCode == 500) {
      setResult(500, data);
      activity.finish();
    }
  }
}
