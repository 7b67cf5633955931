package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.Map;

/**
 * Row of a ride in the my-rides list (row_my_rides_v4): date, route, the user's role and status,
 * with buttons to cancel, edit, share, see details or send an SOS for the ride.
 */
public class RideActions extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Hears the buttons of a ride row; each gets the ride's map.
     */
    public interface RideActionListener {

        void onRideSelected(Map<String, Object> ridePayload);

        void onEditRequested(Map<String, Object> ridePayload);

        void onRideInfoRequested(Map<String, Object> ridePayload);

        void onShareRequested(Map<String, Object> ridePayload);

        void onCancelRequested(Map<String, Object> ridePayload);
    }

    private final RideActionListener listener;
    private final TextView dateView;
    private final TextView fromView;
    private final TextView toView;
    private final TextView userTypeView;
    private final TextView statusView;
    private final View editButton;
    private Map<String, Object> ride;

    public RideActions(View itemView, RideActionListener listener) {
        super(itemView);
        this.listener = listener;
        dateView = itemView.findViewById(R.id.rideDate);
        fromView = itemView.findViewById(R.id.rideFrom);
        toView = itemView.findViewById(R.id.rideTo);
        userTypeView = itemView.findViewById(R.id.rideUserType);
        statusView = itemView.findViewById(R.id.rideStatus);
        editButton = itemView.findViewById(R.id.rideEdit);
        editButton.setOnClickListener(this);
        itemView.findViewById(R.id.rideCancel).setOnClickListener(this);
        itemView.findViewById(R.id.rideShare).setOnClickListener(this);
        itemView.findViewById(R.id.rideInfo).setOnClickListener(this);
        itemView.findViewById(R.id.rideSos).setOnClickListener(this);
    }

    public void setRide(Map<String, Object> ride) {
        this.ride = ride;
    }

    /** Shows the ride set by setRide; a ride that is not editable has its edit button hidden. */
    public void bindViews() {
        if (ride == null) {
            return;
        }
        // The ride's ISO time as the other ride screens show it (e.g. "Tomorrow, 09:00 AM").
        java.util.Date date = ride.get("date") != null ? StaticUtils.parseUtcDate(text("date"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") : null;
        dateView.setText(date != null ? StaticUtils.formatDayWithTime(date) : text("date"));
        fromView.setText(text("from"));
        toView.setText(text("to"));
        userTypeView.setText(text("userType"));
        statusView.setText(text("status"));
        editButton.setVisibility(Boolean.FALSE.equals(ride.get("isEditable")) ? View.GONE : View.VISIBLE);
    }

    private String text(String key) {
        Object value = ride.get(key);
        return value != null ? String.valueOf(value) : "";
    }

    @Override
    public void onClick(View view) {
        if (listener == null || ride == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rideCancel) {
            listener.onCancelRequested(ride);
        } else if (id == R.id.rideEdit) {
            listener.onEditRequested(ride);
        } else if (id == R.id.rideShare) {
            listener.onShareRequested(ride);
        } else if (id == R.id.rideInfo) {
            listener.onRideInfoRequested(ride);
        } else if (id == R.id.rideSos) {
            listener.onRideSelected(ride);
        }
    }
}
