package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.soldario.events.model.Event;
import co.soldario.events.view.ui.EventDetailActivity;

/**
 * Click callback of an event row: opens the event's detail screen.
 */
public class EventItemCallback {

    public void onEventClick(View view, Event event) {
        if (event == null) {
            return;
        }
        Context context = view.getContext();
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra("EXTRA_EVENT_DATA", event);
        context.startActivity(intent);
    }
}
