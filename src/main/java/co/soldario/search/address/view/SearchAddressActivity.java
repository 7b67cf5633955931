/*
 * Lets the user type an address and hands the text to a SearchAddressFragment for searching, then
 * returns the chosen place to the caller as JSON. onCreate reads the intent extras, builds a
 * progress callback and runs init. init styles the window and toolbar, attaches or reuses the
 * fragment, registers the place listener and text watcher, and focuses the field. The watcher and
 * two runnables share lastTypedTime, debounceDelay and minLength through one Handler, and start a
 * search or warn about short input once typing pauses. Picking a place hides the keyboard and
 * finishes with result code 301.
 */
package co.soldario.search.address.view;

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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import unnamed.AppConfig2;
import androidx.core.content.ContextCompat;
import unnamed.PlaceDetails;
import unnamed.ResultCallback;
import unnamed.SearchAddressFragment;
import unnamed.SelectionListener;
import unnamed.SourceLabels;
import unnamed.StaticUtils;

@Instrumented
public class SearchAddressActivity extends SearchAddressActivityBase implements View.OnClickListener {
    private SearchAddressFragment searchFragment;
    private View shadowView;
    private Toolbar toolbar;
    private EditText addressEditText;
    private Activity activity;
    private int resourceId;
    private boolean cityFilter;
    private String origin;
    private ResultCallback progressListener;
    private ImageView progressAnimation;

    /**
     * Milliseconds of typing pause before a search runs, read from AppConfig2 in loadSearchConfig.
     */
    private long debounceDelay;
    private int minLength;
    /**
     * Time of the last non-empty text change; both runnables compare the current time with it to
     * see whether typing has paused.
     */
    private long lastTypedTime = 0;
    private final Handler handler = new Handler();

    /**
     * A missing intent shows a toast and calls finish, but onCreate still continues;
     * attachSearchFragment checks isFinishing before committing.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            resourceId = intent.getIntExtra("resourceId", -1);
            cityFilter = intent.getBooleanExtra("cityFilter", false);
            origin = intent.getStringExtra("origin");
        } else {
            StaticUtils.showShortToast("Technical Issue !!");
            finish();
        }
    }

    private void attachSearchFragment() {
        if (searchFragment != null && searchFragment.isAdded()) {
            return;
        }

        // After recreation the system restores the old fragment; reuse it instead of adding another.
        if (getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof SearchAddressFragment) {
            searchFragment = (SearchAddressFragment) getSupportFragmentManager().findFragmentById(R.id.home_container);
            searchFragment.setResultCallback(progressListener);
            return;
        }

        // The fragment receives the cityFilter and resourceId read from the intent, so
        // readIntentExtras must run first.
        searchFragment = new SearchAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("cityFilter", cityFilter);
        bundle.putInt("resourceId", resourceId);
        searchFragment.setArguments(bundle);
        searchFragment.setResultCallback(progressListener);

        // If the activity is already finishing, the fragment is built but never added.
        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.home_container, searchFragment)
                    .commitAllowingStateLoss();
        }
    }

    private void unfocusEditText(EditText editText) {
        if (editText != null) {
            editText.clearFocus();
            // The field is also made non-focusable so it cannot take focus back while the screen
            // closes.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            StaticUtils.hideKeyboard(activity);
        }
    }

    private void focusEditText(EditText editText) {
        if (editText != null) {
            // Focusability is restored first because requestFocus does nothing on a view that
            // cannot take focus.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            StaticUtils.showKeyboard(activity);
        }
    }

    private void loadSearchConfig() {
        debounceDelay = AppConfig2.getInstance().getSearchDelay();
        minLength = AppConfig2.getInstance().getMinSearchLength();
    }

    private void attachClickListener() {
        addressEditText.setOnClickListener(this);
    }

    private void focusAddressField() {
        focusEditText(addressEditText);
    }

    private void createProgressListener() {
        // Must exist before attachSearchFragment hands it to the fragment, which is why onCreate
        // builds it before init.
        progressListener = new ResultCallback() {

            @Override
            public void showProgress() {
                progressAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideProgress() {
                progressAnimation.setVisibility(View.INVISIBLE);
            }
        };
    }

    private void attachTextWatcher() {
        addressEditText.addTextChangedListener(new AddressTextWatcher(addressEditText));
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.search_address_tool_bar);
        addressEditText = (EditText) findViewById(R.id.address_edtText);
        shadowView = findViewById(R.id.fakeShadowView);
        progressAnimation = (ImageView) findViewById(R.id.ivProgressAnimation);
    }

    private void configureWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setWindowFlag(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    false
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Elevation is given in pixels, and the separate shadow view is hidden while the
            // toolbar has elevation.
            toolbar.setElevation(6);
            shadowView.setVisibility(View.GONE);

            progressAnimation.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_anim_search_address_loader_small));
            // The cast needs the loader drawable to be Animatable, or it throws
            // ClassCastException.
            Animatable animatable = (Animatable) progressAnimation.getDrawable();
            animatable.start();
        }
    }

    /**
     * Does nothing when no fragment exists, so it must run after attachSearchFragment.
     */
    private void setFragmentListener(SelectionListener listener, int resId) {
        if (searchFragment != null)
            searchFragment.setSelectionListener(listener, resId);
    }

    private void finishWithPlace(PlaceDetails selectedPlace) {
        Intent intent = new Intent();
        if (selectedPlace != null) {
            Gson gson = new Gson();
            // The place is sent back as JSON under "place", and resourceId is always echoed back,
            // even when no place is given.
            String placeString = GsonInstrumentation.toJson(gson, selectedPlace);
            if (placeString != null) {
                intent.putExtra("place", placeString);
            }
        }
        intent.putExtra("resourceId", resourceId);
        activity.setResult(301, intent);
        activity.finish();
    }

    /**
     * The order matters: the config must load before the watcher reads minLength and
     * debounceDelay. The fragment must exist before its listener is set. The views are bound
     * before onCreate calls init.
     */
    private void init() {
        configureWindow();
        setupToolbar();
        loadSearchConfig();
        attachSearchFragment();
        attachClickListener();
        attachPlaceListener();
        attachTextWatcher();
        focusAddressField();
    }

    private class AddressTextWatcher implements TextWatcher {

        private final EditText editText;

        public AddressTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Edits made while the field is not focused, for example text set from code, are
            // ignored.
            if (activity.getCurrentFocus() != editText) return;

            // Trimming applies only when the raw text is longer than minLength. With minLength 3,
            // "ab " (length 3) stays untrimmed and counts as long enough, while "abcd " becomes
            // "abcd".
            final String input = s.toString().length() > minLength ? s.toString().trim() : s.toString();

            // Each change cancels both pending runnables and posts them again, so only the last
            // keystroke's pair can run. An empty input posts nothing and leaves any runnables
            // already posted in place.
            if (!input.isEmpty()) {
                handler.removeCallbacks(debounceRunnable);
                handler.removeCallbacks(lengthWarningRunnable);

                lastTypedTime = System.currentTimeMillis();
                handler.postDelayed(debounceRunnable, debounceDelay);
                handler.postDelayed(lengthWarningRunnable, 1500);
            }

            // The spinner is shown only at or above minLength. The null check only guards against
            // the callback not yet being created.
            if (input.length() >= minLength) {
                if (progressListener != null) {
                    progressAnimation.setVisibility(View.VISIBLE);
                }
            } else if (progressListener != null) {
                progressAnimation.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}

        // Starts the search only once typing has paused for the configured delay.
        private final Runnable debounceRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: with a delay of 500 and keystrokes at 0 and 300 ms, the first post is
                // cancelled and the second runs at 800. Since 800 ≥ 300 + 500, the search starts
                // with the field's current text.
                if (System.currentTimeMillis() >= lastTypedTime + debounceDelay) {
                    // The search type label comes from the origin extra, with "VIA" passed
                    // alongside it.
                    String type = SourceLabels.getLabel(origin, "VIA");
                    if (searchFragment != null) {
                        searchFragment.searchAddress(type, editText.getText().toString());
                    }
                }
            }
        };

        // Warns about too short input once typing has paused.
        private final Runnable lengthWarningRunnable = new Runnable() {
            @Override
            public void run() {
                // 1500 matches the post delay in onTextChanged. With minLength 3 and "ab" left for
                // 1.5 s, the length is 2, so the centred toast appears; an empty field shows
                // nothing.
                if (System.currentTimeMillis() >= lastTypedTime + 1500) {
                    int length = editText.getText().toString().length();
                    if (length > 0 && length < minLength) {
                        Toast toast = Toast.makeText(
                                SearchAddressActivity.this,
                                "Please type at least " + minLength + " characters or add space",
                                Toast.LENGTH_LONG
                        );
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View view) {}

    private final SelectionListener placeListener = new SelectionListener() {
        @Override
        public void onAddressSelected(PlaceDetails place, int resId) {
            // Only selections for the address field with a non-null place close the screen. The
            // listener is registered with that same id in attachPlaceListener.
            if (resId == R.id.address_edtText && place != null) {
                EditText targetEditText = (EditText) findViewById(resId);
                unfocusEditText(targetEditText);
                finishWithPlace(place);
            }
        }
    };

    private void attachPlaceListener() {
        setFragmentListener(placeListener, addressEditText.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        bindViews();
        // activity must be set before init, since focusEditText passes it to showKeyboard.
        activity = this;
        readIntentExtras();
        createProgressListener();
        init();
    }

    private void setWindowFlag(int bits, boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            // The given bits are set or cleared without touching the others. Example: flags 0b110
            // with bits 0b010 and on false gives 0b100.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending debounce and warning runnables so they cannot touch the fragment or
        // show a toast after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the back arrow is tinted black each time the screen becomes
        // visible.
        setHomeIndicator();
    }

    private void setHomeIndicator() {
        try {
            Drawable upArrow = AppCompatResources.getDrawable(activity, R.drawable.abc_ic_ab_back_material);
            if (upArrow != null) {
                upArrow.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.black, null), PorterDuff.Mode.SRC_ATOP);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The keyboard is hidden before finishing; super is still called for every item, including
        // home.
        if (menuItem.getItemId() == android.R.id.home) {
            unfocusEditText(addressEditText);
            activity.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        unfocusEditText(addressEditText);
        super.onBackPressed();
    }
}
