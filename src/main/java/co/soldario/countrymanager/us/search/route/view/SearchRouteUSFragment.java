/*
 * Lets the user set a start address, an end address and up to five via points, plus a departure
 * date and time, then asks a presenter for routes and returns them to the host activity. Addresses
 * arrive by three paths: typing, which is debounced and passed to the host through
 * RouteSearchCallback; tapping a field, which opens SearchAddressActivity and comes back through
 * onActivityResult; and the current location, which is reverse-geocoded into the start field.
 * Start and end fields switch between a typing mode (focusable, no click listener) and a
 * tap-to-search mode (not focusable, click opens the search screen). Adding a via row switches to
 * tap-to-search, and removing the last one switches back. Via addresses live in viaAddresses at
 * the index given by each row's 1-based tag, with null as the placeholder for empty rows. A
 * non-empty route result serialises everything into a RouteInfo and finishes the activity with
 * result code 300.
 */
package co.soldario.countrymanager.us.search.route.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.countrymanager.us.search.address.view.SearchAddressActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.MinLengthListener;
import unnamed.Route;
import unnamed.StaticUtils;
import unnamed.RouteSearchPresenter;
import unnamed.RouteResultListener;
import unnamed.RouteInfo;
import unnamed.AddressResultCallback;
import unnamed.AddressFocusListener;
import unnamed.ErrorLogger;
import unnamed.AppConfig;
import unnamed.SourceLabels;
import unnamed.ScreenNameBuilder;
import unnamed.JsonUtils;
import unnamed.GeoLookup;
import unnamed.Analytics;
import unnamed.PlaceDetails;
import unnamed.LocationHelper;
import unnamed.NetworkUtils;

/**
 * Fragment behind the route search screen. It is both the presenter's RouteResultListener and the
 * click and focus listener for its own fields, so onClick and onFocusChange dispatch on view ids.
 * The presenter must already be set when onCreate runs, because attachPresenter calls it without a
 * null check.
 */
@Instrumented
public class SearchRouteUSFragment extends SearchRouteHiltFragment implements View.OnFocusChangeListener,
        View.OnClickListener, RouteResultListener {
    /**
     * Log and analytics tag passed to ErrorLogger and Analytics.
     */
    private final String tag = "SearchRouteUSFragment";

    private BaseAppCompatActivity activity;

    /**
     * Tag given to the most recently added via row, counting from 1. It maps a row to the index
     * tag - 1 in viaAddresses. While it is non-zero, enableEditFocus does nothing, so start and
     * end stay in tap-to-search mode.
     */
    private int viaPointCount = 0;

    /**
     * Told whether the typed text has reached minLength, so it can show or hide its progress
     * indicator.
     */
    private MinLengthListener routeListener;
    /**
     * Time of the latest accepted keystroke in either watched field. Both debounce runnables
     * compare against it, so only the tasks posted for the last keystroke actually act.
     */
    private long lastInputTime = 0;
    /**
     * Debounce delay in milliseconds before typed text is sent to the callback, read from
     * AppConfig in loadSearchConfig.
     */
    private long typingDelay;
    /**
     * Text length at which a search counts as long enough; shorter non-empty text triggers the
     * hint toast.
     */
    private int minLength;
    private final String analyticsPrefix = "SEARCH";
    /**
     * Whether the add-via-point button is shown; taken from the RouteInfo argument and false when
     * there is none.
     */
    private boolean showViaPoints;

    private String geoCodeTag;
    private View rootView;
    /**
     * Runs the debounce runnables of both text watchers; onDestroy removes anything still pending.
     */
    private final Handler handler = new Handler();
    private Toolbar toolbar;
    private EditText startAddressEdit;
    private EditText endAddressEdit;
    private View fakeShadow;
    private LinearLayout startClearButton;
    private LinearLayout endClearButton;
    private LinearLayout addViaPointButtonLayout;
    private LinearLayout viaPointLayout;
    private TextView doneButton;
    private TextView dateText;
    private TextView timeText;
    private View dateLayout;
    private View timeLayout;
    private LocationHelper locationTracker;
    /**
     * Static counter that supplies view ids for via address fields, so two rows never share an id.
     * These ids match neither start nor end, so results for via fields take the default branch of
     * applySelectedAddress.
     */
    private static int nextViewId = 101;
    /**
     * Host callback for loading state and search text; every use is null-checked, so the fragment
     * works without one.
     */
    private RouteSearchCallback callback;
    /**
     * Holds the date and time picked so far. Each picker sets only its own fields and keeps the
     * others.
     */
    private Calendar calendar;
    /**
     * Departure time returned to the host as the "selectedDate" extra.
     */
    private Date selectedDate;
    RouteSearchPresenter presenter;
    GeoLookup geoLookup;
    /**
     * Routes received from the presenter, or restored from the arguments, and put into the result
     * RouteInfo.
     */
    private List<Route> routes;
    private RouteInfo routeInfo;
    private PlaceDetails startAddress;
    private PlaceDetails endAddress;
    /**
     * Via addresses indexed by row tag - 1. Empty rows hold null so later tags keep their
     * positions. Removing a row sets its entry to null instead of shrinking the list.
     */
    private List<PlaceDetails> viaAddresses;

    /**
     * Passed through to presenter.searchRoutes on every search. The on-screen row limit is the
     * separate constant 5 in addViaPointField.
     */
    private final int maxStops = 11;
    /**
     * Set from this instance's "origin" argument, and null when none is given.
     */
    private String origin;

    /**
     * Callbacks to the host about loading and address search
     */
    public interface RouteSearchCallback {
        /**
         * Show loading while a search or lookup runs
         */
        void showLoading();
        /**
         * Notify that a place was picked for one of the address fields
         */
        void onPlacePicked();

        /**
         * Set the listener that receives the address for the given field
         *
         * @param listener The Callback
         * @param id Resource id
         */
        void setAddressListener(AddressFocusListener listener, int id);

        /**
         * Hide the loading view
         */
        void hideLoading();

        /**
         * Receives the typed text once the debounce delay has passed. The label comes from origin
         * plus "FROM" for the start field or "TO" for the end field.
         */
        void onSearchTextChanged(String label, CharSequence text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments, presenter listener and date defaults are set up before any view exists, since
        // setupViews and restoreAddresses read the addresses loaded here.
        initFragmentState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_route_us, container, false);
        // Views are looked up first because setupViews uses them. The activity is taken before
        // setupViews because setupToolbar, the location tracker and the keyboard helpers need it.
        findViews();
        activity = (BaseAppCompatActivity) getActivity();
        setupViews();
        return rootView;
    }

    /**
     * Initialize the fragment instance with required parameters
     */
    private void initFragmentState() {
        // readArguments must run first so startAddress, endAddress, viaAddresses and showViaPoints
        // are ready when the view is built.
        readArguments();
        attachPresenter();
        initDateTime();
    }

    /**
     * Show or hide the add via point button
     */
    private void updateViaPointVisibility() {
        if (!showViaPoints) {
            addViaPointButtonLayout.setVisibility(View.GONE);
        } else {
            addViaPointButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load settings from configs
     */
    private void loadSearchConfig() {
        // Loaded before addTextWatchers, because the watchers read typingDelay and minLength on
        // every keystroke.
        typingDelay = AppConfig.getInstance().getTypingDelay();
        minLength = AppConfig.getInstance().getMinSearchLength();
    }

    /**
     * Set the default date and time for the calendar
     */
    private void initDateTime() {
        calendar = Calendar.getInstance();
        selectedDate = new Date();
    }

    /**
     * Setup the basic views for edit and fake views and fetch defaults
     */
    private void setupViews() {
        // Order matters here. Configuration is loaded before the text watchers, and the start
        // field is registered as the address target before restoreAddresses may move it. The
        // location tracker is created before checkConnectionAndSearch, whose permission callback
        // calls locationTracker.start().
        loadSearchConfig();
        setupToolbar();
        setFocusListeners();
        setClickListeners();
        setClearButtonTags();
        addTextWatchers();
        // Makes the start field the default receiver of addresses picked through the host, before
        // the user focuses anything.
        notifyAddressFocus(addressFocusListener, startAddressEdit.getId());
        restoreAddresses();
        updateViaPointVisibility();
        initLocationTracker();
        checkConnectionAndSearch();
    }

    /**
     * Add the text changed listeners for the search editText fields
     */
    private void addTextWatchers() {
        // Each field gets its own watcher, so a watcher's runnables always read and label the
        // field it was built for.
        startAddressEdit.addTextChangedListener(new AddressTextWatcher(startAddressEdit));
        endAddressEdit.addTextChangedListener(new AddressTextWatcher(endAddressEdit));
    }

    /**
     * Attach text box focus change listeners for custom actions on focus
     */
    private void setFocusListeners() {
        startAddressEdit.setOnFocusChangeListener(this);
        endAddressEdit.setOnFocusChangeListener(this);
    }

    /**
     * Add views tag that is used to reference in callbacks
     */
    private void setClearButtonTags() {
        // Each clear button carries the id of its field so clearAddressField can find the EditText
        // through the tag.
        startClearButton.setTag(startAddressEdit.getId());
        endClearButton.setTag(endAddressEdit.getId());
    }

    /**
     * Attach click listeners to handle views actions
     */
    private void setClickListeners() {
        startAddressEdit.setOnClickListener(this);
        endAddressEdit.setOnClickListener(this);
        addViaPointButtonLayout.setOnClickListener(this);
        startClearButton.setOnClickListener(this);
        endClearButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
    }

    /**
     * Initialize the location helper tracker to handle location callbacks
     */
    private void initLocationTracker() {
        locationTracker = new LocationHelper();
        // The static flag is cleared before tracking starts; onGranted clears it again right
        // before locationTracker.start().
        LocationHelper.resolutionRequired = false;
        // Location results arrive in locationCallback, which starts the reverse lookup for the
        // start address.
        locationTracker.initWithActivity(activity, locationCallback);
    }

    /**
     * Register this fragment as the presenter's listener
     */
    private void attachPresenter() {
        presenter.setListener(this);
    }

    /**
     * Link the layout views with their references
     */
    private void findViews() {
        toolbar = (Toolbar) rootView.findViewById(R.id.tool_bar);
        startAddressEdit = (EditText) rootView.findViewById(R.id.start_address_edtText);
        endAddressEdit = (EditText) rootView.findViewById(R.id.end_address_edtText);
        fakeShadow = rootView.findViewById(R.id.fakeShadowView);
        startClearButton = (LinearLayout) rootView.findViewById(R.id.startClearButton);
        endClearButton = (LinearLayout) rootView.findViewById(R.id.endClearButton);
        addViaPointButtonLayout = (LinearLayout) rootView.findViewById(R.id.addViaPointBtnLayout);
        viaPointLayout = (LinearLayout) rootView.findViewById(R.id.viaPointLayout);
        doneButton = (TextView) rootView.findViewById(R.id.doneBtn);
        dateText = (TextView) rootView.findViewById(R.id.tvDate);
        timeText = (TextView) rootView.findViewById(R.id.tvTime);
        dateLayout = rootView.findViewById(R.id.date_selection_layout);
        timeLayout = rootView.findViewById(R.id.time_selection_layout);
    }

    /**
     * Setup the toolbar as the action bar and tint its navigation icon
     */
    private void setupToolbar() {
        // Skipped when the fragment is not attached to an activity or the layout has no toolbar,
        // and then the fake shadow view stays as laid out.
        if(activity != null && toolbar != null) {
            toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The navigation icon is tinted black so it stays visible on the white toolbar set
            // above.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            activity.getSupportActionBar().setElevation(6.0F);
            // The action bar elevation now draws the shadow, so the separate shadow view is
            // hidden.
            fakeShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Add the focus listener for a selected edittext
     */
    private void notifyAddressFocus(AddressFocusListener listener, int viewId) {
        // Without a host callback the registration is dropped, so addresses picked through the
        // host have nowhere to go.
        if(callback != null) {
            callback.setAddressListener(listener, viewId);
        }

    }

    /**
     * Shared by all fields. The resource id passed back decides in applySelectedAddress whether
     * the address goes to start, end or a via row.
     */
    private final AddressFocusListener addressFocusListener = new AddressFocusListener() {
        @Override
        public void onAddressSelected(PlaceDetails address, int resourceId) {
            applySelectedAddress(address, resourceId);
        }
    };

    /**
     * Update the date text view from a {@link Date} object
     */
    private void setDateText(Date date) {
        // selectedDate is replaced even when date is null. The label changes only for a non-null
        // date while the view exists.
        selectedDate = date;
        if(dateText != null) {
            if (date != null) {
                dateText.setText(StaticUtils.formatDayLabel(date));
            }
        }
    }

    /**
     * Update the time text view from a {@link Date} object, falling back to now for past times
     */
    private void setTimeText(Date date) {
        // Replaces selectedDate and clamps it to the current moment when it is in the past. For
        // example, picking 09:00 today at 10:30 resets both selectedDate and the calendar to now
        // and labels the time "Now". The date picker's minimum date allows today, so this check is
        // what rejects earlier times on the current day.
        selectedDate = date;
        Date now = new Date();
        //check for past date and time
        if (selectedDate.before(now)){
            selectedDate = now;
            calendar.setTime(now);
            Toast.makeText(activity, "Past Date and Time is not allowed",Toast.LENGTH_SHORT).show();
            timeText.setText("Now");
        } else {
            if (timeText != null) {
                if (selectedDate != null) {
                    timeText.setText(StaticUtils.formatClockTime(selectedDate));
                }
            }
        }
    }

    /**
     * Callback handler to notify the user selected the date from date picker
     */
    private final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Only year, month and day change, so the hour and minute already on the calendar
            // carry over into the new selectedDate.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setDateText(calendar.getTime());
        }
    };

    /**
     * Callback handler to notify the user selected the time from time picker
     */
    private final TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only hour and minute change, keeping the chosen day, and the combined time then
            // passes through the past-time check in setTimeText.
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            setTimeText(calendar.getTime());
        }

    };

    /*
    Show the date picker dialog, set min date
     */
    private void showDatePicker() {
        Analytics.getInstance().logEventWithJson("Date_Tap", null);
        DatePickerDialog dpd  = new DatePickerDialog(activity, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be picked. getTodayMillis returns local midnight, so the whole
        // of today stays selectable.
        dpd.getDatePicker().setMinDate(getTodayMillis());
        dpd.show();
    }

    private long getTodayMillis() {
        // Builds today's local midnight by copying the date into a fresh Calendar and zeroing
        // hour, minute, second and millisecond. If anything throws, the error is logged and 0 is
        // returned instead.
        long todayMillis = 0;
        try {
            Calendar today = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, today.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, today.get(Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            todayMillis = calendar.getTimeInMillis();
        }catch (Exception ex){
            ErrorLogger.log(tag, ex);
            todayMillis = 0;
        }
        return  todayMillis ;

    }

    /*
    Show the time picker dialog and call update method
     */
    private void showTimePicker() {
        Analytics.getInstance().logEventWithJson("Time_Tap", null);
        // Opens at the calendar's current hour and minute; the final false selects the 12-hour
        // display.
        TimePickerDialog tpd = new TimePickerDialog(activity, timeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), false);
        tpd.show();
    }

    /**
     * Reset keyboard state
     */
    private void resetSoftInputMode() {
        // Asks the window to keep the soft keyboard hidden; called after every activity result.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Check connection and perform location update
     */
    private void checkConnectionAndSearch() {
        // Location tracking starts only when the network is up and permission is granted. A denial
        // does nothing, so the start field then stays as restored.
        if (NetworkUtils.isConnected(activity)) {
            activity.requestLocationPermission(new BaseAppCompatActivity.PermissionCallback() {
                @Override
                public void onDenied() {
                }

                @Override
                public void onGranted() {
                    LocationHelper.resolutionRequired = false;
                    // Loading is shown once tracking starts and stays up until locationCallback
                    // reports an error or routeCallback receives the address.
                    locationTracker.start();
                    resetLoading();
                }
            });
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    /**
     * Notify the callback that a place was picked
     */
    private void showLoading() {
        // Despite its name, this only notifies the host that a place was picked. It is called
        // before a searched address is applied.
        if(callback != null) {
            callback.onPlacePicked();
        }
    }

    /**
     * Restore old Via address and attach required listeners
     */
    private void restoreAddresses() {
        // Text restored from the arguments is written while each field is unfocused and not
        // focusable, so the text watchers, which act only on the focused field, do not start a
        // search. End is restored before start.
        if (startAddress != null || endAddress != null) {
            if (endAddress != null) {
                String endStr = endAddress.getAddress();
                endAddressEdit.setText(endStr);
                endAddressEdit.setSelection(0);
                resetEditFocus(endAddressEdit);
                endAddressEdit.setFocusable(true);
                endAddressEdit.setFocusableInTouchMode(true);
            }
            if (startAddress != null) {
                String startStr = startAddress.getAddress();
                startAddressEdit.setText(startStr);
                startAddressEdit.setSelection(0);
                resetEditFocus(startAddressEdit);
                startAddressEdit.setFocusable(true);
                startAddressEdit.setFocusableInTouchMode(true);
            }
            // With via addresses, start and end go into tap-to-search mode and one row is rebuilt
            // per via address that has text. Without them, the restored fields stay focusable and
            // lose their click listeners, so the user edits them by typing.
            if (viaAddresses != null && viaAddresses.size() > 0) {
                bindAddressFields();
                // add a row for each via address that has an address text
                List<PlaceDetails> oldAddresses = new ArrayList<>(viaAddresses);
                for (PlaceDetails addr : oldAddresses) {
                    if (addr.getAddress() != null) {
                        addViaPointField(addr.getAddress());
                    }
                }
            } else {
                startAddressEdit.setOnClickListener(null);
                endAddressEdit.setOnClickListener(null);
            }
        } else {
            // both start and end address are null
            prepareAddressFields();
            hideKeyboardNow();
        }
        // Registers the start field again, since restoring may have moved the focus.
        notifyAddressFocus(addressFocusListener, startAddressEdit.getId());
    }

    /**
     * Setup the address editor for selection from places listing
     */
    private void prepareAddressFields() {
        // End is prepared before start so that start, which requests focus last, keeps it.
        prepareEditText(endAddressEdit);
        prepareEditText(startAddressEdit);
    }

    /**
     * Trigger focus state for the given
     * @param current the address edittext to focus
     */
    private void prepareEditText(EditText current) {
        enableEditFocus(current);
        // In typing mode the field has no click listener, so a tap focuses it for typing instead
        // of opening SearchAddressActivity.
        current.setOnClickListener(null);
    }

    private void submitRoute(PlaceDetails start, PlaceDetails end, List<PlaceDetails> vias) {
        if(presenter != null) {
            // The action label combines origin with "DONE"; loading is shown before the request
            // and hidden in onRoutesReceived.
            String loadActionLabel = ScreenNameBuilder.build(origin, "DONE");
            resetLoading();
            presenter.searchRoutes(start, end, vias, maxStops, loadActionLabel);
        }
    }

    /**
     * Adds a new via point field to the layout
     */
    private void addViaPointField(String address) {
        // Allows at most five via rows, counted from the rows currently in the layout, not from
        // viaPointCount. Removed rows free their slots.
        if (viaPointLayout != null && viaPointLayout.getChildCount() < 5) {
            // The counter is raised before the row is built, so the new row's tag is the new
            // count. For example, with two rows added, the third gets tag 3 and maps to
            // viaAddresses index 2.
            viaPointCount++;
            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the row is attached below at the end of the via layout.
            View row = inflater.inflate(R.layout.row_via_point, null);
            addViaPointRow(row, address);
            //add viewRows
            viaPointLayout.addView(row, viaPointLayout.getChildCount());
        } else {
            StaticUtils.showShortToast("Maximum 5 via points allowed to add");
        }
    }

    /**
     * Add the view row and its references
     *
     * @param row      The view
     * @param address  The initial value
     */
    private void addViaPointRow(View row, String address) {
        row.findViewById(R.id.viaDeleteBtn).setOnClickListener(viaClearListener);
        EditText addressEdit = (EditText) row.findViewById(R.id.via_address_edtText);
        // Each via field gets a fresh id from the static counter so results from
        // SearchAddressActivity and the clear button can find it by id.
        addressEdit.setId(nextViewId++);
        // The field and the row both carry the row tag: removeViaPoint reads it from the row, and
        // storeViaAddress reads it from the field.
        addressEdit.setTag(viaPointCount);
        row.setTag(viaPointCount);
        notifyAddressFocus(addressFocusListener, addressEdit.getId());
        if (address != null) {
            addressEdit.setText(address);
        }
        addressEdit.setOnClickListener(this);
        // The via field is put into tap-to-search mode; a tap opens SearchAddressActivity with
        // this field's id.
        bindEditText(addressEdit);
        LinearLayout clearView = (LinearLayout) row.findViewById(R.id.viaClearButton);
        clearView.setTag(addressEdit.getId());
        clearView.setOnClickListener(this);
        // Appends a null placeholder so the list size keeps up with the tags handed out.
        // storeViaAddress can then set entry tag - 1 in place.
        viaAddresses.add(null);
    }

    /**
     * Clear the from, to or via point address field
     */
    private void clearAddressField(View v) {
        // The tag is the id of the field to clear, set by setClearButtonTags or addViaPointRow.
        // After the text is cleared, the field becomes focusable only when no via rows exist;
        // otherwise enableEditFocus does nothing.
        int resourceId = (Integer) v.getTag();
        EditText edit = (EditText) rootView.findViewById(resourceId);
        clearText(edit);
        enableEditFocus(edit);
        notifyAddressFocus(addressFocusListener, edit.getId());
    }

    /**
     * Handle the remove address action
     */
    private void removeViaPoint(View v) {
        if (viaPointLayout != null) {
            // The delete button sits two levels below the row view whose tag holds the via index.
            View parent = (View) v.getParent().getParent();
            if (parent != null) {
                int tag = (Integer) parent.getTag();
                if (viaAddresses != null) {
                    // The entry is set to null rather than removed, so rows with higher tags keep
                    // their indexes. For example, deleting tag 2 of three rows leaves [A, null,
                    // C].
                    if (viaAddresses.size() >= tag) {
                        viaAddresses.set(tag - 1, null);
                    }
                }
                viaPointLayout.removeView(parent);
                if (viaPointLayout.getChildCount() == 0) {
                    // After the last row goes, numbering restarts, so the next row gets tag 1 and
                    // reuses index 0.
                    viaPointCount = 0;
                }
            }
        }
        if (viaPointCount == 0) {
            // With no via rows left, start and end return to typing mode.
            prepareAddressFields();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only start and end register this listener on focus, so gaining focus makes that field
        // the target for addresses picked through the host.
        switch (v.getId()) {
            case R.id.start_address_edtText:
                if (hasFocus) {
                    notifyAddressFocus(addressFocusListener, v.getId());
                }
                break;
            case R.id.end_address_edtText:
                if (hasFocus) {
                    notifyAddressFocus(addressFocusListener, v.getId());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // A tap on the start or end field opens the address search; the picked place comes
            // back as result 301 (onActivityResult).
            case R.id.end_address_edtText: //No break
            case R.id.start_address_edtText:
                // The field id travels with the request and comes back in the result, which tells
                // onActivityResult which field to fill. Via fields reach this through
                // onClickListener too, but their generated ids fall to the default branch.
                startActivityForResult(new Intent(getActivity(), SearchAddressActivity.class)
                        .putExtra("resourceId", id).putExtra("origin", origin), 301);
                break;
            case R.id.startClearButton:
                try {
                    // The stored address is dropped before the field is cleared, so canSubmitRoute
                    // sees it as missing.
                    startAddress = null;
                    clearAddressField(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.endClearButton:
                try {
                    endAddress = null;
                    clearAddressField(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.addViaPointBtnLayout:
                // Adding a via row switches start and end to tap-to-search mode before the row is
                // added.
                bindAddressFields();
                addViaPointField(null);
                break;
            case R.id.viaClearButton:
                try {
                    // The clear button sits three levels below the row view that holds the via
                    // tag. Clearing nulls that row's entry and empties the field, but the row
                    // stays.
                    View parent = (View) v.getParent().getParent().getParent();
                    if (parent != null) {
                        int tag = (Integer) parent.getTag();
                        if (viaAddresses != null) {
                            if (viaAddresses.size() >= tag) {
                                viaAddresses.set(tag - 1, null);
                            }
                        }
                    }
                    clearAddressField(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.date_selection_layout:
                hideKeyboard();
                showDatePicker();
                break;
            case R.id.time_selection_layout:
                hideKeyboard();
                showTimePicker();
                break;
            case R.id.doneBtn:
                // The presenter decides whether the current start, end and via addresses allow a
                // search; without a presenter the toast is shown.
                if (canSubmitRoute()) {
                    List<PlaceDetails> vias = viaAddresses;
                    if (viaAddresses != null && viaAddresses.size() > 0) {
                        // The presenter gets a copy without the null placeholders of empty via
                        // rows.
                        vias = new ArrayList<>(viaAddresses);
                        // Removes every null, so [A, null, B] is sent as [A, B], while the field
                        // keeps its placeholders for the tag mapping.
                        vias.removeAll(Collections.singleton(null));
                    }
                    submitRoute(startAddress, endAddress, vias);
                } else {
                    StaticUtils.showShortToast("Please search addresses again !!");
                }
                break;
            default:
                onUnhandledClick(id);
                break;

        }
    }

    private void onUnhandledClick(int id) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 301:
                try {
                    // The result carries the place as JSON under "place" and the target field id
                    // under "resourceId". -1 marks a missing id, and the whole result is then
                    // ignored.
                    if (data != null) {
                        String address = data.getStringExtra("place");
                        int resourceId = data.getIntExtra("resourceId", -1);
                        if (address != null && resourceId != -1) {
                            PlaceDetails details = GsonInstrumentation.fromJson(new Gson(), address, PlaceDetails.class);
                            EditText edit = (EditText) rootView.findViewById(resourceId);
                            // The id is looked up first so a result for a field that is no longer
                            // in this view, such as a deleted via row, is dropped.
                            if (edit != null) {
                                if (details != null) {
                                    showLoading();
                                    applySelectedAddress(details, resourceId);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.log(tag, e);
                }
                break;
            // For this request code, both OK and cancel hide the loading view, and only cancel
            // explains why the location is unavailable.
            case 1000:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        hideLoading();
                        break;
                    case Activity.RESULT_CANCELED:
                        hideLoading();
                        StaticUtils.showLongToast("We can not locate you until you share your location");
                        break;
                    default:
                        break;
                }
                break;
        }
        // Runs after every result, whatever the request code, to keep the keyboard hidden on
        // return.
        resetSoftInputMode();
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void applySelectedAddress(PlaceDetails address, int resourceId) {
        // Start and end are stored in their fields and focus moves to the other one. Any other id
        // is treated as a via field and stored at its row tag. A null address changes nothing.
        switch (resourceId) {
            case R.id.start_address_edtText:
                if (address != null) {
                    startAddress = address;
                    setAddressText(address.getMainAddress(), startAddressEdit);
                    endAddressEdit.requestFocus();
                }
                break;
            case R.id.end_address_edtText:
                if (address != null) {
                    endAddress = address;
                    setAddressText(address.getMainAddress(), endAddressEdit);
                    startAddressEdit.requestFocus();
                }
                break;
            default:
                if (address != null) {
                    // findViewById may return null for a removed row; setAddressText and
                    // storeViaAddress both skip a null field.
                    EditText uiEditText = (EditText) rootView.findViewById(resourceId);
                    setAddressText(address.getMainAddress(), uiEditText);
                    storeViaAddress(address, uiEditText);
                }
                break;
        }
    }

    /**
     * Store the via address at the position given by the field's tag
     */
    private void storeViaAddress(PlaceDetails address, EditText uiEditText) {
        if (uiEditText != null) {
            // The tag is the 1-based row number. If the list is long enough, the placeholder is
            // replaced; otherwise the address is inserted at tag - 1, which requires tag - 1 to be
            // no larger than the current size. For example, tag 3 with size 2 inserts at index 2.
            int tag = (Integer) uiEditText.getTag();
            if (viaAddresses.size() >= tag) {
                viaAddresses.set(tag - 1, address);
            } else {
                viaAddresses.add(tag - 1, address);
            }
        }
    }

    /**
     * Apply the address to the given edittext and move the cursor to its end
     *
     * @param mainAddress The address
     * @param eText EditText view to update
     */
    private void setAddressText(String mainAddress, EditText eText) {
        if (mainAddress != null && eText != null) {
            // The field loses focus and focusability before the text is set, so its watcher, which
            // acts only on the focused view, starts no search for this text.
            bindEditText(eText);
            eText.setText(mainAddress);
            // The cursor is put after the last character of the new text.
            eText.setSelection(eText.getText().length());
        }
    }

    /**
     * Clear the text of the given edittext
     *
     * @param editText Text to clear
     */
    private void clearText(EditText editText) {
        editText.setText("");
    }

    private boolean canSubmitRoute() {
        if(presenter != null) {
            // Passes the via list with its null placeholders; the copy without them is made only
            // in the Done handler.
            return presenter.canSearch(startAddress, endAddress, viaAddresses);
        }
        return false;
    }

    /**
     * Hide the soft key board
     */
    private void hideKeyboard() {
        StaticUtils.hideKeyboard(activity);
    }

    /**
     * Hide the soft keyboard immediately
     */
    private void hideKeyboardNow() {
        StaticUtils.hideKeyboardNow(activity);
    }

    /**
     * Read the arguments passed to the fragment
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // routeInformation is the same JSON string this fragment returns in finishWithResult,
            // so a later search can reopen with the previous addresses and routes.
            String routeInformation = (String) bundle.get("routeInformation");
            if (routeInformation != null) {
                routeInfo = (RouteInfo) JsonUtils.fromJson(routeInformation);
            }
            if (routeInfo != null) {
                startAddress = routeInfo.getStartAddress();
                endAddress = routeInfo.getEndAddress();
                viaAddresses = routeInfo.getViaAddresses();
                routes = routeInfo.getRoutes();
                showViaPoints = routeInfo.isViaPointsEnabled();
            }
            // Guarantees a list exactly when arguments exist, since addViaPointRow and
            // storeViaAddress add to it without checking for null.
            if (viaAddresses == null) viaAddresses = new ArrayList<>(5);
            if (bundle.containsKey("origin")) {
                // origin is prefixed with "SEARCH" once here and then reused in every label and
                // passed on to SearchAddressActivity.
                origin = ScreenNameBuilder.build((String) bundle.get("origin"), analyticsPrefix);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The via row counter is reset here and when the last via row is removed.
        viaPointCount = 0;
        // Drops pending debounce runnables so they do not post search text or toasts after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Removes the via point row of the clicked delete button
     */
    private final View.OnClickListener viaClearListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            removeViaPoint(v);
        }
    };

    /**
     * Callback receiving the address found for the current location
     */
    private final AddressResultCallback routeCallback = new AddressResultCallback() {
        @Override
        public void onAddressResult(Integer requestCode, JSONObject result, LatLng location, String address, String city, Exception ex) {
            // result and ex are not examined: the address string, which may be null, becomes a
            // PlaceDetails for the start field. A null address replaces startAddress but leaves
            // the field text unchanged.
            hideLoading();
            PlaceDetails details = new PlaceDetails();
            details.setAddress(address);
            details.setMainAddress(address);
            details.setLocation(location);
            details.setCity(city);
            // The address found for the current location always becomes the start address, with
            // the address used as both full and main address.
            applySelectedAddress(details, R.id.start_address_edtText);
            // setAddressText left the cursor at the end, so this scrolls back to show the
            // beginning of the address.
            startAddressEdit.setSelection(0);
            hideKeyboardNow();
        }
    };

    /**
     * Location callbacks to get the results from {@link LocationHelper}
     */
    private final LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
        @Override
        public void onLocation(Location location) {
            if (location != null) {
                // The geocode label is set on each fix; the lookup below is started with a null
                // request code.
                geoCodeTag = SourceLabels.join("SEARCH", "GEO_CODE");
                resetLoading();
                // Loading is shown before the reverse lookup; routeCallback or onError
                // hides it.
                geoLookup.fetchAddressFromLocation(null, location, routeCallback);
                HashMap<String, String> eventDetails = new HashMap<>();
                // Logged as "latitude,longitude" from the raw fix.
                eventDetails.put("CurrentLocation", location.getLatitude() + "," + location.getLongitude());
                Analytics.getInstance().logEvent("Search_Address_PlaceId", eventDetails);
            }
        }

        @Override
        public void onError(Exception e) {
            hideLoading();
            ErrorLogger.log(tag, e);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tell the callback to show loading
     */
    private void resetLoading() {
        if(callback != null) {
            callback.showLoading();
        }
    }

    /**
     * Tell the callback to hide loading
     */
    private void hideLoading() {
        if(callback != null) {
            callback.hideLoading();
        }
    }

    /**
     * Set the listener told whether the typed text is long enough to search
     * @param listener Callback notified about the typed text length
     */
    public void setRouteListener(MinLengthListener listener) {
        routeListener = listener;
    }

    /**
     * Set the callback for loading and address search events
     * @param callback The callback
     */
    public void setRouteSearchCallback(RouteSearchCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback for the route search result
     *
     * @param routes       Routes found between the addresses
     * @param ex Exception error
     * @param requestCode  Request ID
     */
    @Override
    public void onRoutesReceived(List<Route> routes, Exception ex, int requestCode,
                                 PlaceDetails from, PlaceDetails to) {
        // A search counts as successful only with no exception and a non-empty route list, and
        // only then does the activity finish. A null or empty list without an exception takes the
        // failure path without logging an error.
        hideLoading();
        boolean hasRoute = false;
        if(ex == null) {
            if (routes != null && routes.size() > 0) {
                hasRoute = true;
                this.routes = routes;
                finishWithResult();
            }
        } else {
            ErrorLogger.log(tag, ex);
            Analytics.getInstance().logException(ex, tag, "onRoutesReceived");
        }
        if(!hasRoute) {
            StaticUtils.showShortToast("Unable to find route. Please search addresses again !!");
            HashMap<String, String> properties =  new HashMap<String, String>();
            try {
                properties.put("TAG", tag);
                // Both endpoints are logged as JSON. A serialisation failure is rethrown unchecked
                // and so stops the failure event.
                properties.put("startAddress", GsonInstrumentation.toJson(new Gson(), from));
                properties.put("endAddress", GsonInstrumentation.toJson(new Gson(), to));
            }catch (Exception e){
                throw new RuntimeException(e);
            }
            Analytics.getInstance().logEventWithJson("Add_Address", properties);
        }
    }

    /**
     * Close the current activity with new information about the route
     */
    private void finishWithResult() {
        Intent data = new Intent();
        RouteInfo info = new RouteInfo();
        if(startAddress != null) {
            info.setStartAddress(startAddress);
        }
        if(endAddress != null) {
            info.setEndAddress(endAddress);
        }
        if(viaAddresses != null) {
            // drop the placeholders of empty via fields
            viaAddresses.removeAll(Collections.singleton(null));
            info.setViaAddresses(viaAddresses);
        }
        if(routes != null) {
            info.setRoutes(routes);
        }
        String routeInfo = JsonUtils.toJson(info);
        // The result carries the serialised RouteInfo under the same "routeInformation" key that
        // readArguments reads, plus the departure time when one is set.
        if (routeInfo != null) {
            data.putExtra("routeInformation", routeInfo);
        }
        if (selectedDate != null) {
            data.putExtra("selectedDate", selectedDate);
        }
        trackRouteSearch(info);
        // Result code 300 goes to the host activity, which then finishes; the analytics event is
        // logged first.
        activity.setResult(300, data);
        activity.finish();
    }

    /**
     * Track the search address parameters
     */
    private void trackRouteSearch(RouteInfo info) {
        if(info != null) {
            Map<String, Object> properties = new HashMap<>();
            PlaceDetails startAddress = info.getStartAddress();
            if(startAddress != null) {
                String address = startAddress.getAddress();
                if (address != null) {
                    properties.put("startAddress", address);
                }
                properties.put("startCity", startAddress.getCity());
            }
            PlaceDetails endAddress = info.getEndAddress();
            if(endAddress != null) {
                String address = endAddress.getAddress();
                if (address != null) {
                    properties.put("endAddress", address);
                }
                properties.put("endCity", endAddress.getCity());
            }
            List<PlaceDetails> viaAddress = info.getViaAddresses();
            if(viaAddress != null && viaAddress.size() > 0) {
                // Only via points with a location are numbered, consecutively. For example, vias A
                // (with location), B (without) and C (with) become "Waypoint 1" = A and "Waypoint
                // 2" = C.
                int waypointNumber = 1;
                for(PlaceDetails details : viaAddress) {
                    if(details != null && details.getLocation() != null) {
                        LatLng location = details.getLocation();
                        if(location != null) {
                            properties.put("Waypoint " + waypointNumber, location.latitude
                                    + "," + location.longitude);
                            waypointNumber++;
                        }
                    }
                }
            }
            List<Route> routes = info.getRoutes();
            if(routes != null && routes.size() > 0) {
                properties.put("routeCount", routes.size());
                // Beyond the route count, only the first route's details are logged.
                Route route = routes.get(0);
                properties.put("distanceInMeter", route.getDistanceInMeter());
                String polyline = route.getPolyline();
                // Logs only whether a polyline with more than one character exists, not the
                // polyline itself.
                if(polyline != null && polyline.length() > 1) {
                    properties.put("polyline", true);
                } else {
                    properties.put("polyline", false);
                }
                properties.put("viaAddress", route.getViaAddress());
                LatLng startLocation = route.getStartLocation();
                if(startLocation != null) {
                    properties.put("startLocation", startLocation.latitude
                            + "," + startLocation.longitude);
                }
                LatLng endLocation = route.getEndLocation();
                if(endLocation != null) {
                    properties.put("endLocation", endLocation.latitude
                            + "," + endLocation.longitude);
                }
                LatLng northEastPoint = route.getNorthEastPoint();
                if(northEastPoint != null) {
                    properties.put("northEastPoint", northEastPoint.latitude +
                            "," + northEastPoint.longitude);
                }
                LatLng southWestPoint = route.getSouthWestPoint();
                if(southWestPoint != null) {
                    properties.put("southWestPoint", southWestPoint.latitude +
                            "," + southWestPoint.longitude);
                }
            }
            Analytics.getInstance().logEventWithJson("Route Searched", properties);
        }
    }

    /**
     * Disable editing and clear the focus on the current edit text
     *
     * @param current The current address field
     */
    private void resetEditFocus(EditText current) {
        // Makes the field non-focusable so a tap fires its click listener (tap-to-search) instead
        // of opening the keyboard; the keyboard is hidden for it too.
        current.clearFocus();
        current.setFocusable(false);
        current.setFocusableInTouchMode(false);
        StaticUtils.hideKeyboardForView(activity, current);
    }

    /**
     * Enable focusing on the current edit text and show the keyboard for it
     *
     * @param current The current user edittext
     */
    private void enableEditFocus(EditText current) {
        // Does nothing while viaPointCount is non-zero, so fields stay non-focusable until the last
        // via row is removed.
        if (viaPointCount == 0) {
            // The focus listener is attached again because typing mode relies on focus to make
            // this field the target for addresses picked through the host.
            current.setOnFocusChangeListener(this);
            current.setFocusable(true);
            current.setFocusableInTouchMode(true);
            current.requestFocus();
            StaticUtils.showKeyboardForView(activity, current);
        }
    }

    /**
     * Setup the edit text for required state and apply listeners
     *
     * @param field The current edittext field
     */
    private void bindEditText(EditText field) {
        // Tap-to-search mode: not focusable, and a click opens SearchAddressActivity.
        resetEditFocus(field);
        field.setOnClickListener(this);
    }

    /**
     * Setup the start and end address fields with listeners
     */
    private void bindAddressFields() {
        bindEditText(startAddressEdit);
        bindEditText(endAddressEdit);
    }

    /**
     * Debounces typing in one address field: each keystroke reschedules a search after typingDelay
     * and a length hint after 1500 ms.
     */
    private class AddressTextWatcher implements TextWatcher {
        private final EditText editText;
        AddressTextWatcher(EditText editText){
            this.editText = editText;
        }

        private final Runnable delayedSearchTask = new Runnable() {
            @Override
            public void run() {
                // The elapsed-time check ignores runnables posted by an earlier keystroke in the
                // other field, since lastInputTime is shared. The end field and any other field
                // are labelled "TO".
                if ((System.currentTimeMillis() >= (lastInputTime + typingDelay)) && callback != null) {
                    String label;
                    String address = "FROM";
                    if (editText.getId() == R.id.start_address_edtText) {
                        address = "FROM";
                    } else {
                        address = "TO";
                    }
                    label = ScreenNameBuilder.build(origin, address);
                    // The edit text might be lost focus when trigger results
                    notifyAddressFocus(addressFocusListener, editText.getId());
                    callback.onSearchTextChanged(label, editText.getText().toString());
                }
            }
        };

        private final Runnable minLengthTask = new Runnable() {
            @Override
            public void run() {
                // Shows the hint only for non-empty text shorter than minLength, and only while
                // the fragment still has a context.
                if ((System.currentTimeMillis() >= (lastInputTime + 1500))) {
                    String text = editText.getText().toString();
                    int textLength = text.length();
                    if (textLength > 0 && textLength < (minLength) && getContext() != null) {
                        Toast toast = Toast.makeText(getContext(), "Please type at least " + minLength + " characters or add space", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    }
                }
            }
        };

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Only text typed into the focused field counts, so text set in code on an unfocused
            // field schedules nothing.
            if(activity.getCurrentFocus() == editText) {
                String requestText;
                // If characters > min length, search only after cleaning the spaces before the characters
                if (s.toString().length() > minLength) {
                    requestText = s.toString().trim();
                } else {
                    requestText = s.toString();
                }
                // schedule the search and the min length hint if there are characters
                if (requestText.length() > 0) {
                    // Pending tasks are cancelled and rescheduled from this keystroke; empty text
                    // schedules nothing new.
                    handler.removeCallbacks(delayedSearchTask);
                    handler.removeCallbacks(minLengthTask);
                    lastInputTime = System.currentTimeMillis();
                    handler.postDelayed(delayedSearchTask, typingDelay);
                    handler.postDelayed(minLengthTask, 1500);
                }
                // Notify the listener whether the text is long enough to search
                if (requestText.length() >= minLength) {
                    if (routeListener != null) {
                        routeListener.onShowProgress();
                    }
                } else {
                    if (routeListener != null) {
                        routeListener.onHideProgress();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
