/*
 * Shows one switch for a recurring subscription setting and saves its state when the user leaves
 * the screen. onCreate inflates the data-binding layout, then init sets up the toolbar, the view
 * model, a touch guard on the switch and two observers. The view model must exist before the
 * observers are attached, because both of them read it. The view model's saving flag shows or
 * hides a spinner, and a callback passed to updateSubscription restores the switch from the stored
 * settings map. Both the back key and the toolbar up arrow save the switch's current state through
 * the view model and then close the screen.
 */
package co.soldario.subscriptionSetting.view;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;
import co.soldario.subscriptionSetting.viewmodel.SubscriptionSettingsViewModel;

import unnamed.ActivitySubscriptionSettingsBinding;
import unnamed.NetworkUtils;
import unnamed.StaticUtils;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public class SubscriptionSettingsActivity extends SubscriptionSettingsBaseActivity implements View.OnTouchListener {
    private ActivitySubscriptionSettingsBinding binding;
    private SubscriptionSettingsViewModel viewModel;

    private void init(){
        setupToolbar();
        initViewModel();
        setupSwitchTouchListener();
        observeLoadingState();
        observeRecurringLoaded();

    }
    private void setupToolbar() {
        binding.toolbarTitle.setText("Subscription");
        binding.toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon only exists once home-as-up is enabled just above, so the tint has
        // to come after that call.
        binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        binding.toolbar.setElevation(6);

        binding.hiddenView.setVisibility(View.GONE);
    }
    void initViewModel() {
        viewModel = new ViewModelProvider(this).get(SubscriptionSettingsViewModel.class);
    }
    private void observeLoadingState() {
        viewModel.getSaving().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // A null value is the reset posted below, so it is ignored rather than read as
                // false.
                if (isLoading == null) {
                    return;
                }
                if (isLoading) {
                    showLoadingView();
                } else {
                    hideLoadingView();
                }
                // Reset so the same state is not handled twice.
                viewModel.getSaving().postValue(null);
            }
        });
    }
    private void observeRecurringLoaded(){
        viewModel.updateSubscription(this::onRecurringLoaded);
    }

    @Override
    public void showLoadingView() {
        // Skipped once the activity is finishing, so a closing screen's spinner is not touched;
        // runOnUiThread runs at once on the main thread and posts the call from any other thread.
        if (!isFinishing()) {
            runOnUiThread(this::showSpinner);
        }
    }

    @Override
    public void hideLoadingView() {
        // Same finishing guard as showLoadingView.
        if (!isFinishing()) {
            runOnUiThread(this::hideSpinner);
        }
    }

    private void showSpinner() {
        final View spinner = binding.spinner;
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    private void hideSpinner() {
        final View spinner = binding.spinner;
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            saveAndFinish();
        }
        return super.onOptionsItemSelected(item);
    }
    private void saveAndFinish() {
        // A missing switch saves false. The save is started before finish, so the current state is
        // sent even though the screen closes right after.
        viewModel.saveRecurringSubscription(binding.subscriptionSwitch != null && binding.subscriptionSwitch.isChecked());
        finish();
    }
    private void restoreRecurringSwitch() {
        // The switch is left as it is when the settings map, the switch or the
        // recurringSubscription key is missing; a stored null value unchecks it.
        if ((viewModel.getSettings() != null) &&
                (binding.subscriptionSwitch != null) &&
                (viewModel.getSettings().containsKey("recurringSubscription"))) {
            Boolean recurring = (Boolean) viewModel.getSettings().get("recurringSubscription");
            binding.subscriptionSwitch.setChecked((recurring != null) && recurring);
        }
    }
    /**
     * This is the callback given to updateSubscription. It returns null because the callback type
     * needs a Kotlin Unit result, and it only touches the switch when it is given true.
     */
    private Unit onRecurringLoaded(Boolean recurring) {
        if (recurring) {
            restoreRecurringSwitch();
        }
        return null;
    }
    @Override
    public void onBackPressed() {
        saveAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before init, since every setup step reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_settings);
        init();

    }

    private void setupSwitchTouchListener() {
        binding.subscriptionSwitch.setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the first press of a gesture is checked. Returning true there consumes the gesture,
        // so the switch cannot toggle while offline; returning false lets the switch behave
        // normally.
        if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                && (view.getId() == R.id.subscription_switch)) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                StaticUtils.showShortToast("Please turn on internet to save settings!");
                return true;
            }
        }
        return false;
    }
}
