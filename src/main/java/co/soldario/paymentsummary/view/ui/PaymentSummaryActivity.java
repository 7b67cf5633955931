/*
 * Shows a payment receipt summary. onCreate binds the layout, then init reads the intent extras:
 * paymentSummaryData is parsed from a string extra by PaymentAnalyticsHelper, and the optional
 * paymentSource and htmlVariantLink strings are kept as they are. If no summary results, a message
 * is shown and the activity finishes. Otherwise the toolbar is set up with the summary's title,
 * and a PaymentSummaryFragment receives the model and the optional strings and is placed in
 * containerPaymentSummary.
 */
package co.soldario.paymentsummary.view.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;

import unnamed.ActivityPaymentSummaryBinding;
import unnamed.AppUtils;
import unnamed.NetworkUtils;
import unnamed.PaymentAnalyticsHelper;
import unnamed.PaymentSummaryFragment;
import unnamed.PaymentSummaryModel;
import unnamed.PaymentUiModel;

/**
 * Activity to show receipt summary to users
 */
public class PaymentSummaryActivity extends HiltPaymentSummaryActivity {

    /**
     * Null until readIntentExtras parses the extra; init() finishes the activity when it is still
     * null, so later steps can rely on it.
     */
    private PaymentSummaryModel paymentSummaryData;
    private PaymentSummaryFragment summaryFragment;
    /**
     * Both strings are optional; each stays null when its extra is absent and is then not passed
     * to the fragment.
     */
    private String paymentSource;
    private String htmlVariantLink;

    private ActivityPaymentSummaryBinding binding;

    private void readIntentExtras() {
        if (getIntent().hasExtra("paymentSummaryData")) {
            String summaryModelData = getIntent()
                .getStringExtra("paymentSummaryData");
            paymentSummaryData = new PaymentAnalyticsHelper()
                .parseRequest(summaryModelData);
        }
        if (getIntent().hasExtra("paymentSource")) {
            paymentSource = getIntent().getStringExtra("paymentSource");
        }
        if (getIntent().hasExtra("htmlVariantLink")) {
            htmlVariantLink = getIntent().getStringExtra("htmlVariantLink");
        }
    }

    private String getPaymentTitle() {
        // Relies on init() having rejected a null paymentSummaryData; a null UI model gives a null
        // title, which setText shows as empty.
        PaymentUiModel uIData = paymentSummaryData.getPaymentSummaryUIModel();
        if (uIData != null) {
            return uIData.getTitle();
        }
        return null;
    }

    private void showSummaryFragment() {
        if (summaryFragment == null) {
            summaryFragment = new PaymentSummaryFragment();
        }
        summaryFragment.setSummaryModel(paymentSummaryData);
        if (paymentSource != null) {
            summaryFragment.setUserId(paymentSource);
        }
        if (htmlVariantLink != null) {
            summaryFragment.setVariantId(htmlVariantLink);
        }
        // isAdded() is checked because summaryFragment is reused when already set; the commit runs
        // at once, even after state is saved.
        if (!isFinishing() && !summaryFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.containerPaymentSummary, summaryFragment).commitNowAllowingStateLoss();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        TextView txtToolbarTitle = toolbar.findViewById(R.id.txtTitle);
        txtToolbarTitle.setText(getPaymentTitle());
        toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black),
                PorterDuff.Mode.SRC_ATOP);
        toolbar.setElevation(6f);
        // Hidden once the toolbar is ready, which happens only on the path where summary data
        // exists.
        binding.loadingContainer.setVisibility(View.GONE);
    }

    private void init() {
        readIntentExtras();
        // Without a summary there is nothing to show or pay for, so the screen says so and closes.
        if (paymentSummaryData == null) {
            AppUtils.showMessage("Technical Issue !!");
            finish();
            return;
        }
        setupToolbar();
        showSummaryFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_payment_summary);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home closes the screen, but the item still goes to the parent, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
