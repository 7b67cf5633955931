/*
 * Account settings screen that shows a list of rows; each row opens another screen, except logout,
 * which opens a confirmation dialog. onCreate sets the layout and then runs init. init loads the
 * current user, binds the views, styles the toolbar, attaches this activity as click listener for
 * every row and hides the vehicle row for riders; the order matters because the later steps read
 * the views and the user. onClick dispatches on the clicked view's id. Several targets are started
 * for a result with a request code, and two of them also log an analytics event. In the logout
 * dialog, the OK button shows the progress overlay and asks LogoutManagerHelper to proceed.
 */
package co.soldario.usersettings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.activity.CarDetailsActivity;
import co.soldario.activity.MoreActivity;
import co.soldario.application.MainApplication;
import co.soldario.deleteAccount.view.DeleteAccountActivity;
import co.soldario.ridepreference.RidePreferenceActivity;
import co.soldario.subscriptionSetting.view.SubscriptionSettingsActivity;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfirmDialog;
import unnamed.EventLogger;
import unnamed.LogoutManagerHelper;
import unnamed.NetworkUtils;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;

public class AccountSettingsActivity extends BaseAppCompatActivity implements View.OnClickListener {


	/**
	 * Always this activity; used as the context for the logout dialog and the event logger.
	 */
	Activity hostActivity;

	private Toolbar        toolbar;
	private TextView       titleView;
	private View           shadowView;
	private LinearLayout   notificationSettingLayout,
			               subscriptionSettingLayout,
			               logoutLayout,
			               rideSettingLayout,
			               helpSupportLayout,
			               deleteAccountLayout,
			               verifyOrganizationLayout,
							vehicleDetailsLayout;

	private UserProfile           user;


	private RelativeLayout progressBar;

	private LogoutManagerHelper logoutHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before init, since bindViews looks up every view in this layout.
		setContentView( R.layout.activity_user_account_settings);
		init();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private void onLogoutClicked() {
		showLogoutDialog();
	}

	private void hideVehicleDetailsForRiders() {
		// Matches the user type case-insensitively, so "rider" also hides the row; with no user or
		// no type the row stays visible.
		if(user != null && user.getUserTypeAlias() !=null && user.getUserTypeAlias().equalsIgnoreCase("RIDER")){
			vehicleDetailsLayout.setVisibility(View.GONE);
		}
	}

	private void setClickListeners() {
		rideSettingLayout           .setOnClickListener(this);
		verifyOrganizationLayout    .setOnClickListener(this);
		notificationSettingLayout   .setOnClickListener(this);
		subscriptionSettingLayout   .setOnClickListener(this);
		logoutLayout                .setOnClickListener(this);
		helpSupportLayout           .setOnClickListener(this);
		deleteAccountLayout         .setOnClickListener(this);
		vehicleDetailsLayout		.setOnClickListener(this);
	}
	private void initData(){
		user = UserInformationHelper.getInstance().getCurrentUser();
		logoutHelper    = new LogoutManagerHelper();
	}
	private void setupToolbar() {

		titleView.setText(R.string.account_settings);

		toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));

		//setting up the toolbar
		setSupportActionBar(toolbar);
		// Relies on setSupportActionBar just above having installed the toolbar as the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		//changing the toolbar back arrow color
		Drawable navIcon         = toolbar.getNavigationIcon();
		// The navigation icon exists because home-as-up was enabled above; moving this before that
		// call could leave navIcon null.
		navIcon.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

		//using the toolbar elevation instead of the fake shadow view
		toolbar.setElevation(6.0f);
		shadowView.setVisibility(View.GONE);
	}

	private void bindViews() {
		titleView                  = findViewById(R.id.txtTitle);
		toolbar                    = findViewById(R.id.tool_bar);
		shadowView                 = findViewById(R.id.fakeShadowView);

		rideSettingLayout          = findViewById(R.id.ride_setting_layout);
		verifyOrganizationLayout   = findViewById(R.id.verify_organization_layout);
		vehicleDetailsLayout	   = findViewById(R.id.vehicle_details_layout);
		notificationSettingLayout  = findViewById(R.id.notification_setting_layout);
		subscriptionSettingLayout  = findViewById(R.id.subscription_setting_layout);
		helpSupportLayout          = findViewById(R.id.help_support_layout);
		deleteAccountLayout         = findViewById(R.id.delete_account_layout);
		logoutLayout                = findViewById(R.id.logout_layout);
		progressBar                 = findViewById(R.id.progressBar);

	}

	private void onLogoutConfirmed(int clickId, ConfirmDialog component){
		// Only the OK button with a known user starts logout; any other click id just closes the
		// dialog, and both paths dismiss it.
		if(clickId == R.id.dialog_ok_btn) {
			if(user != null) {
				progressBar.setVisibility(View.VISIBLE);
				logoutHelper.requestUserInfo();
			}
		}
		component.dismiss();
	}

	/**
	 * Order matters: initData must come before hideVehicleDetailsForRiders, and bindViews must
	 * come before every step that touches a view.
	 */
	private void init(){
		hostActivity = this;
		initData();
		bindViews();
		setupToolbar();
		setClickListeners();
        hideVehicleDetailsForRiders();
	}

	private void finishScreen(){
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Finishes on the toolbar up arrow but still returns the inherited result for every item.
		if ( item.getItemId() == android.R.id.home ) {
			finishScreen();
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onBackPressed() {
		// Back simply finishes, without calling the inherited onBackPressed.
		finishScreen();
	}

	@Override
	public void onClick(View view) {

		// Any other id falls through and nothing happens.
		switch(view.getId()){
			case R.id.ride_setting_layout 			:   openRidePreferences();  		    break;
			case R.id.verify_organization_layout 	:   openWorkEmailVerification(); 		break;
			case R.id.notification_setting_layout   :   openNotificationSettings();		    break;
			case R.id.subscription_setting_layout   :   openSubscriptionSettings();			break;
			case R.id.logout_layout 				:   onLogoutClicked();					break;
			case R.id.help_support_layout 			:   openHelpAndSupport();				break;
			case R.id.delete_account_layout 		:   openDeleteAccount();				break;
			case R.id.vehicle_details_layout 		:   openVehicleDetails();				break;
		}

	}

	private void openVehicleDetails() {
		Intent intent = new Intent(this, CarDetailsActivity.class);
		intent.putExtra("origin", "menu_car_details");
		// Request code 203 is used only for vehicle details; ride preferences use 202, and help,
		// notification settings and work email share 199.
		startActivityForResult(intent, 203);
	}

	private void showLogoutDialog() {
		ConfirmDialog logoutDialog = new ConfirmDialog(hostActivity, (clickId, component) ->onLogoutConfirmed(clickId,component));
		logoutDialog.setTitle("Logout");
		logoutDialog.setMessage("Do you want to Logout?");
		logoutDialog.setPositiveButton("Yes");
		logoutDialog.setNegativeButton("No");
		logoutDialog.setGravity(Gravity.CENTER);
		logoutDialog.show();
	}

	private void openDeleteAccount() {
		Intent intent = new Intent(this, DeleteAccountActivity.class);
		startActivity(intent);
	}

	private void openHelpAndSupport() {
		Intent settingsIntent = new Intent(this, MoreActivity.class);
		startActivityForResult(settingsIntent,199);
	}

	private void openRidePreferences() {
		Intent intent = new Intent(AccountSettingsActivity.this, RidePreferenceActivity.class);
		// Recorded as soon as the row is tapped, before the preference screen starts.
		MainApplication.markRidePreferenceShown();
		intent.putExtra("origin", "menu_ride_preference");
		startActivityForResult(intent, 202);

		JSONObject eventAttributes = new JSONObject();
		try {
			// JSONObject.put declares a checked JSONException, which only a null key or a
			// non-finite number would trigger, so with this literal string it is not expected.
			eventAttributes.put("Origin", "Account&Settings");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Logged after the launch call; the attribute object is sent even if the put above had
		// failed.
		EventLogger.getInstance(hostActivity).logEvent("Ride_Settings_Clicked", eventAttributes);
	}

	private void openSubscriptionSettings() {
		Intent subSettingIntent = new Intent(this, SubscriptionSettingsActivity.class);
		startActivity(subSettingIntent);

	}

	private void openNotificationSettings() {
		Intent settingsIntent = new Intent(this, UserSettingsActivity.class);
		startActivityForResult(settingsIntent,199);
	}

	private void openWorkEmailVerification() {
		Intent intent = new Intent(AccountSettingsActivity.this, WorkEmailActivity.class);
		// Putting the origin through a Bundle gives the same extra that putExtra would.
		Bundle mBundle = new Bundle();
		mBundle.putString("origin", "menu_work_email");
		intent.putExtras(mBundle);
		startActivityForResult(intent, 199);

		JSONObject eventAttributes = new JSONObject();

		try {
			eventAttributes.put("Origin", "Account&Settings");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		EventLogger.getInstance(hostActivity).logEvent("Verify_Organisation_Clicked", eventAttributes);
	}



}
