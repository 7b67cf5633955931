/*
 * Feeds a RecyclerView in one of two modes, chosen by constructor. The two-argument constructor
 * shows ride maps: one row per map, a footer after them, a no-rides view when the list is empty
 * and a progress row for each null entry; it also adds a scroll listener that flags when the end
 * is near. The no-argument constructor shows recurring rides as switch rows filled by setRides,
 * and a non-null recurringRides list sends every count, type and bind decision down that path.
 * Click and toggle listeners are read when events fire, but rideViewListener is read once per
 * created holder.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RideListAdapter extends RecyclerView.Adapter {

	/**
	 * View types: 1 for a ride row, 0 for a progress row, 10 for the no-rides view, 11 for the
	 * footer and 20 for a recurring switch row; 10 and 11 appear as literals below.
	 */
	private final int viewTypeItem = 1;
	private final int viewTypeNone = 0;
	private List<Map<String, Object>> rides;
	private RideActions.RideActionListener rideViewListener;
	private Activity activity;
	private RideListAdapter.OnItemClickListener mListener;
	// Recurring rides tab: the list holds RideInfo rows with an on/off switch instead of ride maps.
	private static final int viewTypeRecurring = 20;
	private List<RideInfo> recurringRides;
	private RideItemListener itemListener;

	// The minimum amount of items to have below your current scroll position before loading more.
	private int visibleThreshold = 5;
	private int lastVisibleItem, totalItems;
	private boolean loading;

	public interface LoadMoreCallback {

	}

	public interface OnItemClickListener {

		void onItemClick(View view, int position);
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public RideListAdapter(List<Map<String, Object>> rides, RecyclerView recyclerView)
	{
		this.rides = rides;
		// The listener is added only for a LinearLayoutManager, since it relies on
		// findLastVisibleItemPosition; any other layout manager gets no scroll tracking.
		if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
			LinearLayoutManager linearLayoutManager =
			(LinearLayoutManager) recyclerView.getLayoutManager();

			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);

					totalItems = linearLayoutManager.getItemCount();
					lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

					// The clamp writes the field itself, so the threshold never grows back: with 3
					// items it becomes 3 and stays 3 after more rows arrive.
					if (visibleThreshold > totalItems) {
						visibleThreshold = totalItems;
					}

					// Example: 20 items, last visible 15 and threshold 5 give 20 <= 20, so loading
					// turns true; at last visible 14 it stays false.
					if (!loading && totalItems <= (lastVisibleItem + visibleThreshold)) {
						// End has been reached
						loading = true;
					}
				}
			});
		}
	}

	/**
	 * An adapter for the recurring rides tab; setRides gives its rides.
	 */
	public RideListAdapter()
	{
		this.rides = new ArrayList<>();
		this.recurringRides = new ArrayList<>();
	}

	public void setRides(List<RideInfo> rides)
	{
		this.recurringRides = new ArrayList<>(rides);
		notifyDataSetChanged();
	}

	public void setItemListener(RideItemListener itemListener)
	{
		this.itemListener = itemListener;
	}

	public void setOnItemClickListener(final RideListAdapter.OnItemClickListener mItemClickListener)
	{
		this.mListener = mItemClickListener;
	}

	@Override
	public int getItemCount()
	{
		// Recurring mode counts only its rows, with no footer or empty view. In ride mode, 3 rides
		// give 4 (the footer sits at position 3), and no rides give 1 for the no-rides view.
		if (recurringRides != null) {
			return recurringRides.size();
		}
		if (!rides.isEmpty()) {
			return rides.size() + 1;
		}
		return 1;
	}

	public int getItemViewType(int position)
	{
		if (recurringRides != null) {
			return viewTypeRecurring;
		}
		if (rides.isEmpty()) {

			return 10;
		}
		if (position == rides.size()) {
			return 11; // footer
		}
		// A null map at a position makes it a progress row, type 0, inflated from progress_item.
		return (rides.get(position) != null) ? viewTypeItem : viewTypeNone;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{
		if (recurringRides != null) {
			// The cast holds because recurring rows are created as SwitchCompat, which is a
			// CompoundButton.
			bindRecurringRide((CompoundButton) holder.itemView, recurringRides.get(position));
			return;
		}
		if (holder instanceof RideActions) {
			RideActions rideActions = (RideActions) holder;
			Map<String, Object> ride = rides.get(position);
			if (ride != null) {
				rideActions.setRide(ride);
				rideActions.bindViews();
			}
			rideActions.itemView.setOnClickListener(v -> {
				if (mListener != null) {
					mListener.onItemClick(v, position);
				}
			});
		} else if (holder instanceof ProgressViewHolder) {
			((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v;
		RecyclerView.ViewHolder viewHolder;
		if (viewType == viewTypeRecurring) {
			// Recurring rows are built in code rather than inflated, with fixed pixel padding of
			// 32 horizontal and 24 vertical.
			SwitchCompat row = new SwitchCompat(parent.getContext());
			row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			row.setPadding(32, 24, 32, 24);
			return new FooterViewHolder(row);
		}
		if (viewType == 10) {
			NoRidesViewHolder mHolder = null;
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_rides_view, parent, false);
			mHolder = new NoRidesViewHolder(v);
			// The no-rides view is fully set up here and gets no binding in onBindViewHolder, so
			// activity must be set before this runs.
			mHolder.setMessage("No ride posted by you");
			mHolder.setActivity(activity);
			mHolder.setTitle("My Rides");
			mHolder.bind();

			return mHolder;
		} else if (viewType == viewTypeItem) {

			v = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.row_my_rides_v4, parent, false);
			// rideViewListener is read at creation, so it must be set before item rows are
			// created; holders made earlier keep the old value.
			viewHolder = new RideActions(v, rideViewListener);
		} else if (viewType == 11) {
			v = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.my_rides_footer_view, parent, false);
			viewHolder = new FooterViewHolder(v);
		} else {
			v = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.progress_item, parent, false);
			viewHolder = new ProgressViewHolder(v);
		}

		return viewHolder;
	}

	/**
	 * A recurring ride row: its route (the mapper's "from" and "to" places) and days, switched on
	 * while the ride is enabled. Toggling it and tapping it reach the item listener.
	 */
	private void bindRecurringRide(CompoundButton row, final RideInfo ride)
	{
		// Clearing the listener first stops setChecked below from firing the previous ride's
		// toggle callback on a recycled row.
		row.setOnCheckedChangeListener(null);
		String days = ride.getRideDays();
		RouteInfo route = ride.getRouteInformation();
		String from = route != null ? route.getStartPlace().getAddress() : null;
		// Example: start address A, end address B and days Mon give A, an arrow, B, then Mon on a
		// new line; with no route or no start address, the text is just the days, which may be
		// null.
		row.setText(from != null ? from + " \u2192 " + route.getEndPlace().getAddress() + (days != null ? "\n" + days : "") : days);
		row.setChecked(ride.isEnabled());
		row.setOnCheckedChangeListener((button, checked) -> {
			if (itemListener != null) {
				itemListener.bindItemView(button, ride, checked);
			}
		});
		row.setOnClickListener(v -> {
			if (itemListener != null) {
				itemListener.onItemClicked(ride);
			}
		});
	}

	public void setRideViewListener(RideActions.RideActionListener rideViewListener)
	{
		this.rideViewListener = rideViewListener;
	}
}
