package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import co.soldario.R;

/**
 * Asks why a ride request is declined; the picked reason goes to the callback, which sends the
 * decline.
 */
public class RequestDialog extends Dialog {

    /** Receives the reason the user picked. */
    public interface Callback {
        void onPayloadSelected(String payload);
    }

    private final Callback callback;

    public RequestDialog(Activity activity, Callback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_decline_request);
        String[] reasons = getContext().getResources().getStringArray(R.array.decline_request_reasons);
        ListView list = findViewById(R.id.decline_request_reasons);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, reasons));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.onPayloadSelected(reasons[position]);
            }
        });
    }
}
