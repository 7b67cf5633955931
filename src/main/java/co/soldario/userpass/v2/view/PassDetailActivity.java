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

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.PassDetail;
import unnamed.PassDetailFragment;
import unnamed.PassType;
import unnamed.PaymentDetail;
import unnamed.SubscriptionPlan;

/**
 * Screen that hosts a PassDetailFragment and titles the toolbar from the pass type in the
 * "passDetail" extra.
 */
public class PassDetailActivity extends BaseAppCompatActivity {
  private Toolbar toolbar;
  private View shadowView;
  private Activity activity;
  private PassDetailFragment passDetailFragment;
  private ArrayList<SubscriptionPlan> subscriptionPlans;
  private PaymentDetail paymentDetail;
  private PassDetail passDetail;

  @Override
  @AddTrace(name = "PassDetail_A_onCreate")
  protected void onCreate(Bundle savedInstanceState) {
    Trace trace = FirebasePerformance.startTrace("PassDetail_A_onCreate");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pass_detail);
    bindViews();
    activity = this;
    readIntentExtras();
    addPassDetailFragment();
    setupToolbar();
    trace.stop();
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    if (intent != null) {
      // These casts assume the sender put exactly these types under these keys; a different type
      // throws ClassCastException here.
      passDetail = (PassDetail) intent.getSerializableExtra("passDetail");
      paymentDetail =
          (PaymentDetail) intent.getSerializableExtra("paymentDetail");
      subscriptionPlans = (ArrayList<SubscriptionPlan>) intent.getSerializableExtra(
          "subscriptionPlans");
    } else {
      AppUtils.showMessage("Technical Issue !!");
      finish();
    }
  }

  /**
   * @return true if the fragment is already added
   */
  private boolean addPassDetailFragment() {
    if (passDetailFragment == null && getSupportFragmentManager()
        .findFragmentById(R.id.home_container) instanceof PassDetailFragment) {
      passDetailFragment = (PassDetailFragment) getSupportFragmentManager()
          .findFragmentById(R.id.home_container);
    }
    if (passDetailFragment != null && passDetailFragment.isAdded()) {
      return true;
    }

    passDetailFragment = new PassDetailFragment<>();
    Bundle bundle = new Bundle();
    // Unlike PassActivity, every extra of the intent is forwarded to the fragment unchanged, so it
    // reads the same keys.
    bundle.putAll(getIntent().getExtras());
    passDetailFragment.setArguments(bundle);

    // Skips the transaction when readIntentExtras has already called finish().
    if (!isFinishing()) {
      getSupportFragmentManager().beginTransaction().add(R.id.home_container, passDetailFragment).commitAllowingStateLoss();
    }

    return false;
  }

  private void bindViews() {
    toolbar = findViewById(R.id.tool_bar);
    shadowView = findViewById(R.id.fakeShadowView);
  }

  private void setupToolbar() {
    toolbar = findViewById(R.id.tool_bar);
    // Needs passDetail from readIntentExtras, so setupToolbar must run after it; a null passDetail
    // throws here.
    setTitleForPass();
    toolbar.setBackgroundColor(ColorUtils.getColor(R.color.white));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.getNavigationIcon()
        .setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
    toolbar.setElevation(6.0f);
    shadowView.setVisibility(View.GONE);
  }

  private void setTitleForPass() {
    final TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
    final PassType passType = passDetail.getPassType();
    // With no pass type or an empty type string, the title keeps whatever the layout gives it.
    if (passType != null) {
      if (!TextUtils.isEmpty(passType.getType())) {
        // Both branches set the same text, so a "custom" type currently gets the same title as any
        // other.
        if (passType.getType().contains("custom")) {
          txtTitle.setText(getString(R.string.buy_ride_voucher, "Rides"));
        } else {
          txtTitle.setText(getString(R.string.buy_ride_voucher, "Rides"));
        }
      }
    }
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
  protected void onDestroy() {
    super.onDestroy();
  }
}
