package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Sets the text a data-bound layout computes; an unchanged text is not set again, so a cursor or
 * selection in the view stays where it is.
 */
public final class TextBinder {

    private TextBinder() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        CharSequence next = text == null ? "" : text;
        if (TextUtils.equals(current, next)) {
            return;
        }
        view.setText(text);
    }
}
