/*
 * Static helpers that fill the views for a UPI option. One sets the UPI logo drawable, one sets
 * the label text, and one shows an image view with a given resource or hides it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import co.soldario.R;

public class UpiViews {

    public static void bindUpiLogo(AppCompatImageView upiLogo, String obj) {
        Drawable drawable = ContextCompat.getDrawable(upiLogo.getContext(), R.drawable.ic_upi_logo);
        upiLogo.setImageDrawable(drawable);
    }

    public static void bindUpiText(TextView txtUpi, String obj) {
        txtUpi.setText("UPI");
    }
    public static void bindIconResource(AppCompatImageView imageView, Integer resId) {
        // A null resource hides the view with GONE, so it takes no layout space.
        if (resId != null) {
            imageView.setImageResource(resId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

}
