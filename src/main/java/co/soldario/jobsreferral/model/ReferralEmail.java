/*
 * Holds a referral email's body, subject and note text. Gson fills it from JSON keys of those
 * names, and it travels between screens as a Parcelable. The parcel constructor reads the three
 * strings in the same order writeToParcel writes them. Any of the three may be null.
 */
package co.soldario.jobsreferral.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReferralEmail implements Parcelable {

    @SerializedName("body")
    private String body;

    @SerializedName("subject")
    private String subject;

    @SerializedName("noteText")
    private String noteText;

    public String getBody() {
        return body;
    }

    public String getNoteText() {
        return noteText;
    }


    public String getSubject() {
        return subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order body, subject, noteText must stay in step with the reads in the private
        // constructor. Reordering either side would silently swap the fields.
        dest.writeString(this.body);
        dest.writeString(this.subject);
        dest.writeString(this.noteText);
    }

    /**
     * Reachable only through CREATOR when Android rebuilds the object from a parcel.
     */
    private ReferralEmail(Parcel in) {
        this.body = in.readString();
        this.subject = in.readString();
        this.noteText = in.readString();
    }

    public static final Creator<ReferralEmail> CREATOR = new Creator<ReferralEmail>() {
        public ReferralEmail createFromParcel(Parcel source) {
            return new ReferralEmail(source);
        }

        public ReferralEmail[] newArray(int size) {
            return new ReferralEmail[size];
        }
    };
}
