package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

/**
 * The single row of an empty ride list (no_rides_view): a title and a message.
 */
public class NoRidesViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final TextView messageView;
    private Activity activity;
    private String title;
    private String message;

    public NoRidesViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.noRidesTitle);
        messageView = itemView.findViewById(R.id.noRidesMessage);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** Shows the title and message set before. */
    public void bind() {
        titleView.setText(title);
        messageView.setText(message);
    }
}
