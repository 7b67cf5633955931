package unnamed;

import android.widget.TextView;

/**
 * Binding adapter that shows a bound text through an optional format pattern ("%s" style); with
 * no pattern the text is left as set.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static void apply(TextView view, CharSequence text, String format) {
        if (format != null && text != null) {
            view.setText(String.format(format, text));
        }
    }
}
