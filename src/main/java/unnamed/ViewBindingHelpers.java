/*
 * Static helpers that fill views from transaction data. They load an image by URL, show a
 * formatted timestamp, and show an ETA line for transfers still in transit or in progress. A null
 * transaction hides the image and ETA views, and leaves the date view untouched.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;

public class ViewBindingHelpers {

    public static void loadImage(AppCompatImageView view, TransactionDetails transactionDetails) {
        if (transactionDetails!= null) {
            String link = transactionDetails.getImageUrl();
            // Hides the view when there is no URL, so an empty link never reaches PicassoLoader.
            if (link != null && !TextUtils.isEmpty(link)) {
                view.setVisibility(View.VISIBLE);
                PicassoLoader.getInstance().load(link, view);
            }else {
                view.setVisibility(View.GONE);
            }
        }else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setFormattedDate(AppCompatTextView view, ItemViewModel3 transactionDetails) {
        if (transactionDetails!= null) {
            Date timeStamp = DateUtils.parseDate(transactionDetails.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true);
            // If parseDate returns null, the text is left as it was.
            if (timeStamp != null) {
                String date = DateUtils.formatDisplayDate(timeStamp);
                view.setText(date);
            }
        }
    }

    public static void setEtaText(AppCompatTextView view, TransactionDetails transactionDetails) {
        if (transactionDetails!= null) {
            String status = transactionDetails.getStatus();

            String et = "";

            // Only In Transit or In Progress statuses, matched in any letter case, get an ETA. Any
            // other status leaves the view visible with empty text.
            if (status != null && (status.equalsIgnoreCase("In Transit") ||
                    status.equalsIgnoreCase("In Progress"))) {
                Date timeStamp = DateUtils.parseDate(transactionDetails.getEtaDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true);
                et = "ETA to Bank: " + DateUtils.formatDate(timeStamp, "MMM dd");
            }

            view.setVisibility(View.VISIBLE);
            view.setText(et);
        }else {
            view.setVisibility(View.GONE);
        }
    }
}
