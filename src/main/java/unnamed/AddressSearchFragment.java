/*
 * Shows address autocomplete results in a RecyclerView and passes the chosen address back to
 * whoever set the listener. onAttach injects the presenter, onCreate attaches this fragment to it
 * and reads the city filter, and onCreateView inflates the layout, adjusts the window flags and
 * builds the adapter over the presenter's list. searchAddress sends a query to the presenter with
 * the last known location. Results come back through onAddressesResult, which moves the work to
 * the UI thread, hides progress through the callback, and either replaces the list or reloads it
 * from the presenter. A click selects the address in the presenter, reloads the list and then
 * notifies the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressSearchFragment extends BaseFragment implements ItemClickListener, AddressAdapter.Listener {

    private RecyclerView mRecyclerView;
    private AddressAdapter mAdapter;
    AddressSearchPresenter mPresenter;
    /**
     * The adapter is built over this list object, and the update methods only clear and refill it
     * before calling notifyDataSetChanged, so the field must not be reassigned after setupAdapter.
     */
    private List<PlaceDetails> mAddresses;

    private LinearLayoutManager mLayoutManager;
    private View mView;
    private Activity mActivity;
    /**
     * Opaque to this class: it is stored by setOnAddressSelectedListener and handed back unchanged
     * with every onAddressSelected call.
     */
    private int mSelectionPosition;
    private AddressFocusListener mListener;
    /**
     * False unless the fragment arguments hold a true "cityFilter"; it is forwarded with every
     * search.
     */
    private boolean mCityFilter;
    private MinLengthListener mCallback;

    private void readArguments() {
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            mCityFilter = arguments.getBoolean("cityFilter");
        }
    }

    /**
     * attachPresenter dereferences mPresenter with no null check, so the injection in onAttach
     * must have run before onCreate calls this.
     */
    private void initialize() {
        this.attachPresenter();
        this.readArguments();
    }

    private void setupViews() {
        setupAdapter();
        setupRecyclerView();
    }

    /**
     * With no presenter the adapter starts on an empty list. The footer is shown at first and is
     * hidden only once updateAddresses brings fresh results.
     */
    private void setupAdapter() {
        this.mAddresses = new ArrayList<>();
        if (mPresenter != null) {
            this.mAddresses = this.mPresenter.getAddresses();
        }
        this.mAdapter = new AddressAdapter(this.mAddresses);
        this.mAdapter.setFooterVisible(true);
        this.mAdapter.setListener((AddressAdapter.Listener)this);
    }

    /**
     * Uses mRecyclerView and mActivity, so bindViews and the mActivity assignment in onCreateView
     * must come first.
     */
    private void setupRecyclerView() {
        this.mRecyclerView.setHasFixedSize(true);
        this.mLayoutManager = new LinearLayoutManager(this.mActivity);
        this.mRecyclerView.setLayoutManager(this.mLayoutManager);
        if (this.mAdapter != null) {
            this.mRecyclerView.setAdapter(this.mAdapter);
        }
    }

    private void attachPresenter() {
        this.mPresenter.attachView(this);
    }

    private void bindViews() {
        this.mRecyclerView = (RecyclerView)this.mView.findViewById(R.id.search_address_recyclerview);
    }

    /**
     * Each step runs only on API 23 or higher. The translucent status and navigation flags are
     * cleared so the transparent status bar colour can take effect, and the last call leaves
     * light-status-bar together with layout-stable.
     */
    private void applySystemUiFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * A null list logs nothing, and an empty list logs a count of 0.
     */
    private void trackResults(final List<PlaceDetails> list) {
        if (list != null) {
            final Map<String, Integer> map = new HashMap<String, Integer>();
            map.put("count", list.size());
            Analytics.getInstance().trackEvent("AutoComplete Result", map);
        }
    }

    /**
     * Reads the window attributes, changes only the bits in n and writes them back. For example,
     * flags 0b0110 with n 0b0100 become 0b0110 when b is true and 0b0010 when b is false.
     */
    private void setWindowFlag(final int n, final boolean b) {
        final Window window = this.getActivity().getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        if (b) {
            attributes.flags |= n;
        }
        else {
            attributes.flags &= ~n;
        }
        window.setAttributes(attributes);
    }

    /**
     * Shows fresh search results. The footer is hidden here, while refreshAddresses turns it back
     * on when it shows the presenter's stored list.
     */
    private void updateAddresses(final List<PlaceDetails> list) {
        this.mAddresses.clear();
        this.mAddresses.addAll(list);
        this.mAdapter.setFooterVisible(false);
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until both the presenter and the adapter exist. A null or empty presenter list
     * clears the rows but leaves the footer as it was.
     */
    private void refreshAddresses() {
        if (this.mPresenter != null && this.mAdapter != null) {
            final List<PlaceDetails> addresses = this.mPresenter.getAddresses();
            if (addresses != null && addresses.size() > 0) {
                this.mAddresses.clear();
                this.mAddresses.addAll(addresses);
                this.mAdapter.setFooterVisible(true);
                this.mAdapter.notifyDataSetChanged();
            }
            else {
                this.mAddresses.clear();
                this.mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(final View view, final int n) {
        // The size check drops clicks on positions past the end, such as the footer row, or on a
        // stale position after the list shrank.
        if (this.mAddresses != null && this.mAddresses.size() > n && this.mPresenter != null) {
            final PlaceDetails address = this.mAddresses.get(n);
            this.mPresenter.selectAddress(address);
            this.refreshAddresses();
            if (this.mListener != null) {
                this.mListener.onAddressSelected(address, this.mSelectionPosition);
            }
        }
    }

    @Override
    public void onAddressesResult(final List<PlaceDetails> list, final Exception ex) {
        // Results can arrive after the activity has finished, and then they are dropped. Otherwise
        // they are posted to the UI thread because the adapter and views may only be touched
        // there.
        if (this.mActivity != null && !this.mActivity.isFinishing()) {
            this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onHideProgress();
                    }
                    // On an error the shown list is kept as it is. Only the progress indicator is
                    // hidden and the result is tracked.
                    if (ex == null) {
                        if (mAdapter != null) {
                            if (list != null && list.size() > 0) {
                                AddressSearchFragment.this.updateAddresses(list);
                            }
                            else {
                                // An empty or null success falls back to whatever the presenter
                                // currently holds.
                                AddressSearchFragment.this.refreshAddresses();
                            }
                        }
                        else {
                            AddressSearchFragment.this.refreshAddresses();
                        }
                    }
                    // Runs on both the success and the error path, so a non-null list is counted
                    // even when ex is set.
                    AddressSearchFragment.this.trackResults(list);
                }
            });
        }
    }

    /**
     * charSequence must be non-null because toString is called on it. The location string is null
     * when no last known location exists.
     */
    public void searchAddress(final String s, final CharSequence charSequence) {
        final Location lastKnownLocation = LastKnownLocation.get();
        String latLngString = null;
        if (lastKnownLocation != null) {
            latLngString = LastKnownLocation.toLatLngString(lastKnownLocation);
        }
        if (this.mPresenter != null) {
            this.mPresenter.searchAddresses(s, charSequence.toString(), this.mCityFilter, latLngString);
        }
    }

    public void setOnAddressSelectedListener(final AddressFocusListener mListener, final int mSelectionPosition) {
        this.mListener = mListener;
        this.mSelectionPosition = mSelectionPosition;
    }

    public void reloadAddresses() {
        this.refreshAddresses();
    }

    public void setCallback(final MinLengthListener mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The graph (FragmentGraph.inject) hands over the presenter once, before onCreate uses it.
        if (this.mPresenter == null) {
            ((FragmentGraph) new FragmentComponentManager(this).generatedComponent()).inject(this);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.initialize();
    }

    /**
     * The steps run in order: inflate, bind views, capture the activity, set window flags, then
     * build the adapter and the list. Each later step uses fields set by the earlier ones.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.mView = layoutInflater.inflate(R.layout.fragment_search_address, viewGroup, false);
        this.bindViews();
        this.mActivity = this.getActivity();
        this.applySystemUiFlags();
        this.setupViews();
        return this.mView;
    }
}
