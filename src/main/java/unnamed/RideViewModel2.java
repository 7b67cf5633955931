package unnamed;

import androidx.databinding.BaseObservable;

/**
 * The ride being posted as the post-ride and ride-schedule layouts bind it: its type ("RECURRING"
 * or a one-time ride), the seats offered, and the texts and highlight of its summary row.
 */
public class RideViewModel2 extends BaseObservable {
    private String rideType;
    private String text;
    private String displayText;
    private String label;
    private String value;
    private int seats;
    private boolean highlighted;

    public String getRideType() {
        return rideType;
    }

    public String getText() {
        return text;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getSeats() {
        return seats;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}
