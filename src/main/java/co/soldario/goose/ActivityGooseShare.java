package co.soldario.goose;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.Logger3;
import unnamed.ReportListener;

/**
 * Activity with goose report fragment.
 * 
 */
public class ActivityGooseShare extends BaseAppCompatActivity implements ReportListener {

//region --Private Members--
  private static final String TAG = "ActivityGooseShare";
  private GooseShareFragment reportFragment;
  private RelativeLayout progressLayout;
  private String campaignId;
//endregion

//region --Lifecycle Callbacks--

  /**
   * Called when the activity is first created.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Layout must be set before initViews, which looks up the progress view by id.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goose_share);
    Logger3.info(TAG, "Activity Goose Share Created");
    initViews();
  }

  /**
   * Called when the activity is destroyed.
   */
  @Override
  protected void onDestroy() {
    Logger3.info(TAG, "Activity Goose Share destroyed");
    super.onDestroy();
  }
//endregion

//region --UI Initialization--
  /**
   * Initialize views and parameters.
   */
  private void initViews() {
    bindViews();
    // Must run before addReportFragment so the campaign id is in the fragment arguments when they
    // are set.
    readCampaignId();
    // Progress stays visible until the fragment reports the main page loaded through
    // onReportLoaded.
    showProgress();
    addReportFragment();
  }
//endregion

//region --Private Methods--
  /**
   * Add fragment to frame.
   */
  private void addReportFragment() {
    // Skips re-adding when a fragment is already attached, so repeated calls do not stack
    // fragments.
    if(reportFragment == null && getSupportFragmentManager().findFragmentById(R.id.frame_goose_report) instanceof GooseShareFragment) {
      reportFragment = (GooseShareFragment) getSupportFragmentManager().findFragmentById(R.id.frame_goose_report);
    }
    if(reportFragment != null && reportFragment.isAdded() ) {
      reportFragment.setListener(this);
      return;
    }

    reportFragment = new GooseShareFragment();
    Bundle args = new Bundle();

    if(campaignId != null && !TextUtils.isEmpty(campaignId)) {
      // If campaign id is passed
      // sending this to fragment.
      args.putString("cid", campaignId);
    }

    reportFragment.setArguments(args);

    // No transaction is committed while finishing, but the listener is still set on the new
    // fragment.
    if(!isFinishing()) {
      getSupportFragmentManager().beginTransaction().add(R.id.frame_goose_report, reportFragment).commitAllowingStateLoss();
    }
    reportFragment.setListener(this);
  }

  /**
   * Read the campaign id from the intent extras.
   * If available share this to fragment.
   */
  private void readCampaignId() {
    Bundle args = this.getIntent().getExtras();
    if(args != null && args.containsKey("cid")) {
      // Key "cid" matches the key the fragment reads, so the value passes through unchanged.
      this.campaignId = args.getString("cid");
    }
    Logger3.info(TAG, "Received campaignId:" + campaignId);
  }

  /**
   * Find all Views.
   */
  private void bindViews() {
    progressLayout = (RelativeLayout)findViewById(R.id.layoutProgress);
  }

  /**
   * Show progress on report load.
   */
  private void showProgress() {
    if(progressLayout != null) {
      progressLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hide progress on report load.
   */
  private void hideProgress() {
    // Guarded because bindViews may find no layoutProgress view in this layout.
    if(progressLayout != null) {
      progressLayout.setVisibility(View.GONE);
    }
  }
//endregion

//region --ReportListener--
  /**
   * On report load, hide progress.
   */
  @Override
  public void onReportLoaded() {
    hideProgress();
  }
//endregion
}
