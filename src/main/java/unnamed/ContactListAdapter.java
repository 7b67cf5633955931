/*
 * Renders ContactItem rows for an ArrayAdapter, reusing inflated rows through a ViewHolder kept in
 * each row's tag. Each row shows the item's title and subtitle, and the subtitle container
 * collapses when the subtitle is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.soldario.R;

import java.util.List;

/**
 * This class handles the custom layout of the contact list
 */

public class ContactListAdapter extends ArrayAdapter<ContactItem> {
    /**
     * Caches the three child views that are looked up once per inflated row, so a recycled row
     * skips findViewById.
     */
    private static class ViewHolder{
        TextView nameView;
        TextView subitemView;
        LinearLayout subitemContainer;
    }

    private final Context context;
    private final int layoutResId;

    public ContactListAdapter(Context context, int layoutResId, List<ContactItem> contacts){
        super(context, layoutResId, contacts);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup loc){
        // The item at this position must be non-null, or this line and the next throw.
        String item = getItem(position).getTitle();
        String subitem = getItem(position).getSubtitle();

        ViewHolder viewHolder;
        if(convertView == null) {
            // The row is inflated without attaching to loc because the AdapterView attaches the
            // returned view itself. The layout must contain the three ids looked up below.
            convertView = LayoutInflater.from(context).inflate(layoutResId, loc, false);
            viewHolder = new ViewHolder();

            viewHolder.nameView = (TextView)convertView.findViewById(R.id.textView_contact_item);
            viewHolder.subitemView = (TextView)convertView.findViewById(R.id.textView_contact_subitem);
            viewHolder.subitemContainer = (LinearLayout)convertView.findViewById(R.id.subitem_container_layout);

            convertView.setTag(viewHolder);
        }else{
            // A recycled row carries the ViewHolder that was set in its tag when this adapter
            // inflated it.
            viewHolder = (ViewHolder)convertView.getTag();
        }

            viewHolder.nameView.setText(item);
            viewHolder.subitemView.setText(subitem);
            // TextUtils.isEmpty treats null and "" alike, so either one sets GONE and the
            // container gives up its space instead of leaving a blank gap.
            viewHolder.subitemContainer.setVisibility(TextUtils.isEmpty(subitem)? View.GONE: View.VISIBLE);

        return convertView;
    }
}
