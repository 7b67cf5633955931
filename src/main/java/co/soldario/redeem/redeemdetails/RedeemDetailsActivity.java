/*
 * Hosts the redeem details screen. onCreate reads the serialized PaymentMode extra, binds the
 * toolbar and credit views, loads the wallet, and copies the mode's limits into the static min/max
 * fields. It then logs an analytics event and attaches a RedeemDetailsFragment to the home
 * container unless one is already attached. The credit label is refreshed from the wallet on every
 * resume, and showProgress/hideProgress toggle a progress view on the UI thread. readIntentExtras
 * must run first, because setupToolbar and readRedeemLimits both read paymentMode.
 */
package co.soldario.redeem.redeemdetails;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.redeem.redeemdetails.models.RedeemLimits;
import co.soldario.redeem.redeemlist.model.PaymentMode;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.util.Locale;

import unnamed.Analytics;
import unnamed.ColorUtils;
import unnamed.ConfirmDialog;
import unnamed.Wallet;
import unnamed.WalletManager;

public class RedeemDetailsActivity extends BaseAppCompatActivity implements ConfirmDialog.ConfirmListener
{
    /**
     * Static and shared by every instance, these start at 100 and 1000 until readRedeemLimits
     * overwrites them. Nothing resets them, so a later screen whose mode lacks limits keeps the
     * values set by an earlier one.
     */
    public static int minRedeemAmount = 100;
    public static int maxRedeemAmount = 1000;

    private Toolbar toolbar;

    private TextView rupeeIconView, availableCreditLabel, availableCreditTitle;
    private View progressView;
    private Handler handler = new Handler(Looper.getMainLooper());
    private ConfirmDialog dialog;
    private Wallet wallet;
    private RedeemDetailsFragment redeemDetailsFragment;
    private Activity activity;
    private View fakeShadowView;
    PaymentMode paymentMode;

    private void readIntentExtras() {
        // Yields null when the extra is absent; the title and limit steps then fall back to their
        // defaults.
        paymentMode = (PaymentMode) getIntent().getSerializableExtra("paymentModes");
    }

    private double getAvailableCredit() {
        // Returns zero when no wallet was loaded, so the label shows a zero amount instead of
        // failing.
        return wallet != null ? wallet.getCredit() : 0D;
    }

    private void loadWallet() {
        wallet = WalletManager.getInstance().getWallet();
    }

    /**
     * Returns true only when the fragment is already attached; otherwise it creates a new one,
     * which redeems this screen's payment mode, and returns false.
     */
    private boolean showRedeemFragment() {
        if (redeemDetailsFragment == null) {
            // Looks for a fragment the system restored into the container after recreation, so a
            // second copy is not added over it.
            Fragment existing = getSupportFragmentManager().findFragmentById(R.id.home_container);
            if (existing instanceof RedeemDetailsFragment) {
                redeemDetailsFragment = (RedeemDetailsFragment) existing;
            }
        }
        if (redeemDetailsFragment != null && redeemDetailsFragment.isAdded()) {
            return true;
        } else {
            // commitAllowingStateLoss lets the add go through even after state was saved, and the
            // commit is skipped once the activity is finishing.
            redeemDetailsFragment = new RedeemDetailsFragment();
            if (!isFinishing()) {
                getSupportFragmentManager().beginTransaction().add(R.id.home_container, redeemDetailsFragment).commitAllowingStateLoss();
            }
            return false;
        }
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setBackgroundColor(ColorUtils.getColor(R.color.white));
        fakeShadowView = findViewById(R.id.fakeShadowView);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Runs after the up button is enabled, which is what gives the toolbar a navigation icon
        // to tint.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        TextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        // Falls back to the generic redeem title both when there is no payment mode and when the
        // mode has no title.
        if(paymentMode!=null){
            String title = paymentMode.getTitle();
            if (title!=null){
                txtTitle.setText(title);
            } else{
                txtTitle.setText(getResources().getString(R.string.title_redeem));
            }
        }
        else{
            txtTitle.setText(getResources().getString(R.string.title_redeem));
        }
        toolbar.setElevation(6);
        fakeShadowView.setVisibility(View.GONE);
    }

    private void bindViews() {
        setupToolbar();
        rupeeIconView = (TextView) findViewById(R.id.rupeeIconTextView);
        availableCreditLabel = (TextView) findViewById(R.id.available_credit_lable);
        availableCreditTitle = (TextView) findViewById(R.id.available_credit_title);
        progressView = findViewById(R.id.redeemScreenProgress);
    }

    private void trackScreenOpened() {
        Analytics.getInstance().trackEvent("Redeem_Screen_Opened", null);
    }

    private void readRedeemLimits() {
        if (paymentMode != null) {
            RedeemLimits redeemLimits = paymentMode.getRedeemLimits();
            if (redeemLimits != null) {
                Number minAmountNumber = redeemLimits.getMin();
                if (minAmountNumber != null) {
                    // intValue truncates a fractional limit, so 99.9 becomes 99. Each bound is
                    // overwritten only when present, so a mode with only a max keeps the earlier
                    // min.
                    minRedeemAmount = minAmountNumber.intValue();
                }
                Number maxAmountNumber = redeemLimits.getMax();
                if (maxAmountNumber != null) {
                    maxRedeemAmount = maxAmountNumber.intValue();
                }
            }
        }
    }

    @AddTrace(name = "RedeemDetail_A_onCreate")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("RedeemDetail_A_onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        activity = this;
        readIntentExtras();
        bindViews();
        loadWallet();
        readRedeemLimits();
        trackScreenOpened();
        // Both branches stop the trace. Because the commit is asynchronous, the fragment's own
        // setup falls outside the traced time.
        if (showRedeemFragment()) {
            myTrace.stop();
        } else {
            myTrace.stop();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        // Home closes the screen, but the item is still passed to the superclass and its return
        // value is used.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the credit on each resume so changes show on return; the wallet object itself
        // was fetched only in onCreate.
        refreshCredit();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling the superclass handler.
        finish();
    }

    @Override
    public void showProgress() {
        // Does nothing once finishing. runOnUiThread lets callers on any thread use this and runs
        // the change immediately when already on the UI thread.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressView != null)
                        progressView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void hideProgress() {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressView != null)
                        progressView.setVisibility(View.GONE);
                }
            });
        }
    }

    public void displayCredit(double availableCredit) {
        // Two decimals in the device locale, so 1234.5 shows as "1234.50", with a comma separator
        // in locales that use one.
        availableCreditLabel.setText(String.format(Locale.getDefault(), "%.2f", availableCredit));
    }

    public void refreshCredit() {
        displayCredit(getAvailableCredit());
    }

    @Override
    public void onButtonClick(int id, ConfirmDialog dialog) {
        // The OK button dismisses the dialog and closes the screen; any other button only
        // dismisses it.
        if (id == R.id.dialog_ok_btn) {
            dialog.dismiss();
            activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
