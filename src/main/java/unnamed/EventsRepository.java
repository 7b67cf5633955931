package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.soldario.events.model.Event;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a city's events JSON (EventsResponse) and hands out its events and its support-email
 * template as LiveData.
 */
public class EventsRepository {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final MutableLiveData<List<Event>> eventsLiveData = new MutableLiveData<>();
    private final MutableLiveData<EmailTemplate> templateLiveData = new MutableLiveData<>();

    public LiveData<EmailTemplate> getTemplateLiveData() {
        return templateLiveData;
    }

    /**
     * Starts the download of the events at eventsUrl; a failed download or unreadable body posts
     * null to both LiveData.
     */
    public LiveData<List<Event>> loadEvents(String eventsUrl) {
        Request request;
        try {
            request = new Request.Builder().url(eventsUrl).build();
        } catch (IllegalArgumentException e) {
            Logger.logError("EventsRepository", e);
            post(null);
            return eventsLiveData;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.logError("EventsRepository", e);
                post(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                EventsResponse eventsResponse = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        eventsResponse = new Gson().fromJson(body.string(), EventsResponse.class);
                    }
                } catch (Exception e) {
                    Logger.logError("EventsRepository", e);
                }
                post(eventsResponse);
            }
        });
        return eventsLiveData;
    }

    private void post(EventsResponse response) {
        eventsLiveData.postValue(response != null ? response.getEvents() : null);
        templateLiveData.postValue(response != null ? response.getEventEmail() : null);
    }
}
