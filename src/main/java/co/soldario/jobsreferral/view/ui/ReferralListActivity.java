/*
 * Hosts the referral list screen. onCreate inflates the layout through data binding. init sets up
 * a white toolbar titled with the referral list string, then places a ReferralListFragment in
 * referral_container. The toolbar's home arrow finishes the activity.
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

import unnamed.ActivityReferralListBinding;
import unnamed.ReferralListFragment;
import unnamed.NetworkUtils;

public class ReferralListActivity extends BaseAppCompatActivity {

    private ActivityReferralListBinding binding;
    /**
     * Held so showListFragment reuses one instance rather than creating a new one each call.
     */
    private ReferralListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral_list);
        init();
    }

    private void showListFragment(){
        if (listFragment == null) {
            listFragment = new ReferralListFragment();
        }
        // Nothing happens while finishing or once the fragment is attached. The replace is
        // committed synchronously and tolerates a saved state.
        if (!isFinishing() && !listFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.referral_container, listFragment).commitNowAllowingStateLoss();
        }
    }
    private void init(){
        // The toolbar is set up before the fragment is placed, so the action bar already exists
        // when the fragment attaches.
        setupToolbar();
        showListFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar_referral);
        TextView titleTV = toolbar.findViewById(R.id.txtTitle);
        // Unlike the details screen, the title is a fixed string resource and does not depend on
        // intent data.
        titleTV.setText(R.string.referral_list_title);
        toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //show back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (toolbar.getNavigationIcon() != null) {
            // The navigation icon exists only after setDisplayHomeAsUpEnabled, hence the null
            // check before tinting it black.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
        // Elevation supplies the toolbar shadow, so the layout's separate shadow view is hidden.
        toolbar.setElevation(6f);
        binding.toolbarShadow.setVisibility(View.GONE);
    }
}
