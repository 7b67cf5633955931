package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import co.soldario.R;

import java.util.List;
import java.util.Map;

/**
 * The co-riders (or cancelled requests) of one completed ride, a CoRiderViewHolder row each: its
 * payment status and the pay / request-payment button.
 */
public class CompleteRideAdapter extends BaseAdapter {
    private final Activity activity;
    private final Context context;
    private final Map<String, Object> rideData;
    private final List<Map<String, Object>> coRiders;
    private final CoRiderViewHolder.PaymentActionListener listener;
    private String source;

    public CompleteRideAdapter(Activity activity, Context context, Map<String, Object> rideData,
            List<Map<String, Object>> coRiders, CoRiderViewHolder.PaymentActionListener listener) {
        this.activity = activity;
        this.context = context;
        this.rideData = rideData;
        this.coRiders = coRiders;
        this.listener = listener;
    }

    /** The list the rows belong to, e.g. "completeRides". */
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int getCount() {
        return coRiders.size();
    }

    @Override
    public Object getItem(int position) {
        return coRiders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.row_corider_item_3, parent, false);
            view.setTag(new CoRiderViewHolder(view));
        }
        CoRiderViewHolder holder = (CoRiderViewHolder) view.getTag();
        holder.setActivity(activity);
        holder.setListener(listener);
        holder.setRideData(rideData);
        holder.setUserData(coRiders.get(position));
        holder.bind();
        return view;
    }
}
