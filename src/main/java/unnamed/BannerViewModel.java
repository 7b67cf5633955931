/*
 * Exposes banner-template and city-event LiveData, backed by an EventsRepository that is created
 * with the view model. Events depend on the current user's city alias: the untyped EventsConfig
 * value for that city becomes a CityEventsConfig, and events load only when that config is enabled
 * and has an event list.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import co.soldario.events.model.Event;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class BannerViewModel extends AndroidViewModel {

    private EventsRepository repository;

    public BannerViewModel(Application application) {
        super(application);
        repository = new EventsRepository();
    }

    public LiveData< EmailTemplate > getBannerLiveData() {
        return repository.getTemplateLiveData();
    }
    public LiveData<List<Event>> getEventsLiveData(){
        UserProfile userProfile = SessionManager.getInstance().getCurrentUser();
        if (null != userProfile) {
            Object cityEventObject
                    = EventsConfig.getInstance().getEventValue(userProfile.getCityAlias());
            if (null != cityEventObject) {
                // Serializing the untyped object to JSON and parsing it back turns a generic
                // map-like value into a typed CityEventsConfig.
                String json = GsonInstrumentation.toJson(new Gson(), cityEventObject);
                CityEventsConfig eventsConfig =
                        GsonInstrumentation.fromJson(new Gson(), json,
                                CityEventsConfig.class);
                if (null != eventsConfig && eventsConfig.isEnabled() && null != eventsConfig.getEvents()) {
                    return repository.loadEvents(eventsConfig.getEvents());
                }
            }
        }
        // Returns null rather than an empty LiveData when there is no user, no city entry, a
        // disabled config or no events, so callers must check before observing.
        return null;
    }
}
