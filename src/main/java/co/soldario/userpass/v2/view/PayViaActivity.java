package co.soldario.userpass.v2.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.PaymentViaBinding;
import unnamed.Analytics;
import unnamed.AppInfoMapper;
import unnamed.ColorUtils;
import unnamed.PaymentAppInfo;
import unnamed.PaymentConfig;
import unnamed.PaymentDefaults;
import unnamed.PaymentMethodFragment;
import unnamed.PaymentSelectListener;

/**
 * Activity to show the available Payment options
 */
public class PayViaActivity extends BaseAppCompatActivity {
  private PaymentViaBinding binding;
  /**
   * Called by the payment fragment when the user picks an option; returns the mapped app info and
   * the chosen action to the caller as RESULT_OK, then closes.
   */
  private PaymentSelectListener paymentListener = new PaymentSelectListener() {
    @Override
    public void onPaymentSelected(PaymentAppInfo appInfo, String action) {
      trackPaymentModeSelected(appInfo.getAppName());
      Intent intent = new Intent();
      intent.putExtra("EXTRA_APP_INFO_DATA", new AppInfoMapper().map(appInfo));
      intent.putExtra("EXTRA_PAYMENT_METHOD", action);
      setResult(RESULT_OK, intent);
      finish();
    }
  };

  /**
   * Builds the option lists only from PaymentDefaults, so every launch shows the same primary,
   * secondary and extra options.
   */
  private PaymentConfig createPaymentConfig() {
    PaymentDefaults defaults = new PaymentDefaults();
    PaymentConfig config = new PaymentConfig();
    config.setPrimaryOptions(defaults.getPrimaryOptions());
    config.setSecondaryOptions(defaults.getSecondaryOptions());
    config.setExtraOptions(defaults.getExtraOptions());
    return config;
  }

  private void addPaymentFragment() {
    PaymentMethodFragment paymentMethodFragment = new PaymentMethodFragment(paymentListener);
    PaymentConfig config = createPaymentConfig();
    paymentMethodFragment.setPaymentConfig(config);
    if (!isFinishing()) {
      // The fragment was just created, so isAdded() is always false here; only the isFinishing
      // check can stop the transaction.
      if (!paymentMethodFragment.isAdded()) {
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.containerPaymentVia, paymentMethodFragment)
            .commitNowAllowingStateLoss();
      }
    }
  }

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) binding.toolbarPaymentVia;
    TextView txtTitle = toolbar.findViewById(R.id.txtTitle);
    txtTitle.setText(getString(R.string.pay_via));
    toolbar.setBackgroundColor(ColorUtils.getColor(R.color.white));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.getNavigationIcon()
        .setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
    toolbar.setElevation(6.0f);
    binding.fakeShadowView.setVisibility(View.GONE);
  }

  private void trackPaymentModeSelected(String appName) {
    Map map = new HashMap<>();
    map.put("appName", appName);
    // Event name and "appName" key are what analytics reports group on; renaming either splits the
    // data.
    Analytics.getInstance().track("Voucher_PaymentModeSelect", map);
  }

  private void init() {
    setupToolbar();
    addPaymentFragment();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must exist before init(), because setupToolbar reads the toolbar and shadow view
    // from it.
    binding = (PaymentViaBinding) DataBindingUtil.setContentView(this, R.layout.activity_pay_via);
    init();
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
}
