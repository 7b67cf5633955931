/*
 * Shows a list of events with a footer that opens a support email. onCreateView inflates the
 * layout in a loading, non-empty state. onViewCreated then gets the BannerViewModel, attaches an
 * EventAdapter, observes the events LiveData and wires the footer click. Each event emission ends
 * loading and either fills the adapter or shows the empty state. A footer click observes the
 * banner LiveData and either sends an email from the template or shows a toast.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import co.soldario.R;
import co.soldario.events.model.Event;

import java.util.List;

public class EventListFragment extends BaseFragment {
    /**
     * Set in onCreateView, so every setup method below must run after it.
     */
    private FragmentEventListBinding binding;
    /**
     * Assigned in setupAdapter and read later by the footer click handler.
     */
    private BannerViewModel viewModel;
    private EventAdapter adapter;

    /**
     * Creates the view model and adapter before observing, so the first emission finds an adapter
     * to fill.
     */
    private void setupAdapter() {
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(BannerViewModel.class);
        adapter = new EventAdapter();
        binding.container.setAdapter(adapter);
        observeEvents(viewModel);
    }

    private void setupSupportButton() {
        binding.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click replaces any earlier observer owned by the fragment, so one emission
                // opens the email screen once.
                LiveData<EmailTemplate> liveData = viewModel.getBannerLiveData();
                // A null banner LiveData makes the click do nothing.
                if (liveData != null) {
                    liveData.removeObservers(EventListFragment.this);
                    liveData.observe(EventListFragment.this, new Observer<EmailTemplate>() {
                        @Override
                        public void onChanged(EmailTemplate template) {
                            // An email is sent only when template, subject and body are all
                            // non-null; any null shows a toast instead.
                            if (template != null &&
                                    template.getSubject() != null &&
                                    template.getBody() != null) {
                                StaticUtils.sendEmail(EventListFragment.this.getActivity(), "support@app.example", template.getSubject(), template.getBody(), "Event");
                            } else {
                                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Gets its data from the view model and shows it through the adapter and the binding flags.
     */
    private void observeEvents(BannerViewModel viewModel) {
        LiveData<List<Event>> liveData = viewModel.getEventsLiveData();
        if (liveData != null) {
            liveData.observe(this, new Observer<List<Event>>() {
                @Override
                public void onChanged(List<Event> events) {
                    // Any emission ends loading; a null or empty list also sets the empty flag.
                    binding.setLoading(false);
                    // A later non-empty list fills the adapter but does not set the empty flag
                    // back to false.
                    if (events != null && events.size() > 0) {
                        adapter.setEvents(events);
                    } else {
                        binding.setEmpty(true);
                    }
                }
            });
        } else {
            // With no LiveData the empty state is shown at once, while loading stays true because
            // nothing clears it.
            binding.setEmpty(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_list, container, false);
        binding.setLoading(true);
        binding.setEmpty(false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before setupSupportButton so viewModel is assigned before any footer click can read
        // it.
        setupAdapter();
        setupSupportButton();
    }

}
