/*
 * Gson model of one selectable interest: its text plus checked and chip-checkable flags, with
 * equality decided by the text alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class Interest {

    public String getInterest() {
        return interest;
    }

    @SerializedName("interest")
    private String interest;

    public boolean isChecked() {
        return checked;
    }

    public boolean isChipCheckable() {
        return isChipCheckable;
    }

    @SerializedName("checked")
    private boolean checked;

    @SerializedName("isChipCheckable")
    private boolean isChipCheckable;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChipCheckable(boolean chipCheckable) {
        isChipCheckable = chipCheckable;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof Interest) {
            Interest interest = (Interest) obj;
            // Equality ignores both flags and letter case, so "Music" equals "music"; the other
            // object's interest must be non-null because equalsIgnoreCase is called on it.
            isEqual = interest.getInterest().equalsIgnoreCase(this.interest);
        }
        return isEqual;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}
