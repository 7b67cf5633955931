package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Logging facade of the sMart and web screens; logs through Logger3 and can show a message.
 */
public class Logger2 extends Logger3 {

    /** Logs the message and shows it as a short toast. */
    public static void showMessage(String message, Context context) {
        log("Logger2", message);
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
