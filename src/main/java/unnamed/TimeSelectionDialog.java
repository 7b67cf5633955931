package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A time picker that opens at a given time and keeps the time the user set; build it once with
 * {@link Builder} and show it for each pick.
 */
public class TimeSelectionDialog {

    private final Context context;
    private final String title;
    private final boolean cancelable;
    private boolean interactive = true;
    private long initialMillis = System.currentTimeMillis();
    private Long selectedMillis;
    private Runnable onTimeSet;
    private TimePickerDialog dialog;

    private TimeSelectionDialog(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.cancelable = builder.cancelable;
    }

    /** Builds the dialog from a context and a title. */
    public static class Builder {
        private final Context context;
        private final String title;
        private boolean cancelable = true;

        public Builder(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TimeSelectionDialog build() {
            return new TimeSelectionDialog(this);
        }
    }

    /** Whether a tap outside the dialog closes it. */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setInitialMillis(long initialMillis) {
        this.initialMillis = initialMillis;
    }

    /** Runs once the user has set a time. */
    public void setOnTimeSet(Runnable onTimeSet) {
        this.onTimeSet = onTimeSet;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initialMillis);
        dialog = new TimePickerDialog(context, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            selectedMillis = calendar.getTimeInMillis();
            if (onTimeSet != null) {
                onTimeSet.run();
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        if (title != null && !title.isEmpty()) {
            dialog.setTitle(title);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(interactive);
        dialog.show();
    }

    /** Closes the picker if it is still open; the time set stays readable through format. */
    public void reset() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** The time set, in the given pattern; null before a time was set. */
    public String format(String pattern) {
        if (selectedMillis == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(selectedMillis));
    }
}
