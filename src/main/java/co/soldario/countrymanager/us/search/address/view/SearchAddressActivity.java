/*
 * Lets the user type an address, debounces the input into searches run by an embedded
 * AddressSearchFragment, and returns the chosen place to the caller. onCreate binds views, reads
 * the "resourceId", "cityFilter" and "origin" extras, builds the progress listener, and then runs
 * init. init styles the bars, loads the search delay and minimum length from AppConfig2, attaches
 * the fragment and its selection listener, adds the text watcher and focuses the field. Keystrokes
 * post delayed runnables on one shared Handler. A selection from the fragment is serialized to
 * JSON and returned with result code 301.
 */
package co.soldario.countrymanager.us.search.address.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import unnamed.AddressFocusListener;
import unnamed.AddressSearchFragment;
import unnamed.AppConfig2;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import unnamed.MinLengthListener;
import unnamed.PlaceDetails;
import unnamed.ScreenNameBuilder;
import unnamed.StaticUtils;

@Instrumented
public class SearchAddressActivity extends SearchAddressBaseActivity implements View.OnClickListener {

    /**
     * Quiet period in milliseconds after the last keystroke before the too-short warning may
     * appear; it is fixed, unlike the configurable search delay.
     */
    private static final int UI_UPDATE_MILLIS = 1500;
    private Toolbar toolbar;
    private EditText addressEditText;
    private AddressSearchFragment searchFragment;
    private Activity activity;
    private View fakeShadowView;
    private ImageView progressAnimation;
    private int resourceId;
    private boolean cityFilter;
    private String origin;

    //Debounce handling
    private long delayMillis;
    /**
     * Every debounce runnable is posted to this single Handler, so onDestroy can cancel them all
     * at once.
     */
    private Handler handler = new Handler();
    private int minSearchLength;

    private MinLengthListener progressListener;

    /**
     * The fragment calls this on a selection; it acts only for the address field's id and a
     * non-null place, hiding the keyboard before finishing with the result.
     */
    private AddressFocusListener addressFocusListener = new AddressFocusListener() {
        @Override
        public void onAddressSelected(PlaceDetails location, int editTextID) {
            if (editTextID == R.id.address_edtText) {
                if (location != null) {
                    EditText editText = (EditText) findViewById(editTextID);
                    clearAddressFocus(editText);
                    finishWithResult(location);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_address);

        // Views are bound before anything touches them, and the progress listener must exist
        // before init, because showSearchFragment hands it to the fragment.
        bindViews();
        activity = this;
        readIntent();
        createProgressListener();
        init();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            // A missing resourceId falls back to -1; finishWithResult echoes it back so the caller
            // can match the result to the field that asked.
            resourceId = intent.getIntExtra("resourceId", -1);
            cityFilter = intent.getBooleanExtra("cityFilter", false);
            origin = intent.getStringExtra("origin");
        } else {
            StaticUtils.showShortToast("Technical Issue !!");
            finish();
        }
    }

    /**
     * Returns true when a fragment already exists, either in the field or restored by the fragment
     * manager. Returns false when a new one was created with cityFilter and resourceId as
     * arguments and added. Both paths attach the progress listener.
     */
    private boolean showSearchFragment() {
        if (searchFragment != null && searchFragment.isAdded())
            return true;
        // After recreation the system restores the old fragment; reuse it instead of adding another.
        if (getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof AddressSearchFragment) {
            searchFragment = (AddressSearchFragment) getSupportFragmentManager().findFragmentById(R.id.home_container);
            searchFragment.setCallback(progressListener);
            return true;
        }

        searchFragment = new AddressSearchFragment();
        Bundle b = new Bundle();
        b.putBoolean("cityFilter", cityFilter);
        b.putInt("resourceId", resourceId);
        searchFragment.setArguments(b);
        searchFragment.setCallback(progressListener);

        // The add is skipped while finishing; commitAllowingStateLoss does not throw after state
        // is saved, and the transaction is applied asynchronously.
        if (!isFinishing())
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, searchFragment).commitAllowingStateLoss();
        return false;
    }

    /**
     * Making the field non-focusable, not just clearing focus, keeps it from grabbing focus again
     * and reopening the keyboard while the screen closes.
     */
    private void disableEditText(EditText editText) {
        if (editText == null)
            return;
        editText.clearFocus();
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        StaticUtils.hideKeyboard(activity);
    }

    private void enableEditText(EditText editText) {
        if (editText == null)
            return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        StaticUtils.showKeyboard(activity);
    }

    private void loadSearchConfig() {
        delayMillis = AppConfig2.getInstance().getSearchDelayMillis();
        minSearchLength = AppConfig2.getInstance().getMinSearchLength();
    }

    private void setListeners() {
        addressEditText.setOnClickListener(this);
    }

    private void focusAddressField() {
        enableEditText(addressEditText);
    }

    /**
     * Lets the fragment toggle the loader image; the text watcher also toggles the same view
     * directly.
     */
    private void createProgressListener() {
        progressListener = new MinLengthListener() {
            @Override
            public void onShowProgress() {
                progressAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideProgress() {
                progressAnimation.setVisibility(View.INVISIBLE);
            }
        };
    }

    private void addTextWatcher() {
        addressEditText.addTextChangedListener(new AddressTextWatcher(addressEditText));
    }

    @Override
    public void onBackPressed() {
        disableEditText(addressEditText);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops pending search and warning runnables so neither queries the fragment nor shows a
        // toast after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @Override
    protected void onStart() {
        super.onStart();
        tintBackArrow();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.search_address_tool_bar);
        addressEditText = findViewById(R.id.address_edtText);
        fakeShadowView = findViewById(R.id.fakeShadowView);
        progressAnimation = findViewById(R.id.ivProgressAnimation);
    }

    /**
     * On API 23 and later, clears the translucent status and navigation flags so the transparent
     * status bar colour takes effect, and requests dark status bar icons through
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * All of this runs only if the layout has the toolbar; the loader's animated drawable is
     * started here once, and later code only changes its visibility.
     */
    private void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setElevation(6.0F);
            fakeShadowView.setVisibility(View.GONE);
            progressAnimation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_anim_search_address_loader_small));
            ((Animatable) progressAnimation.getDrawable()).start();
        }
    }

    /**
     * Holds the last keystroke time that both debounce runnables compare against, so one watcher
     * instance serves one field.
     */
    private class AddressTextWatcher implements TextWatcher {
        private EditText editText;

        public AddressTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {
            // Only edits made while this field holds focus trigger a search.
            if (activity.getCurrentFocus() == editText) {

                String searchString = "";
                // Text no longer than the minimum keeps its spaces. With a minimum of 3, "ab "
                // stays three characters long and passes the check below.
                if (cs.toString().length() > minSearchLength) {
                    searchString = cs.toString().trim();
                } else {
                    searchString = cs.toString();
                }
                // Each keystroke cancels both pending runnables and reposts them, so they fire
                // only after typing pauses; an empty field schedules nothing.
                if (searchString.length() > 0) {
                    handler.removeCallbacks(searchRunnable);
                    handler.removeCallbacks(lengthWarningRunnable);
                    lastTypingTime = System.currentTimeMillis();
                    handler.postDelayed(searchRunnable, delayMillis);
                    handler.postDelayed(lengthWarningRunnable, UI_UPDATE_MILLIS);
                }
                // The loader shows as soon as the text reaches the minimum, before the delayed
                // search runs.
                if (searchString.length() >= minSearchLength) {
                    if (progressListener != null) {
                        progressAnimation.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (progressListener != null) {
                        progressAnimation.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * Updated on every qualifying keystroke; both runnables read it to confirm that the full
         * quiet period has passed.
         */
        private long lastTypingTime = 0;
        private Runnable searchRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs the search only if no newer keystroke arrived within delayMillis. It reads
                // the field's current text at run time, so the latest input is searched.
                if (System.currentTimeMillis() >= (lastTypingTime + delayMillis)) {
                    String country = ScreenNameBuilder.build(origin, "VIA");
                    if (searchFragment != null) {
                        searchFragment.searchAddress(country, editText.getText().toString());
                    }
                }
            }
        };
        private Runnable lengthWarningRunnable = new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() >= (lastTypingTime + UI_UPDATE_MILLIS)) {
                    // Uses the untrimmed text, so a trailing space counts toward the length. That
                    // is why the message suggests adding a space.
                    int textLength = ((AddressTextWatcher.this.editText).getText().toString()).length();
                    if (textLength > 0) {
                        if (textLength < minSearchLength) {
                            Toast toast = Toast.makeText(SearchAddressActivity.this, "Please type at least " + minSearchLength + " characters or add space", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Does nothing while searchFragment is null, so it must run after showSearchFragment.
     */
    private void attachSelectionListener(AddressFocusListener focusListener, int editTextId) {
        if (searchFragment != null)
            searchFragment.setOnAddressSelectedListener(focusListener, editTextId);
    }

    private void clearAddressFocus(EditText editText) {
        disableEditText(editText);
    }

    /**
     * The result holds the place as JSON under "place", when one exists, and always holds
     * "resourceId", sent with result code 301.
     */
    private void finishWithResult(PlaceDetails location) {
        Intent intent = new Intent();
        if (location != null) {
            String jsonData = GsonInstrumentation.toJson(new Gson(), location);
            if (jsonData != null)
                intent.putExtra("place", jsonData);
        }
        intent.putExtra("resourceId", resourceId);
        activity.setResult(301, intent);
        activity.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow hides the keyboard and finishes directly; the superclass still receives the
        // item.
        if (id == android.R.id.home) {
            disableEditText(addressEditText);
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Order matters: the fragment must exist before registerSelectionListener, and the watcher and
     * focus come last, once the search config has loaded.
     */
    private void init() {
        setupStatusBar();
        setupToolbar();
        loadSearchConfig();
        showSearchFragment();
        setListeners();
        registerSelectionListener();
        addTextWatcher();
        focusAddressField();
    }

    private void registerSelectionListener() {
        attachSelectionListener(addressFocusListener, addressEditText.getId());
    }

    /**
     * Turning a flag on ORs its bits into the window flags; turning it off clears them with AND
     * NOT. The attributes are then written back to the window.
     */
    private void setWindowFlag(int bits, boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Tints the back arrow black on every start; any exception, including one from a missing
     * action bar, is caught and printed so onStart still completes.
     */
    private void tintBackArrow() {
        try {
            Drawable drawable = AppCompatResources.getDrawable(activity, R.drawable.abc_ic_ab_back_material);
            if (drawable != null) {
                drawable.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.black, null), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
