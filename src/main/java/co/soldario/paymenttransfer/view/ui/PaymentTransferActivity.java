/*
 * Shows a payment-transfer screen. onCreate inflates the data-bound layout, styles the toolbar,
 * and then, when the launching intent carries a "paymentTransferData" string, passes that string
 * to a new PaymentTransferFragment placed in the container. Pressing the up arrow finishes the
 * activity.
 */
package co.soldario.paymenttransfer.view.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.FragmentPaymentTransferBinding;
import unnamed.NetworkUtils;
import unnamed.PaymentTransferFragment;

public class PaymentTransferActivity extends BaseAppCompatActivity {

    private FragmentPaymentTransferBinding binding;

    /**
     * Without the "paymentTransferData" extra nothing is added, so the container stays empty.
     */
    private void loadTransferData() {

        if (getIntent().hasExtra("paymentTransferData")) {
            String paymentTransferData = getIntent().getStringExtra("paymentTransferData");
            showPaymentFragment(paymentTransferData);

        }

    }

    private void showPaymentFragment(String paymentTransferData) {
        PaymentTransferFragment paymentTransferFragment = new PaymentTransferFragment();
        paymentTransferFragment.setPayload(paymentTransferData);
        // A freshly created fragment is never added yet, so in practice only a finishing activity
        // skips the commit. commitNowAllowingStateLoss runs the replace synchronously and does not
        // throw if state was already saved.
        if (!isFinishing() && !paymentTransferFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerPaymentTransfer, paymentTransferFragment).commitNowAllowingStateLoss();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) binding.toolbarPaymentTransfer;
        TextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.title_payment_transfer));
        toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Relies on the home-as-up icon enabled above, which gives the toolbar a navigation icon
        // to tint.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        toolbar.setElevation(6);

        // The toolbar's own elevation takes over from the layout's fake shadow view, which is
        // hidden.
        binding.fakeShadowView.setVisibility(View.GONE);
    }

    private void setupViews() {
        setupToolbar();
        loadTransferData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setupViews(), which reads binding.toolbarPaymentTransfer and
        // binding.fakeShadowView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_transfer);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);

    }
}
