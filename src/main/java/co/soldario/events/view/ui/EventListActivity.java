/*
 * Lists events. It sets up a white toolbar with a fixed title and a black back arrow, then places
 * an EventListFragment in its container. Up navigation finishes the activity.
 */
package co.soldario.events.view.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import unnamed.ActivityEventListBinding;
import unnamed.EventListFragment;
import unnamed.NetworkUtils;

public class EventListActivity extends BaseAppCompatActivity {

    private ActivityEventListBinding binding;
    private EventListFragment eventListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_event_list);
        init();
    }

    private void init(){
        setupToolbar();
        showEventListFragment();
    }

    private void setupToolbar(){
        Toolbar toolBar = binding.toolbar;
        TextView titleTextView = ((TextView) toolBar.findViewById(R.id.txtTitle));
        titleTextView.setText("Events Near You");

        toolBar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Hides the default title, since the text is shown in txtTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tinting needs the icon that enabling home-as-up puts on the toolbar, so it must come
        // after that call.
        toolBar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        toolBar.setElevation(6f);
        // The elevation supplies the shadow, so the separate shadow view is hidden.
        binding.toolbarShadow.setVisibility(View.GONE);
    }

    private void showEventListFragment(){
        if (eventListFragment == null) {
            // Created once per activity instance and reused.
            eventListFragment = new EventListFragment();
        }

        if (!isFinishing() && !eventListFragment.isAdded()) {
            // Replaces synchronously, and only if the fragment is not already added and the
            // activity is not finishing.
            getSupportFragmentManager().beginTransaction().replace(R.id.event_container, eventListFragment).commitNowAllowingStateLoss();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The superclass still runs and supplies the return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
