package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * The button a ride card shows under a declined or cancelled ride: "OK" hands the ride and the
 * banner's request code to its OkListener.
 */
public class RideStatusBanner {

    private final Button button;

    public RideStatusBanner(Context context, RideMatch ride, int requestCode, OkListener listener) {
        button = new Button(context);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> listener.onAction(ride, requestCode));
    }

    public View getView() {
        return button;
    }
}
