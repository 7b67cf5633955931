/*
 * Feeds a list of Event objects to a RecyclerView. Each holder inflates one data-bound
 * list_item_event row and receives its event on bind. The list is replaced as a whole through
 * setEvents, which redraws all rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.events.model.Event;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder>{

    private List<Event> events;

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Event event = events.get(position);
        holder.binding.setEvent(event);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no rows appear before setEvents is called.
        return events != null ? events.size() : 0;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemEventBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_event, parent, false);

        // Each holder gets its own callback at creation and keeps it when it is rebound to another
        // event.
        EventItemCallback eventItemCallback = new EventItemCallback();
        binding.setCallback(eventItemCallback);
        return new EventViewHolder(binding);
    }

    public void setEvents(List<Event> events) {
        // The given list is kept by reference, not copied. notifyDataSetChanged makes RecyclerView
        // rebind every visible row.
        this.events = events;
        notifyDataSetChanged();
    }

    class EventViewHolder extends RecyclerView.ViewHolder {
        ListItemEventBinding binding;

        EventViewHolder(ListItemEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
