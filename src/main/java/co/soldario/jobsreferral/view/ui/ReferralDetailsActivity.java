/*
 * Shows the details of one referral. onCreate inflates the layout through data binding. init then
 * reads the referral and its email from intent extras. Only when both extras are present does it
 * set the toolbar and place a ReferralDetailsFragment built from those two objects in
 * referralDetailContainer. If either extra is missing, the screen keeps an empty container and an
 * unconfigured toolbar. The toolbar's home arrow finishes the activity.
 */
package co.soldario.jobsreferral.view.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.jobsreferral.model.Referral;
import co.soldario.jobsreferral.model.ReferralEmail;

import unnamed.ActivityReferralDetailBinding;
import unnamed.NetworkUtils;

public class ReferralDetailsActivity extends BaseAppCompatActivity {
    private ActivityReferralDetailBinding binding;
    private Referral referral;
    private ReferralEmail referralEmail;
    /**
     * Kept so showDetailsFragment reuses one instance and does not add it a second time.
     */
    private ReferralDetailsFragment detailsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral_detail);
        init();
    }

    private void showDetailsFragment(){
        if (detailsFragment == null) {
            detailsFragment = new ReferralDetailsFragment(this.referral, this.referralEmail);
        }
        // Skipped while the activity is finishing or once the fragment is attached.
        // commitNowAllowingStateLoss applies the replace synchronously and does not throw if state
        // has already been saved.
        if (!isFinishing() && !detailsFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.referralDetailContainer, detailsFragment).commitNowAllowingStateLoss();
        }
    }
    private void init() {
        // Both extras are required. Missing either one leaves referral null, and setupToolbar,
        // which dereferences it, is never reached.
        if (getIntent().hasExtra("EXTRA_REFERRAL_DATA") && getIntent().hasExtra("EXTRA_REFERRAL_EMAIL_DATA")) {
            referral = getIntent().getParcelableExtra("EXTRA_REFERRAL_DATA");
            referralEmail = getIntent().getParcelableExtra("EXTRA_REFERRAL_EMAIL_DATA");
            setupToolbar();
            showDetailsFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finish() the item still goes to super, and super's result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_referral_detail);
        TextView titleTV = toolbar.findViewById(R.id.txtTitle);
        // For example, title "Engineer" and subtitle "Remote" produce "Engineer, Remote". A null
        // part prints as "null".
        titleTV.setText(String.format("%s, %s", referral.getTitle(), referral.getSubtitle()));
        toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //show back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (toolbar.getNavigationIcon() != null) {
            // Tints the back arrow black so it shows on the white toolbar background.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
        // The toolbar's own elevation draws the shadow, so the separate shadow view in the layout
        // is hidden.
        toolbar.setElevation(6f);
        binding.toolbarShadow.setVisibility(View.GONE);
    }
}
