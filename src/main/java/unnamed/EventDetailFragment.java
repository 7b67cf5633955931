package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.soldario.events.model.Event;

/**
 * Details of one city event: date, time, place, its description page, and an action button that
 * opens the event's link.
 */
public class EventDetailFragment extends Fragment {

    private static final String ARG_EVENT = "EXTRA_EVENT_DATA";

    private Event event;

    public EventDetailFragment() {
    }

    public EventDetailFragment(Event event) {
        this.event = event;
        Bundle args = new Bundle();
        args.putParcelable(ARG_EVENT, event);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (event == null && getArguments() != null) {
            event = getArguments().getParcelable(ARG_EVENT);
        }
        BaseEventDetailBinding binding = BaseEventDetailBinding.inflate(inflater, container, false);
        binding.setEvent(event);
        binding.setEventHandler(view -> openEventLink());
        if (event != null && !TextUtils.isEmpty(event.getDescription())) {
            binding.wvEvent.loadDataWithBaseURL(null, event.getDescription(), "text/html", "UTF-8", null);
        }
        return binding.getRoot();
    }

    private void openEventLink() {
        if (event == null || TextUtils.isEmpty(event.getUrl()) || getActivity() == null) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl())));
        } catch (Exception e) {
            Logger.logError("EventDetailFragment", e);
        }
    }
}
