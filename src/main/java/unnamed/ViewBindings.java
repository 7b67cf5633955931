/*
 * Static view-binding helpers that set HTML text, a drawable resource or plain text on a view.
 */
package unnamed;

import android.os.Build;
import android.text.Html;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class ViewBindings {
    public static void setHtmlText(AppCompatTextView view, String s) {
        // API 24 and up use the compact HTML mode, and older versions fall back to the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            view.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
        else
            view.setText(Html.fromHtml(s));
    }

    public static void setDrawableResource(AppCompatImageView imageView, int id) {
        // A resource id of 0 leaves the current image unchanged.
        if (id != 0) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), id));
        }
    }

    /** Sets a bound text; a null text clears the view. */
    public static void bindText(AppCompatTextView view, String s) {
        view.setText(s);
    }
}
