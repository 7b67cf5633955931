package co.soldario.jobsreferral.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A job opening a user can refer someone to: its card title and subtitle, and the position,
 * company, location and job link the details screen and the referral email show.
 */
public class Referral implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("position")
    private String position;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("location")
    private String location;

    @SerializedName("jobLink")
    private String jobLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPosition() {
        return position;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLocation() {
        return location;
    }

    public String getJobLink() {
        return jobLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.position);
        dest.writeString(this.companyName);
        dest.writeString(this.location);
        dest.writeString(this.jobLink);
    }

    private Referral(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.position = in.readString();
        this.companyName = in.readString();
        this.location = in.readString();
        this.jobLink = in.readString();
    }

    public static final Creator<Referral> CREATOR = new Creator<Referral>() {
        public Referral createFromParcel(Parcel source) {
            return new Referral(source);
        }

        public Referral[] newArray(int size) {
            return new Referral[size];
        }
    };
}
