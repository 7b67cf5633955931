package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A dialog with a spinner that the my-rides screen shows while a ride is being cancelled; the user
 * cannot dismiss it.
 */
public class CancelledDialog extends Dialog {

    public CancelledDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
