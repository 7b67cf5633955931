/*
 * Shows a searchable country list and returns the picked country to the caller. onCreate sets up a
 * toolbar and a white status bar, then parses a bundled JSON asset into a list of ChatItem
 * entries. Only when that list exists does it attach a CountryListAdapter, with this activity as
 * the item-click listener. Typing in the search box feeds the adapter's filter. Tapping a row
 * finishes with result code 100, carrying the country name, a country code looked up from that
 * name, and the mobile code without spaces.
 */
package co.soldario.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChatItem;
import unnamed.ChatResponse;
import unnamed.CountryListAdapter;
import unnamed.Logger3;
import unnamed.NetworkUtils;

@Instrumented
public class SelectCountryActivity extends BaseAppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {
    private Toolbar toolBar;
    private EditText mSearchEditText;
    private ListView mCountryListView;
    private CountryListAdapter mCountryListAdapter;
    private Map<String, Object> countryListMap;
    private List<ChatItem> countryList;
    private View fakeShadowView;

    /**
     * Parses the countries array from the bundled asset; if the array is absent, countryList stays
     * null and setUpViews attaches no adapter.
     */
    private void loadCountries() {
        countryListMap = new HashMap<String, Object>();
        String countryListJsonData = NetworkUtils.readAssetFile("country_list.txt", this);
        ChatResponse chatResponse = GsonInstrumentation.fromJson(new Gson(), countryListJsonData, ChatResponse.class);
        ChatItem[] countryArray = chatResponse.countries;
        if (countryArray != null) {
            countryList = Arrays.asList(countryArray);
        }
    }

    private void setUpToolbar() {
        this.toolBar = (Toolbar) findViewById(R.id.select_country_tool_bar);
        setSupportActionBar(this.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tinting here relies on the up icon that setDisplayHomeAsUpEnabled has just created.
        this.toolBar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        this.fakeShadowView = findViewById(R.id.fakeShadowView);
        this.toolBar.setElevation(6f);
        // The toolbar's own elevation draws the shadow, so the separate shadow view is hidden.
        fakeShadowView.setVisibility(View.GONE);
        TextView title = (TextView) this.toolBar.findViewById(R.id.txtTitle);
        title.setText("Select Country/Region");
        configureStatusBar();
    }

    private void setUpViews() {
        mSearchEditText = findViewById(R.id.select_country_search_edittext);
        mSearchEditText.addTextChangedListener(this);
        mCountryListView = findViewById(R.id.select_country_listview);
        mCountryListView.setFastScrollEnabled(true);
        if (countryList != null) {
            mCountryListAdapter = new CountryListAdapter(this, countryList);
            mCountryListView.setAdapter(mCountryListAdapter);
            mCountryListView.setOnItemClickListener(this);
        }
    }

    private void configureStatusBar() {
        int SDK_INT = Build.VERSION.SDK_INT;
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(Color.WHITE);
        // Light status bar icons exist only from API 23 (M); below that, only the white background
        // is applied.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public SelectCountryActivity() {
        super();
    }

    @AddTrace(name = "Select_Country_A_onCreate")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The trace brackets all of onCreate, including parsing the asset.
        Trace trace = FirebasePerformance.startTrace("Select_Country_A_onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_country_v2);
        setUpToolbar();
        // Must run before setUpViews, which reads countryList to decide whether to build the
        // adapter.
        loadCountries();
        setUpViews();
        trace.stop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnMenu: {
                finish();
                break;
            }
            default:
                // Any other view id is only logged, using EnterPhoneActivity's name as the tag.
                Logger3.logDebug(EnterPhoneActivity.class.getSimpleName(), "Id not found For Click");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        if (countryList != null) {
            Adapter listAdapter = parent.getAdapter();
            // The item is taken from the parent's adapter, so after filtering, the position maps
            // to the filtered row rather than to countryList.
            ChatItem chatItem = (ChatItem) listAdapter.getItem(position);
            if (chatItem != null) {
                Intent intent = new Intent();
                intent.putExtra("CountryName", chatItem.countryName);
                String countryCode = NetworkUtils.getCountryCode(chatItem.countryName);
                intent.putExtra("CountryCode", countryCode);
                // Spaces are stripped, so a mobile code such as "+1 264" is returned as "+1264".
                intent.putExtra("MobileCode", chatItem.mobileCode.replace(" ", ""));
                // Result code 100 is used rather than RESULT_OK, so a caller checking for
                // RESULT_OK would not match it.
                setResult(100, intent);
                finish();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up button is handled like the back key before the default handling
            // runs.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the soft keyboard does not open on its own when the screen
        // returns.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted. Zero means text was only deleted, e.g.
        // backspacing "Ind" to "In", and the adapter's items are cleared before filtering on the
        // full remaining text.
        if (count == 0 && mCountryListAdapter != null) {
            mCountryListAdapter.clearItems();
        }
        if (mCountryListAdapter != null) {
            mCountryListAdapter.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
