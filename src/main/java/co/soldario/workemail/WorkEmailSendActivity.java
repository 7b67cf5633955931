/*
 * Shows the screen that sends a work-email verification code. readOrigin turns the origin extra
 * into the calledFromMenu flag, and setupToolbar and showFragment both rely on that flag. onCreate
 * runs these steps inside a Firebase Performance trace. Choosing "Not Now" logs an analytics event
 * and, when online, tells the attached WorkEmailSendFragment to send the code and then to verify
 * with null. Back always finishes with result code 150.
 */
package co.soldario.workemail;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.soldario.Exception.SoldarioException;
import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import unnamed.Analytics;
import unnamed.ErrorReporter;
import unnamed.NetworkUtils;
import unnamed.SessionManager;
import unnamed.UserProfile;
import unnamed.WorkEmailSendFragment;

public class WorkEmailSendActivity extends BaseAppCompatActivity {

  private WorkEmailSendFragment verifyFragment;
  /**
   * True only when the origin is menu_work_email, wallet_work_email or update_from_profile,
   * compared case-insensitively.
   */
  private boolean calledFromMenu;

  private void readOrigin(){
    Bundle extras = getIntent().getExtras();
    if (extras != null){
      String type = extras.getString("origin");
      // A missing or unrecognised origin leaves the flag false, so the screen behaves as the
      // non-menu flow.
      if (type != null){
        if (type.equalsIgnoreCase("menu_work_email") || type.equalsIgnoreCase("wallet_work_email") || type.equalsIgnoreCase("update_from_profile")){
          calledFromMenu = true;
        }
      }
    }
  }

  private void showFragment(){

    // Picks up a fragment the fragment manager restored after recreation, so a second one is not
    // added on top.
    if (verifyFragment == null && getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof WorkEmailSendFragment) {
      verifyFragment = (WorkEmailSendFragment) getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    if (verifyFragment == null || !verifyFragment.isAdded()) {

      verifyFragment = new WorkEmailSendFragment();

      Bundle bundle = new Bundle();
      // This is the fragment's only argument; unlike the code screen, this screen passes no
      // work_email or verification_code.
      bundle.putBoolean("isScreenCalledFromMenu", calledFromMenu);
      verifyFragment.setArguments(bundle);

      getSupportFragmentManager().beginTransaction()
          .add(R.id.home_container, verifyFragment).commitAllowingStateLoss();
    }
  }

  /**
   * Relies on showFragment having set verifyFragment during onCreate.
   */
  private void submitVerification(){
    // Offline, neither fragment call runs; error 1000 is reported instead.
    if (NetworkUtils.isConnected(this)) {
      verifyFragment.sendVerificationCode();
      verifyFragment.verifyCode(null);
    } else {
      ErrorReporter.reportError(this, new SoldarioException(1000),
          true);
    }
  }

  private void trackUpdateNotNowClick() {
    Analytics.getInstance().logEvent("Update_Not_Now_Clicked", null);
  }

  public void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.tool_bar);
    toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));

    TextView tvTitle = toolbar.findViewById(R.id.txtTitle);

    tvTitle.setText(getResources().getString(R.string.verify_organisation));
    setSupportActionBar(toolbar);

    // In the menu flow the up arrow is shown and tinted black, and each step is skipped when the
    // action bar or icon is null.
    if (calledFromMenu) {
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }

      if (toolbar.getNavigationIcon() != null) {
        toolbar.getNavigationIcon()
            .setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
      }
    } else {
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(null);
      }
    }
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    // The toolbar elevation replaces the fake shadow view, which is hidden.
    View fakeShadowView = findViewById(R.id.fakeShadowView);
    toolbar.setElevation(6.0F);
    fakeShadowView.setVisibility(View.GONE);
  }

  @Override
  public void onBackPressed() {
    // Unlike the code screen, Back returns 150 whether or not the screen was opened from the menu.
    setResult(150, new Intent());
    finish();
  }

  @Override
  @AddTrace(name = "WorkEmail_A_onCreate")
  protected void onCreate(Bundle savedInstanceState) {
    // The manual trace starts before super.onCreate and stops after the fragment is added, so it
    // covers the base setup, the layout, the toolbar and the fragment transaction.
    Trace myTrace = FirebasePerformance.startTrace("WorkEmail_A_onCreate");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_work_email_send);

    readOrigin();
    setupToolbar();
    showFragment();

    myTrace.stop();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {

    // The menu with the skip item is inflated only when the screen was not opened from the menu.
    if (!calledFromMenu) {
      getMenuInflater().inflate(R.menu.menu_ride_preference, menu);
    }

    UserProfile user = SessionManager.getInstance().getCurrentUser();

    // A null skippable flag keeps the skip item; only an explicit false removes it.
    if(user.getWorkEmailVerificationSkippableAlias() != null){
      if(!user.getWorkEmailVerificationSkippableAlias()){
        menu.removeItem(R.id.skip_button);
      }
    }

    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == android.R.id.home) {
      finish();
    } else if (item.getItemId() == R.id.skip_button) {
      // This means we have clicked on "Not Now" with menu
      trackUpdateNotNowClick();
      // The analytics event is logged before the network check, so it is recorded even when
      // offline.
      submitVerification();
    }
    // Returns the superclass result whether or not a branch above handled the item.
    return super.onOptionsItemSelected(item);
  }
}
