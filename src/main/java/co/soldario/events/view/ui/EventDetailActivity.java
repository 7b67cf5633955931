/*
 * Shows one Event's details. The event arrives as a Parcelable extra, its title goes into the
 * custom toolbar text view, and an EventDetailFragment built with that event fills the container.
 * Up navigation finishes the activity.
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
import co.soldario.events.model.Event;

import unnamed.ActivityEventDetailBinding;
import unnamed.EventDetailFragment;
import unnamed.NetworkUtils;

public class EventDetailActivity extends BaseAppCompatActivity {

    private ActivityEventDetailBinding binding;
    private EventDetailFragment eventFragment;
    private Event event;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_event_detail);
        init();
    }

    private void init(){
        // Without the extra, neither the toolbar nor the fragment is set up, and only the bare
        // layout shows.
        if (getIntent().hasExtra("EXTRA_EVENT_DATA")) {
            event = getIntent().getParcelableExtra("EXTRA_EVENT_DATA");
            setupToolbar();
            showEventFragment();
        }
    }

    private void setupToolbar(){
        Toolbar toolBar = binding.toolbar;
        TextView titleTextView = ((TextView) toolBar.findViewById(R.id.txtTitle));
        titleTextView.setText(event.getTitle());

        toolBar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default title is hidden because the title is shown in the toolbar's own txtTitle
        // view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The navigation icon is set by enabling home-as-up, so it can only be tinted after that
        // call.
        toolBar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        toolBar.setElevation(6f);
        // The toolbar's elevation gives the shadow, so the separate shadow view is hidden.
        binding.toolbarShadow.setVisibility(View.GONE);
    }

    private void showEventFragment(){
        if (eventFragment == null) {
            // Created once per activity instance with the event, then reused on later calls.
            eventFragment = new EventDetailFragment(event);
        }

        if (!isFinishing() && !eventFragment.isAdded()) {
            // commitNow runs the replace synchronously. The isAdded check stops the same fragment
            // being added twice.
            getSupportFragmentManager().beginTransaction().replace(R.id.eventDetailContainer, eventFragment).commitNowAllowingStateLoss();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The superclass still handles the item and supplies the return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
