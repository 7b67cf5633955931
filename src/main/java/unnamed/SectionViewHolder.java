/*
 * Holds the section row's parent layout, title, subtitle and check-box icon views, each found once
 * by id, so list binding code can reuse them without repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout parentView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView checkBoxIconView;

    /**
     * A lookup yields null if the inflated view lacks that id.
     */
    public SectionViewHolder(View view) {
        super(view);
        parentView = view.findViewById(R.id.sectionParentView);
        titleView = view.findViewById(R.id.sectionTitle);
        subtitleView = view.findViewById(R.id.sectionSubTitle);
        checkBoxIconView = view.findViewById(R.id.checkBoxIcon);
    }
}
