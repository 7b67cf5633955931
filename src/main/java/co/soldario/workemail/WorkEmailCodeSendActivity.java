/*
 * Shows the screen where the user enters a work-email verification code. onCreate reads the intent
 * extras, sets up the toolbar and then attaches a WorkEmailCodeFragment to home_container, in that
 * order. The calledFromMenu flag decides whether the up arrow shows, whether the skip menu is
 * inflated and what result Back returns. Skipping while online opens HomeActivity with request
 * code 150; skipping while offline reports an error instead.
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
import co.soldario.home.HomeActivity;

import unnamed.ErrorReporter;
import unnamed.NetworkUtils;
import unnamed.SessionManager;
import unnamed.UserProfile;
import unnamed.WorkEmailCodeFragment;

public class WorkEmailCodeSendActivity extends Hilt_WorkEmailActivity {

  /**
   * Read from the isScreenCalledFromMenu extra; it stays false when there are no extras.
   */
  private boolean calledFromMenu;
  private WorkEmailCodeFragment emailFragment;
  /**
   * Stays null when the extra is absent; the fragment then receives no verification_code argument.
   */
  private String verificationCode;


  private void readExtras(){
    Bundle extras = getIntent().getExtras();
    if (extras != null){
      calledFromMenu = extras.getBoolean("isScreenCalledFromMenu");
      verificationCode = extras.getString("verification_code");
    }
  }

  private void showFragment(){

    // After recreation the fragment manager has already restored the fragment, so it is reused
    // here instead of stacking a second copy on the container.
    if (emailFragment == null
        && getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof WorkEmailCodeFragment) {
      emailFragment = (WorkEmailCodeFragment) getSupportFragmentManager().findFragmentById(R.id.home_container);
    }
    // A new fragment is added on a first launch, or when the held fragment is not attached.
    if (emailFragment == null || !emailFragment.isAdded()) {

      emailFragment = new WorkEmailCodeFragment();

      Bundle bundle = new Bundle();
      // Both keys carry the same calledFromMenu value.
      bundle.putBoolean("work_email", calledFromMenu);
      bundle.putBoolean("isScreenCalledFromMenu", calledFromMenu);
      if (verificationCode != null) {
        bundle.putString("verification_code", verificationCode);
      }
      emailFragment.setArguments(bundle);

      getSupportFragmentManager().beginTransaction()
          .add(R.id.home_container, emailFragment).commitAllowingStateLoss();
    }
  }

  private void openHome(){
    Intent homeIntent = new Intent(this, HomeActivity.class);
    startActivityForResult(homeIntent, 150);
  }

  public void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.tool_bar);
    toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));

    TextView tvTitle = toolbar.findViewById(R.id.txtTitle);

    tvTitle.setText("Verify Email Code");
    setSupportActionBar(toolbar);

    // From the menu, the up arrow is shown and tinted black; otherwise the up indicator is
    // removed.
    if (calledFromMenu) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
    } else {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      getSupportActionBar().setHomeAsUpIndicator(null);
    }
    // The default title is hidden because txtTitle shows the text.
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    View fakeShadowView = findViewById(R.id.fakeShadowView);
    // The toolbar's own elevation provides the shadow, so the fake shadow view is hidden.
    toolbar.setElevation(6.0F);
    fakeShadowView.setVisibility(View.GONE);
  }

  @Override
  public void onBackPressed() {
    // Only the non-menu flow gives the caller result code 150; from the menu, the activity
    // finishes with the default cancelled result.
    if (!calledFromMenu) {
      setResult(150, new Intent());
      finish();
    } else {
      finish();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView( R.layout.activity_work_email_code_send);

    readExtras();
    setupToolbar();
    showFragment();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The skip item exists only outside the menu flow; removing a missing item later is a no-op.
    if (!calledFromMenu) {
      getMenuInflater().inflate(R.menu.menu_ride_preference, menu);
    }

    UserProfile user = SessionManager.getInstance().getCurrentUser();
    // A null flag leaves the skip item in place; only an explicit false removes it.
    if (user.getWorkEmailVerificationSkippableAlias() != null) {
      if (!user.getWorkEmailVerificationSkippableAlias()) {
        menu.removeItem(R.id.skip_button);
      }
    }

    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == android.R.id.home) {
      finish();
    } else if (item.getItemId() == R.id.skip_button) {

      // The connectivity check comes first, so with no network neither the loading view nor
      // HomeActivity starts, and error 1000 is reported.
      if (NetworkUtils.isConnected(this)) {
        showLoadingView();
        openHome();
      } else {
        ErrorReporter.reportError(this, new SoldarioException(1000), true);
      }
    }
    // The superclass result is returned even when one of the branches above handled the item.
    return super.onOptionsItemSelected(item);
  }
}
