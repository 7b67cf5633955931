/*
 * Shows an address list that starts with recent searches and switches to search results as they
 * arrive. searchAddress hands the query to the presenter, and results come in through
 * onSearchResults, which updates the list on the UI thread or falls back to recent searches when
 * the results are empty. Clicking an address saves it as recent through the presenter, reloads the
 * recent list and reports the choice to the selection listener. presenter must be set before
 * onCreate, and addresses stays the list object handed to the adapter, changed in place and
 * followed by notifyDataSetChanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAddressFragment extends SearchAddressFragmentBase implements SearchListener, AddressAdapter.AddressClickListener {

	private Activity activity;
	private RecyclerView recyclerView;
	private AddressAdapter adapter;
	private SelectionListener selectionListener;
	private List<PlaceDetails> addresses;
	private View rootView;
	private int selectedPosition;
	private boolean cityFilter;
	/**
	 * Package-private and never assigned in this class; it must be set from outside before
	 * onCreate, since registerPresenter dereferences it directly.
	 */
	RecentSearchPresenter presenter;
	private ResultCallback resultCallback;


	private void readArguments()
	{
		Bundle args = getArguments();
		if (args != null) {
			// A missing key gives false, so searches are not city-filtered unless the argument
			// says so.
			cityFilter = args.getBoolean("cityFilter");
		}
	}

	private void setupFragment()
	{
		registerPresenter();
		readArguments();
	}

	private void setupViews()
	{
		setupAdapter();
		setupRecyclerView();
	}

	private void setupAdapter()
	{
		addresses = new ArrayList<>();
		// With no presenter the adapter starts on an empty list; otherwise addresses becomes
		// whatever list getRecentSearches returns, and that list is the one given to the adapter.
		if (presenter != null) {
			addresses = presenter.getRecentSearches();
		}
		adapter = new AddressAdapter(addresses);
		adapter.setShowingRecent(true);
		adapter.setClickListener(this);
	}

	private void setupRecyclerView()
	{
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(llm);
		if (adapter != null) {
			recyclerView.setAdapter(adapter);
		}

	}

	private void registerPresenter()
	{
		presenter.setListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setupFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_search_address, container, false);
		// Order matters here: the RecyclerView must be found before setupViews uses it, and
		// activity must be set before setupStatusBar and the LinearLayoutManager use it.
		findRecyclerView();
		activity = getActivity();
		setupStatusBar();
		setupViews();
		return rootView;
	}

	private void findRecyclerView()
	{
		recyclerView = rootView.findViewById(R.id.search_address_recyclerview);
	}

	private void setupStatusBar()
	{
		// lay out behind the system bars
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Each setSystemUiVisibility call replaces the whole flag set, so after this method
			// the decor view holds only LIGHT_STATUS_BAR and LAYOUT_STABLE.
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}

		// clear the translucent bar flags and make the status bar transparent
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The translucent flags would keep setStatusBarColor from taking effect, so they are
			// cleared first.
			clearWindowFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		}

		// use dark status bar icons
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

	private void trackResultCount(List<PlaceDetails> addressList)
	{
		// A null list sends no event, while an empty list sends a count of 0.
		if (addressList != null) {
			Map<String, Object> properties = new HashMap<>();
			properties.put("count", addressList.size());
			Analytics.getInstance().trackEvent("AutoComplete Result", properties);
		}

	}

	private void clearWindowFlags(int bit)
	{
		if (getActivity() == null || getActivity().getWindow() == null) {
			return;
		}
		final Window win = getActivity().getWindow();
		final WindowManager.LayoutParams winParams = win.getAttributes();
		// Clears only the given bits: flags 0b1110 with bit 0b0110 leave 0b1000.
		winParams.flags &= ~bit;
		win.setAttributes(winParams);
	}

	@SuppressLint("NotifyDataSetChanged")
	private void updateAddresses(List<PlaceDetails> addressList)
	{
		addresses.clear();
		addresses.addAll(addressList);
		adapter.setShowingRecent(false);
		adapter.notifyDataSetChanged();
	}

	@SuppressLint("NotifyDataSetChanged")
	private void refreshAddresses()
	{
		if (presenter != null && adapter != null) {
			List<PlaceDetails> recentAddresses = presenter.getRecentSearches();
			// When there are recent searches, they are shown and flagged as recent; otherwise the
			// list is emptied and the adapter's recent flag is left as it was.
			if (recentAddresses != null && !recentAddresses.isEmpty()) {
				addresses.clear();
				addresses.addAll(recentAddresses);
				adapter.setShowingRecent(true);
				adapter.notifyDataSetChanged();
			} else {
				addresses.clear();
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onAddressClick(View view, int position)
	{
		if (addresses != null && addresses.size() > position && presenter != null) {
			PlaceDetails placeDetails = addresses.get(position);
			presenter.saveRecent(placeDetails);
			refreshAddresses();
			if (selectionListener != null) {
				// placeDetails was read before refreshAddresses cleared and refilled the list, so
				// the listener gets the clicked entry, together with the selectedPosition stored
				// by setSelectionListener rather than the clicked row.
				selectionListener.onAddressSelected(placeDetails, selectedPosition);
			}
		}
	}

	@Override
	public void onSearchResults(List<PlaceDetails> addressList, Exception error)
	{

		// List changes are posted to the UI thread, and results are dropped when the activity is
		// missing or finishing.
		if (activity != null && !activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run()
				{
					if (resultCallback != null) {
						resultCallback.onSearchFinished();
					}
					// On error the list is left as it is, but the callback still fires and the
					// result count is still tracked; empty or null results fall back to recent
					// searches.
					if (error == null) {
						if (adapter != null) {
							if (addressList != null && !addressList.isEmpty()) {
								updateAddresses(addressList);
							} else {
								refreshAddresses();
							}

						} else {
							refreshAddresses();
						}
					}

					trackResultCount(addressList);
				}
			});
		}
	}

	public void searchAddress(String tag, CharSequence query)
	{
		// When a last known location exists, it is formatted and sent with the search; otherwise
		// null is sent.
		Location location = LastKnownLocation.getLastLocation();

		String locationString = null;
		if (location != null) {
			locationString = LastKnownLocation.format(location);
		}
		if (presenter != null) {
			// query must be non-null, and the cityFilter read from the arguments goes with every
			// search.
			presenter.searchAddress(tag, query.toString(), cityFilter, locationString);
		}

	}

	public void setSelectionListener(SelectionListener listener, int position)
	{
		this.selectionListener = listener;
		this.selectedPosition = position;
	}

	public void onAddressesChanged()
	{
		refreshAddresses();
	}

	public void setResultCallback(ResultCallback callback)
	{
		this.resultCallback = callback;
	}

}
