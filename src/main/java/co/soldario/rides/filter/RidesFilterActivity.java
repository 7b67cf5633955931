/*
 * Hosts the rides filter screen: it reads the filter list, trip id and company name from the
 * launching intent and passes them as arguments to a RidesFilterFragment added to the home
 * container. It also sets up a white toolbar with a black up arrow and a text "Reset" menu action.
 * Reset asks the fragment to refresh its adapter. Back and up both end the screen with result code
 * 250, carrying isFilterApply false and the trip id. The order in onCreate matters: extras must be
 * read before the fragment's arguments are built.
 */
package co.soldario.rides.filter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import java.util.ArrayList;

import unnamed.NetworkUtils;
import unnamed.RidesFilterFragment;
import unnamed.StaticUtils;

/**
 * Screen that wraps the filter fragment and turns toolbar, menu and back presses into either a
 * fragment reset or a result sent back to the caller.
 */
public class RidesFilterActivity extends BaseAppCompatActivity {
    private Toolbar toolbar;
    private View shadowView;
    private ArrayList<String> enabledFilters;

    private RidesFilterFragment filterFragment;
    private String tripId;
    private Menu menu;
    private String companyName;


    /**
     * The reset item shows a custom layout as its action view. Taps on an action view do not reach
     * onOptionsItemSelected on their own, so the click listener forwards them by hand. This lets
     * the reset case in that switch still run.
     */
    private void setupResetMenuItem() {
        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.action_reset);
            if (item != null) {
                item.setActionView(R.layout.chat_badge_count_2);

                View actionView = item.getActionView();
                TextView textView = (TextView) actionView.findViewById(R.id.iconLabel);
                textView.setText("Reset");
                textView.setTextSize(14.5f);
                textView.setTextColor(NetworkUtils.getColor(R.color.cancel_edit_view_button_text_color));
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(item);
                    }
                });
            }
        }
    }

    /**
     * With no launching intent, the screen shows a toast and finishes. The fields stay null, and
     * addFilterFragment then skips its transaction because isFinishing is true.
     */
    private void readIntentExtras() {
        final Intent intent = getIntent();
        if (intent != null) {
            enabledFilters = intent.getStringArrayListExtra("enableFilterList");
            tripId = intent.getStringExtra("tripId");
            companyName = intent.getStringExtra("currentUserCompanyName");
        } else {
            StaticUtils.showShortToast("Technical Issue !!");
            finish();
        }
    }

    /**
     * A new fragment is built only when none exists or the current one is not attached, so
     * repeated calls do not stack copies. Only non-null extras become arguments, so the fragment
     * never gets an explicit null under these keys.
     */
    private void addFilterFragment() {
        if (filterFragment == null || !filterFragment.isAdded()) {
            filterFragment = new RidesFilterFragment();
            final Bundle args = new Bundle();
            if (enabledFilters != null)
                args.putStringArrayList("enableFilterList", enabledFilters);
            if (tripId != null)
                args.putString("tripId", tripId);
            if (companyName != null)
                args.putString("currentUserCompanyName", companyName);
            filterFragment.setArguments(args);
            // commitAllowingStateLoss lets the add go through even if state was already saved; the
            // isFinishing check keeps a closing screen from getting a fragment.
            if (!isFinishing()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.home_container, filterFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        shadowView = findViewById(R.id.fakeShadowView);
    }

    /**
     * Must run after findViews, since it hides shadowView. The toolbar's own elevation of 6
     * replaces that fake shadow.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText("Filter");

        toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // This relies on setDisplayHomeAsUpEnabled above, which creates the navigation icon;
        // without it getNavigationIcon would have nothing to tint.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        toolbar.setElevation(6f);
        shadowView.setVisibility(View.GONE);
    }

    private void finishWithoutFilter() {
        final Intent intent = new Intent();
        setResult(250, intent);
        intent.putExtra("isFilterApply", false);
        intent.putExtra("tripId", tripId);
        finish();
    }

    private void resetFilters() {
        if (filterFragment != null) {
            filterFragment.refreshAdapter();
        }
    }


    @Override
    public void onBackPressed() {
        finishWithoutFilter();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rides_filter);
        findViews();
        readIntentExtras();
        addFilterFragment();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_reset, menu);
        setupResetMenuItem();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithoutFilter();
                break;
            case R.id.action_reset:
                resetFilters();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
