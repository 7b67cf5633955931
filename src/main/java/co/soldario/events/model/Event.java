package co.soldario.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One city event of the events list (Gson model of the events JSON); handed to the detail
 * screen as the Parcelable extra EXTRA_EVENT_DATA.
 */
public class Event implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("eventDate")
    private String eventDate;

    @SerializedName("eventTime")
    private String eventTime;

    @SerializedName("eventLocation")
    private String eventLocation;

    /** HTML shown in the detail screen's web view. */
    @SerializedName("description")
    private String description;

    /** Page the detail screen's action button opens. */
    @SerializedName("url")
    private String url;

    public Event() {
    }

    protected Event(Parcel in) {
        title = in.readString();
        eventDate = in.readString();
        eventTime = in.readString();
        eventLocation = in.readString();
        description = in.readString();
        url = in.readString();
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(eventDate);
        dest.writeString(eventTime);
        dest.writeString(eventLocation);
        dest.writeString(description);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
