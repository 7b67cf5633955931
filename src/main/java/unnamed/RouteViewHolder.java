package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

/**
 * A route option row of the route choice list (RouteListAdapter): the route's summary ("via ..."),
 * its distance and duration, and the button that marks it as the chosen route.
 */
public class RouteViewHolder extends RecyclerView.ViewHolder {

    final RadioButton selectButton;
    private final TextView summaryText;
    private final TextView distanceText;
    private Route route;

    public RouteViewHolder(View itemView) {
        super(itemView);
        selectButton = itemView.findViewById(R.id.routeSelectButton);
        summaryText = itemView.findViewById(R.id.txtVia);
        distanceText = itemView.findViewById(R.id.distanceText);
    }

    public void bind(Route route) {
        this.route = route;
    }

    /** Shows the bound route: "via" its summary, and its distance and duration. */
    public void updateViews() {
        if (route == null) {
            return;
        }
        String summary = route.getSummary();
        summaryText.setText(summary == null || summary.isEmpty() ? "" : "via " + summary);
        StringBuilder distance = new StringBuilder();
        if (route.getDistanceText() != null) {
            distance.append(route.getDistanceText());
        }
        if (route.getDuration() != null) {
            distance.append(distance.length() > 0 ? " · " : "").append(route.getDuration());
        }
        distanceText.setText(distance);
    }
}
