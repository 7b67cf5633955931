/*
 * Notification settings screen with two switches whose states are loaded from and saved to
 * UserSettingsRepository. onCreate binds the layout, sets up the toolbar and touch listeners,
 * loads the user, and then fetches settings when online. One shared callback handles both the
 * fetch and the save: it hides the footer spinner and, on a successful fetch, copies the values
 * onto the switches. Nothing is saved on each toggle; onDestroy saves the current switch states
 * once, and only if a fetch has succeeded. While offline, touches on either switch are swallowed
 * so it cannot change.
 */
package co.soldario.usersettings;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger3;
import unnamed.NetworkUtils;
import unnamed.StaticUtils;
import unnamed.ToolbarSwitchesBinding;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;
import unnamed.UserSettingsCallback;
import unnamed.UserSettingsRepository;

public class UserSettingsActivity extends Hilt_UserSettingsActivity implements  View.OnTouchListener {


    /**
     * Package-private so the members injector can assign it; it is set during injection and first
     * used in loadSettings.
     */
    UserSettingsRepository repository;



    private Map<String,Object>     loadedSettings;
    private boolean                settingsFetched;
    private ToolbarSwitchesBinding binding;

    private UserProfile user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_settings_v2);
        init();

        // Runs after init, so the switches and footer already exist when the callback updates
        // them.
        loadSettings();
    }



    private void loadSettings() {
        if(NetworkUtils.isNetworkAvailable(this)){
            // Offline, nothing is fetched and the switches keep their layout defaults, which
            // onDestroy does not save.
            showLoadingView();

            repository.fetchUserSettings(settingsCallback);
        }
    }


    private final UserSettingsCallback settingsCallback = new UserSettingsCallback() {
        @Override
        public void onSettingsLoaded(Map<String, ?> settings, Exception exception) {
            hideLoadingView();
            if(exception == null){
                // Set on success even when settings is null; then applySettingsToViews returns
                // early, the switches keep their layout defaults, and onDestroy still saves them.
                settingsFetched = true;
                if (settings != null) {
                    // Unchecked cast; the values are read back below as Boolean and String.
                    loadedSettings = (Map<String, Object>) settings;
                }

                applySettingsToViews();
            }
        }

        @Override
        public void onSettingsSaved(Map<String, ?> settings, Exception exception) {
            // Failures are not reported; only a successful save is logged.
            hideLoadingView();
            if(exception == null){
                Logger3.logInfo("UserSettings", "User settings saved");
            }
        }
    };

    private void loadUser() {
        this.user = UserInformationHelper.getInstance().getCurrentUser();
    }


    private void setUpSwitchListeners() {
        binding.secondSwitch.setOnTouchListener(this);
        binding.firstSwitch.setOnTouchListener(this);
    }



    private void setUpToolbar() {
        binding.subtitleText.setText("Notification Settings");
        binding.toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //changing the toolbar back arrow color
        Drawable navIcon = binding.toolbar.getNavigationIcon();
        navIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

        //using the toolbar elevation instead of the header shadow view
        binding.toolbar.setElevation(6.0f);
        binding.headerView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ( item.getItemId() == android.R.id.home ) {
            finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Show the loading footer
     */
    @Override
    public void showLoadingView(){
        // When the save started from onDestroy after finish(), isFinishing() is true, so the
        // footer is not touched; runOnUiThread lets the callback arrive on any thread.
        if(!isFinishing()) {
            this.runOnUiThread(() ->{ showProgress(); });
        }
    }




    /**
     * Method to show progress
     */
    private void showProgress(){
        binding.footerView.setVisibility(View.VISIBLE);
    }

    /**
     * Method to hide progress
     */
    private void hideProgress(){
        binding.footerView.setVisibility(View.GONE);
    }

    /**
     * Hide the loading footer
     */
    @Override
    public void hideLoadingView(){
        if(!isFinishing()) {
            this.runOnUiThread(() ->{ hideProgress(); });
        }
    }


    /**
     * Finish activity
     */
    private void finishActivity(){
        finish();
    }
    private Map<String, Object> buildSettingsMap() {
        Map<String,Object> settings = new HashMap<>();

        // Example: second switch on and first off gives recommendation true and matches "OFF",
        // plus userId when a user is loaded; the two keys use different value types, matching what
        // applySettingsToViews reads.
        if (binding.secondSwitch.isChecked())
            settings.put("recommendation", true);
        else
            settings.put("recommendation", false);

        if (binding.firstSwitch.isChecked())
            settings.put("matches", "ON");
        else
            settings.put("matches", "OFF");


        if(user != null) {
            settings.put("userId", user.getUserIdAlias());
        }
        return settings;
    }

    private void saveSettings() {
        if(NetworkUtils.isNetworkAvailable(this)){
            Map<String,Object> newSettings = buildSettingsMap();
            repository.saveUserSettings(newSettings, settingsCallback);
        } else {
            // When called from onDestroy while offline, the changes are dropped and only this
            // toast appears.
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    private void applySettingsToViews() {
        if(loadedSettings == null) return;

        if(loadedSettings.containsKey("recommendation")){
            // A key present with a null value unchecks the switch, an absent key leaves it as it
            // is, and a non-Boolean value would throw ClassCastException.
            Boolean recommended = (Boolean) loadedSettings.get("recommendation");
            binding.secondSwitch.setChecked(recommended != null && recommended);
        }

        if(loadedSettings.containsKey("matches")) {
            String setting = (String) loadedSettings.get("matches");
            // Compared case-sensitively, so only exactly "ON" checks the switch.
            binding.firstSwitch.setChecked(setting != null && setting.equals("ON"));
        }


    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {

        // Only the press is checked; returning true consumes it, so the switch never toggles while
        // offline, and false lets it handle the touch normally.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.matches_switch:
                case R.id.reco_switch:
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        StaticUtils.showShortToast("Please turn on internet to save settings!");
                        return true;
                    }
            }
        }
        return false;
    }

    private void init() {
        setUpToolbar();
        setUpSwitchListeners();
        loadUser();
    }

    @Override
    protected void onDestroy() {
        // Saves from the current switch states, once settings were fetched, before super.onDestroy.
        if (settingsFetched) {
            saveSettings();
        }
        // super runs after the save has been started, so the activity is still fully alive when
        // saveSettings reads the bindings.
        super.onDestroy();

    }

}
