/*
 * Restyles text in two ways. One walks a view tree and sets the shared typeface on every TextView.
 * The other sets an ActionBar title as a span with a named typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

public class TypefaceUtils {

    /**
     * applyTypeface reads this field at call time, so assign it first. Whatever it holds then,
     * including null, is applied.
     */
    public static Typeface typeface;

    public static void applyTypeface(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            // Subclasses such as Button and EditText also match this branch. Other ViewGroups are
            // searched recursively, depth first.
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            } else if (view instanceof ViewGroup) {
                applyTypeface((ViewGroup) view);
            }
        }
    }

    public static void setActionBarTitle(ActionBar actionBar, String title) {
        SpannableString spannableTitle = new SpannableString(title);
        // The span covers the whole title, from 0 to its length. It is exclusive at both ends, so
        // text added later at either edge would not take the span.
        spannableTitle.setSpan(
                new TypefaceSpan("Roboto-Light.ttf"),
                0,
                spannableTitle.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Because setTitle is called through the ActionBar parameter, a null actionBar throws here.
        actionBar.setTitle(spannableTitle);
    }
}
