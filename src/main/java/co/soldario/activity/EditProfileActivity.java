/*
 * Runs the profile edit screen: it loads the current user, fills the form, and on register
 * validates the input and sends only the changed fields to UserInformationHelper.updateUserData.
 * The user picks a role (rider, car owner or bike owner), a gender, and whether to hide their
 * phone number. The emergency contact can carry a fixed country-code prefix, and a photo goes
 * through gallery pick, then crop, then two sampled bitmaps. If both bitmaps exist, submitProfile
 * uploads them first and uploadCallback adds the returned image URLs before saving. currentUser2
 * feeds both populateFields and buildUpdateMap, and initViews must run its steps in a fixed order.
 */
package co.soldario.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import co.soldario.Exception.SoldarioException;
import co.soldario.R;
import co.soldario.application.MainApplication;
import co.soldario.utils.simplecropview.SimpleCropViewActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfirmDialog;
import unnamed.UserDataCallback;
import unnamed.ErrorReporter;
import unnamed.LocationData;
import unnamed.InstallationHelper;
import unnamed.StaticUtils;
import unnamed.FeatureFlags;
import unnamed.Logger3;
import unnamed.RideFeatures;
import unnamed.UserProfile;
import unnamed.ImageUploadCallback;
import unnamed.PicassoLoader;
import unnamed.Analytics;
import unnamed.EventLogger;
import unnamed.SessionManager;
import unnamed.UserInformationHelper;
import unnamed.NetworkUtils;

/**
 * The activity is the click listener for every tappable view, told apart by view id in onClick. It
 * is also the checked-change listener for the hide-contact switch.
 */
public class EditProfileActivity extends BaseAppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Exactly one of these is meant to be checked. validateForm rejects the form when none is
     * checked, and buildUpdateMap turns the checked one into userType and vehicleType values.
     */
    private RadioButton carOwnerRadioButton, riderRadioButton, bikeRadioButton;
    private TextView riderFilterIcon, riderFilterLabel, carOwnerFilterIcon, carOwnerFilterLabel, bikeFilterIcon,
            bikeFilterLabel;
    /**
     * Holds the stored thumbnail URL from populateFields, or the URL returned after an upload in
     * uploadCallback.
     */
    private String thumbnailUrl;
    private Activity activity;
    /**
     * Set by openCamera to a new MediaStore entry before the camera starts. Read back when request
     * 500 returns, so it must survive until that result arrives.
     */
    private Uri cameraImageUri;
    private File croppedFile;
    private EditText firstNameInput, lastNameInput, emailInput, designationInput, emergencyContactInput;
    /**
     * Only moved in and out of the saved-state bundle under the key "bitmap"; nothing else in this
     * class writes it.
     */
    private Bitmap savedBitmap;
    /**
     * Both are set together in handleCropResult. submitProfile uploads images only when both are
     * non-null; otherwise it saves the text fields alone.
     */
    private Bitmap thumbnailBitmap,fullBitmap;
    private ImageView profileImageView;
    private Button registerButton;
    private View progressView;
    private TextView browseView;
    private TextView termsView, privacyView;
    private String imageName, fullImageUrl;
    private TextView maleToggle, femaleToggle;
    private LinearLayout genderToggleLayout;
    /**
     * isMale and isFemale are both false until a gender is chosen or loaded. validateForm and
     * buildUpdateMap derive the gender string from them, and FEMALE wins when both are set.
     */
    private boolean isMale;
    private boolean isFemale;
    /**
     * Assigned only in setupPhoneCodeWatcher and only when a current user exists, so it stays null
     * without one. Every later replace on it checks for null first.
     */
    private String countryCode;
    private TextView infoIcon,hideContactInfoIcon;
    private ConfirmDialog alertDialog;;
    /**
     * 500 and 501 are the request codes for camera and gallery results. The crop (1200) and
     * location (3) codes are written inline in onActivityResult.
     */
    private final int cameraRequestCode = 500;
    private final int galleryRequestCode = 501;
    /**
     * Target sizes passed to StaticUtils.decodeSampledBitmap, giving a small thumbnail and a
     * larger full image from the same cropped file.
     */
    private final int thumbWidth = 192, thumbHeight = 192;
    private final int fullWidth = 640 , fullHeight = 640;
    /**
     * Read from the "displayBackButton" intent extra. It switches the register button text, the
     * toolbar up arrow, and what onBackPressed does.
     */
    private boolean showBackButton;
    /**
     * Copy of the last map sent to the server, without "profileUpdated". trackUpdatedFields reads
     * it after a successful save.
     */
    private Map<String, Object> pendingUpdates;
    /**
     * Assigned in initToolbar, not in bindViews. Code that touches these layouts must run after
     * initToolbar.
     */
    private RelativeLayout carFilterLayout, bikeFilterLayout, riderFilterLayout;
    private SwitchCompat hideContactSwitch;

    @Override
    @AddTrace(name = "Edit_Profile_A_onCreate")
    protected void onCreate(Bundle savedInstanceState) {
        // Stopped at the end of onCreate, so the trace covers view setup and key hash logging.
        Trace trace = FirebasePerformance.startTrace("Edit_Profile_A_onCreate");
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState put in, before the views are built.
        if (savedInstanceState != null) {
            savedBitmap = savedInstanceState.getParcelable("bitmap");
            imageName = savedInstanceState.getString("imageName");
        }
        setContentView(R.layout.activity_edit_profile_new_v2);
        activity = this;
        // With no extras, showBackButton keeps its default false, giving the registration flow
        // (register text, no up arrow, result 150 on back).
        if (getIntent().getExtras() != null) {
            showBackButton = getIntent().getExtras().getBoolean("displayBackButton");
        }
        Analytics.getInstance().logEvent("Edit Profile Screen Opened", null);
        // initViews reads showBackButton, so the extras must be read before this call.
        initViews();
        printKeyHashes();
        trace.stop();
    }

    /**
     * Matches the stored gender case-sensitively. Any other value, or null, leaves both flags
     * false, and validateForm then asks for a gender.
     */
    private void applyGender(UserProfile currentUser) {
        String gender = currentUser.getGender();
        if (gender != null && gender.equals("MALE")) {
            selectMale();
        } else if (gender != null && gender.equals("FEMALE")) {
            selectFemale();
        }
    }

    /**
     * Needs initToolbar to have run first, since the bike branch below uses bikeFilterLayout.
     * Needs loadBikeFeatureFlag to have set bikeOwnerEnabled.
     */
    private void bindViews() {
        firstNameInput = (EditText) findViewById(R.id.edt_firstname);
        lastNameInput = (EditText) findViewById(R.id.edt_lastname);
        emailInput = (EditText) findViewById(R.id.edt_email);
        designationInput = (EditText) findViewById(R.id.edt_designation);
        emergencyContactInput = (EditText) findViewById(R.id.edt_emergencyContact);
        infoIcon = (TextView) findViewById(R.id.txtInfoIcon);
        hideContactInfoIcon = (TextView) findViewById(R.id.txtHideContactInfoIcon);
        hideContactSwitch = (SwitchCompat) findViewById(R.id.switch_hide_contact);
        maleToggle = (TextView) findViewById(R.id.txt_toggle_male);
        femaleToggle = (TextView) findViewById(R.id.txt_toggle_female);
        profileImageView = (ImageView) findViewById(R.id.profileImageView);
        riderFilterIcon = (TextView) findViewById(R.id.rider_filter_icon);
        riderFilterLabel = (TextView) findViewById(R.id.rider_filter_label);
        carOwnerFilterIcon = (TextView) findViewById(R.id.car_owner_filter_icon);
        carOwnerFilterLabel = (TextView) findViewById(R.id.car_owner_filter_lable);
        bikeFilterIcon = (TextView) findViewById(R.id.bike_filter_icon);
        bikeFilterLabel = (TextView) findViewById(R.id.bike_filter_lable);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.filterTypeGroup);
        riderRadioButton = (RadioButton) findViewById(R.id.rider_radioBtn);
        carOwnerRadioButton = (RadioButton) findViewById(R.id.car_owner_radioBtn);
        bikeRadioButton = (RadioButton) findViewById(R.id.bike_radioBtn);
        // This listener also fires when populateFields checks a radio button, so the highlighted
        // tab follows the stored role without a tap.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onFilterTypeChanged(checkedId);
            }
        });
        browseView = (TextView) findViewById(R.id.txtBrowse);
        registerButton = (Button) findViewById(R.id.btn_register);
        registerButton.setEnabled(true);
        // With a back button the screen acts as an edit screen and shows the upper-cased submit
        // text; otherwise it shows the registration label.
        if (showBackButton) {
            String submitDetails = getString(R.string.submit_details);
            registerButton.setText(submitDetails.toUpperCase());
        }else {
            registerButton.setText(R.string.btn_register_text);
        }
        genderToggleLayout = (LinearLayout) findViewById(R.id.ll_toggle_male_female);
        progressView = findViewById(R.id.editProfileProgress);
        termsView = (TextView) findViewById(R.id.txt_terms_use);
        privacyView = (TextView) findViewById(R.id.txt_privacy);

        // bikeOwnerEnabled comes from RideFeatures. hideBikeOptionIfDisabled can still hide the
        // layout later from a second flag.
        if(bikeOwnerEnabled){
            bikeRadioButton.setVisibility(View.VISIBLE);
            bikeFilterLayout.setVisibility(View.VISIBLE);
        }
        else {
            bikeRadioButton.setVisibility(View.GONE);
            bikeFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null map leaves the previous pendingUpdates in place. The copy means later changes to the
     * caller's map don't affect what is tracked. "profileUpdated" is removed because
     * buildUpdateMap always adds it.
     */
    private void storePendingUpdates(Map<String, Object> updates) {
        if (updates != null) {
            pendingUpdates = new HashMap<>(updates);
            pendingUpdates.remove("profileUpdated");
        }
    }

    /**
     * Posts to the main-looper handler so callbacks can call this from any thread. Skipped once
     * the activity is finishing.
     */
    @Override
    public void hideLoadingView() {
        if (activity != null && !activity.isFinishing()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The selected tab gets white text and its selected background; the other two get black text
     * and plain backgrounds. highlightCarTab and highlightBikeTab follow the same pattern.
     */
    public void highlightRiderTab() {
        bikeFilterIcon.setTextColor(getResources().getColor(R.color.black));
        carOwnerFilterIcon.setTextColor(getResources().getColor(R.color.black));
        riderFilterIcon.setTextColor(getResources().getColor(R.color.whitecolor));
        riderFilterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rider_type_background_selected_v2));
        carFilterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_type_background_v2));
        bikeFilterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bike_type_background_v2));
        carOwnerFilterLabel.setTextColor(getResources().getColor(R.color.black));
        bikeFilterLabel.setTextColor(getResources().getColor(R.color.black));
        riderFilterLabel.setTextColor(getResources().getColor(R.color.whitecolor));
    }

    /**
     * Besides the toolbar, this binds the three filter layouts that bindViews and the highlight
     * methods use, which is why initViews calls it before bindViews.
     */
    public void initToolbar() {
        // Creating The Toolbar and setting it as the Toolbar for the activity
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton);
        }
        // The up-arrow icon exists only when home-as-up is enabled, hence the null check before
        // tinting it black.
        if (showBackButton && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
        TextView txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(R.string.edit_profile_toolbar_title);
        View fakeShadowView = findViewById(R.id.fakeShadowView);
        carFilterLayout = (RelativeLayout) findViewById(R.id.car_filter_layout);
        bikeFilterLayout = (RelativeLayout) findViewById(R.id.bike_filter_layout);
        riderFilterLayout = (RelativeLayout) findViewById(R.id.rider_filter_layout);
        toolbar.setElevation(6.0f);
        fakeShadowView.setVisibility(View.GONE);
    }

    /**
     * Resolves a string resource and hands it to showToast.
     */
    protected void showToastResource(int messageRes) {
        CharSequence message = getString(messageRes);
        showToast(message);
    }

    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    protected void showToast(CharSequence message) {
        Toast.makeText(MainApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called from the RadioGroup listener. Checking an already-checked button changes nothing, so
     * this does not loop. An unknown id leaves the highlights as they are.
     */
    public void onFilterTypeChanged(int id) {
        if (id == R.id.rider_radioBtn) {
            riderRadioButton.setChecked(true);
            highlightRiderTab();
        } else if (id == R.id.car_owner_radioBtn) {
            carOwnerRadioButton.setChecked(true);
            highlightCarTab();
        } else if (id == R.id.bike_radioBtn) {
            bikeRadioButton.setChecked(true);
            highlightBikeTab();
        }
    }

    /**
     * Only RESULT_OK reaches the request-code dispatch: 500 camera, 501 gallery, 1200 crop, 3
     * location. Result code 150 is passed on to this screen's caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // The camera writes into cameraImageUri rather than returning data, so the stored
                // URI is cropped, not the intent.
                cropImage(cameraImageUri);
            } else if (requestCode == galleryRequestCode) {
                // The gallery returns the chosen image URI in the result intent. cropImage ignores
                // a null URI.
                cropImage(data.getData());
            } else if (requestCode == 1200) {
                handleCropResult(resultCode, data);
            } else if (requestCode == 3) {
                // The extra is cast to LocationData. Without the "locationData" extra the result
                // is dropped.
                if (data.hasExtra("locationData")) {
                    LocationData locationData = (LocationData) data.getSerializableExtra("locationData");
                    handleLocationResult(locationData);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }else if (resultCode == 10002) {
            // ignored
        }else if (resultCode == 10002) {
            // ignored
        } else if (resultCode == 150) {
            // A child screen ending with 150 makes this screen end with 150 too, the same code
            // onBackPressed uses in the registration flow.
            Intent intent = new Intent();
            setResult(150, intent);
            finish();
        }
    }

    /**
     * In edit mode, a user whose profile is already updated gets the default back handling;
     * otherwise the screen just finishes. In the registration flow it returns result 150.
     */
    @Override
    public void onBackPressed() {
        if (showBackButton) {
            UserProfile currentUser = currentUser2;
            if (currentUser != null && currentUser.isProfileUpdated()) {
                super.onBackPressed();
            } else {
                finish();
            }
        } else {
            Intent intent = new Intent();
            setResult(150, intent);
            finish();
        }
    }

    /**
     * Only turning the switch on shows the dialog. Turning it off, including the Cancel path
     * below, shows nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            showHidePhoneDialog("Continue", "Cancel");
        }
    }

    /**
     * The terms and privacy links open in an external viewer through openUrl.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_terms_use:
                openUrl("http://carpool.example/terms-of-use");
                break;
            case R.id.txtHideContactInfoIcon:
                showHidePhoneDialog("OK", null);
                break;
            case R.id.txt_privacy:
                openUrl("http://carpool.example/privacy-policy/");
                break;
            case R.id.txtInfoIcon:
                showSmsInfoDialog();
                break;
            case R.id.txt_toggle_male:
                selectMale();
                break;
            case R.id.txt_toggle_female:
                selectFemale();
                break;
            case R.id.txtBrowse:
                showImagePicker();
                break;
            case R.id.btn_register:
                // The button is disabled only after validation passes and the network is up.
                // updateCallback or uploadCallback re-enables it.
                if (validateForm()) {
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        registerButton.setEnabled(false);
                        submitProfile();
                    } else {
                        // The offline case leaves the button enabled, so the user can retry.
                        ErrorReporter.reportError(this, new SoldarioException(1000), true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets both flags so exactly one gender is recorded, then restyles the toggle with female
     * selected. selectMale does the same for male.
     */
    private void selectFemale() {
        isFemale = true;
        isMale = false;
        updateGenderToggle(genderToggleLayout, true);
    }

    private void selectMale() {
        isFemale = false;
        isMale = true;
        updateGenderToggle(genderToggleLayout, false);
    }

    /**
     * Assumes the male TextView is child 0 and the female TextView is child 1 of the layout. The
     * selected side gets white text and the disabled-style background.
     */
    private void updateGenderToggle(LinearLayout toggleLayout, boolean isFemaleSelected) {
        TextView maleTextView = (TextView) toggleLayout.getChildAt(0);
        TextView femaleTextView = (TextView) toggleLayout.getChildAt(1);
        if (isFemaleSelected) {
            maleTextView.setTextColor(getResources().getColor(R.color.dark_font_color));
            femaleTextView.setTextColor(getResources().getColor(R.color.whitecolor));
            maleTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gender_selection_male_background));
            femaleTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gender_selected_female_disable_bg));
        } else {
            maleTextView.setTextColor(getResources().getColor(R.color.whitecolor));
            femaleTextView.setTextColor(getResources().getColor(R.color.dark_font_color));
            maleTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gender_selected_male_disable_bg));
            femaleTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gender_selection_female_background));
        }
    }

    // Logs the SHA hash of each signing certificate of this package.
    private void printKeyHashes() {
        // The lookup and digest failures are only printed; onCreate continues either way.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest per signature so each hash covers one certificate alone. The Base64
                // text goes to the debug log.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Logger3.logDebug("Facebook KeyHash:", Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters. The user must be loaded before the watcher and fields. The flag must be read
     * and initToolbar run before bindViews. bindViews must run before anything that touches the
     * views.
     */
    private void initViews() {
        loadCurrentUser();
        loadBikeFeatureFlag();
        initToolbar();
        bindViews();
        // This watcher is attached before populateFields writes the stored emergency number. A
        // stored number that lacks the country code therefore gets the code put in front of it.
        setupPhoneCodeWatcher();
        applyIconFont();
        bindClickListeners();
        requestBasePermissions();
        // Runs after bindViews, so this second flag can hide the bike layout even when bindViews
        // showed it.
        hideBikeOptionIfDisabled();
        populateFields(currentUser2);
    }

    /**
     * Caches the user once; populateFields, buildUpdateMap, onBackPressed and trackRegistration
     * all read this copy.
     */
    private void loadCurrentUser() {
        currentUser2 = UserInformationHelper.getInstance().getCurrentUser();
    }

    private void hideBikeOptionIfDisabled() {
        FeatureFlags featureFlags = FeatureFlags.getInstance();
        if (featureFlags.shouldHideBike()) {
            bikeFilterLayout.setVisibility(View.GONE);
        }
    }

    // Keeps the country code as a fixed prefix of the emergency contact field.
    private void setupPhoneCodeWatcher() {
        // The prefix handling applies only when the stored country code equals "+91". Other codes
        // get no watcher and no prefill.
        if (currentUser2 != null) {
            countryCode = currentUser2.getCountryCode();
            if (countryCode != null && countryCode.equalsIgnoreCase("+91")) {
                // Prefills the code and moves the cursor after it so typing continues after the
                // prefix.
                emergencyContactInput.setText(countryCode);
                Selection.setSelection(emergencyContactInput.getText(), emergencyContactInput.getText().length());
                emergencyContactInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String emergencyContact = s.toString();
                        // A whole-string contains check: the code may sit anywhere and the field
                        // still counts as valid. Deleting any character of the code puts the
                        // code back in front of the digits typed after it.
                        if (!emergencyContact.contains(countryCode)) {
                            // setText runs afterTextChanged again, but the new text contains the
                            // code, so the second call makes no change and the recursion stops.
                            emergencyContactInput.setText(restoreCountryCode(emergencyContact));
                            Selection.setSelection(emergencyContactInput.getText(), emergencyContactInput.getText().length());
                        }
                    }
                });
            }
        }
    }

    /**
     * Read before bindViews, which chooses bike visibility from this value.
     */
    private void loadBikeFeatureFlag() {
        bikeOwnerEnabled = RideFeatures.INSTANCE.isBikeEnabled();
    }

    // Puts the country code in front of text, dropping what is left of a partly deleted code.
    private String restoreCountryCode(String text) {
        // Tries each way of removing one character from the code. With "+91" and text "+1987" (the
        // 9 deleted), the partial "+1" matches at i=1 and the result is "+91" + "987" = "+91987".
        for (int i = 0; i < countryCode.length(); i++) {
            String partial = countryCode.substring(0, i) + countryCode.substring(i + 1);
            if (text.startsWith(partial)) {
                return countryCode + text.substring(partial.length());
            }
        }
        // When no partial matches, as for an empty field, the whole code is put in front: ""
        // becomes "+91".
        return countryCode + text;
    }

    /**
     * Loads the icon font from assets and sets single glyph characters from it as icon text. All
     * three filter icons start in the same colour until a tab is highlighted.
     */
    private void applyIconFont() {
        Typeface iconFont = Typeface
                .createFromAsset(activity.getAssets(), "fonts/icomoon.ttf");
        riderFilterIcon.setTypeface(iconFont);
        carOwnerFilterIcon.setTypeface(iconFont);
        bikeFilterIcon.setTypeface(iconFont);
        infoIcon.setTypeface(iconFont);
        hideContactInfoIcon.setTypeface(iconFont);
        riderFilterIcon.setText(String.valueOf('\uE939'));
        carOwnerFilterIcon.setText(String.valueOf('\uE937'));
        bikeFilterIcon.setText(String.valueOf('\uE938'));
        infoIcon.setText(String.valueOf('\ue90a'));
        hideContactInfoIcon.setText(String.valueOf('\ue90a'));
        bikeFilterIcon.setTextColor(getResources().getColor(R.color.voucher_new_text_color1));
        carOwnerFilterIcon.setTextColor(getResources().getColor(R.color.voucher_new_text_color1));
        riderFilterIcon.setTextColor(getResources().getColor(R.color.voucher_new_text_color1));
    }

    /**
     * Starts an ACTION_VIEW intent; with no app able to handle it, startActivity throws
     * ActivityNotFoundException.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Both callbacks are empty, so the screen behaves the same whether storage permission is
     * granted or denied.
     */
    private void requestBasePermissions() {
        requestStoragePermission(new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * The listener dismisses through the alertDialog field, which holds this same dialog.
     */
    private void showSmsInfoDialog() {
        alertDialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick(int which, ConfirmDialog dialog) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Add contact number to whom you will like to send sms if any emergency during the ride");
        alertDialog.setPositiveText("OK");
        alertDialog.show();
    }

    /**
     * Shared by the switch (Continue and Cancel) and the info icon (OK only). A null negativeText
     * leaves the dialog with a single button.
     */
    private void showHidePhoneDialog(String positiveText, String negativeText) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick(int which, ConfirmDialog dialog) {
                // Cancel unchecks the switch. That fires onCheckedChanged with false, which shows
                // nothing, so the dialog does not reopen.
                if(which == R.id.dialog_cancel_btn) {
                    hideContactSwitch.setChecked(false);
                }
                dialog.dismiss();
            }
        });
        confirmDialog.setTitle("Hide phone number");
        confirmDialog.setMessage("Never show my phone number publicly. Co-riders will not be able to Call or SMS you for quick response");
        if(positiveText != null) confirmDialog.setPositiveText(positiveText);
        if(negativeText != null) {
            confirmDialog.setNegativeText(negativeText);
        }
        confirmDialog.show();
    }

    /**
     * The choice is made by comparing the tapped label text, so the labels in options and the
     * strings below must match exactly.
     */
    private void showImagePicker() {
        final CharSequence[] options = {"Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Routes to openCamera only for the "Take Photo" label.
                if (options[item].equals("Take Photo")) {
                    openCamera();
                } else if (options[item].equals("Choose from Library")) {
                    Intent intent =
                            new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    startActivityForResult(intent, galleryRequestCode);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The new MediaStore entry is passed as EXTRA_OUTPUT so the camera saves there. Any failure is
     * only printed and no camera starts.
     */
    private void openCamera() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
            cameraImageUri = activity.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(cameraIntent, cameraRequestCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes the source as a string extra; the crop screen returns its file under "outputUri",
     * which handleCropResult reads.
     */
    private void cropImage(Uri sourceUri) {
        if (sourceUri != null) {
            Intent intent = new Intent(this, SimpleCropViewActivity.class);
            intent.putExtra("sourceUri", sourceUri.toString());
            startActivityForResult(intent, 1200);
        }
    }

    /**
     * Runs on the UI thread because it sets the image view. Any decode error shows a toast and
     * leaves the previous bitmaps as they were.
     */
    private void handleCropResult(final int resultCode, final Intent data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            String uriPath = data.getStringExtra("outputUri");
                            if (uriPath != null) {
                                Uri resultUri = Uri.parse(uriPath);
                                if (resultUri.getPath() != null) {
                                    croppedFile = new File(resultUri.getPath());
                                    // The same cropped file is decoded twice: once toward 192x192
                                    // for the thumbnail and once toward 640x640 for the full image
                                    // shown in the view.
                                    thumbnailBitmap = StaticUtils.decodeSampledBitmap(croppedFile.getAbsolutePath(), thumbWidth, thumbHeight);
                                    fullBitmap = StaticUtils.decodeSampledBitmap(croppedFile.getAbsolutePath(), fullWidth, fullHeight);
                                    profileImageView.setImageBitmap(fullBitmap);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(activity, "Unable to Crop Image", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Technical Error, Please choose another image", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Without a newly cropped pair of bitmaps, only the text fields are saved. With both, they are
     * JPEG-encoded and uploaded, and uploadCallback continues the save.
     */
    private void submitProfile() {
        if (thumbnailBitmap == null || fullBitmap == null) {
            Map<String, Object> data = buildUpdateMap();
            saveProfile(data);
            return;
        }
        byte[] thumbBytes = StaticUtils.bitmapToJpegBytes(thumbnailBitmap);
        byte[] fullBytes = StaticUtils.bitmapToJpegBytes(fullBitmap);
        if (thumbBytes != null && fullBytes != null) {
            showLoadingView();
            // The loading view stays up until uploadCallback hides it.
            UserInformationHelper.getInstance().uploadUserImages(thumbBytes, fullBytes, uploadCallback);
        }
    }

    /**
     * A null user leaves the form blank. Radio checks here fire the group listener, so the tab
     * highlight follows the stored role.
     */
    private void populateFields(UserProfile currentUser) {
        if (currentUser != null) {
            String userType = currentUser.getUserType();
            // DRIVER with vehicleType BIKE (any case) checks bike, and any other DRIVER checks
            // car. A missing or other userType checks nothing, and validateForm will then ask for
            // a role.
            if (userType != null && userType.equals("DRIVER")) {
                String vehicleType = currentUser.getVehicleType();
                if (vehicleType != null && vehicleType.equalsIgnoreCase("BIKE")) {
                    bikeRadioButton.setChecked(true);
                } else {
                    carOwnerRadioButton.setChecked(true);
                }
            } else if (userType != null && userType.equals("RIDER")) {
                riderRadioButton.setChecked(true);
            }
            String firstName = currentUser.getFirstName();
            firstNameInput.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            if (firstName != null) {
                firstNameInput.setText(firstName);
                firstNameInput.setSelection(firstName.length());
            }
            lastNameInput.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            lastNameInput.setText(currentUser.getLastName());
            emailInput.setText(currentUser.getEmail());
            designationInput.setText(currentUser.getDesignation());
            // Prefers the full image URL, falling back to the thumbnail. With neither, only a
            // warning is logged and the view keeps its default image.
            if (currentUser.getImageFile() != null) {
                thumbnailUrl = currentUser.getImageFile();
                fullImageUrl = currentUser.getFullImage();
                if(fullImageUrl != null) {
                    PicassoLoader.getInstance().loadInto(fullImageUrl, profileImageView);
                }else if (thumbnailUrl != null) {
                    PicassoLoader.getInstance().loadInto(thumbnailUrl, profileImageView);
                } else {
                    Logger3.logWarning("EditProfileActivity", "ImageUrl : null !!");
                }
            } else {
                // No stored image gives an empty imageName, which onSaveInstanceState then keeps.
                imageName = "";
            }
            emailInput.setText(currentUser.getEmail());
            designationInput.setText(currentUser.getDesignation());
            // The watcher is already attached. A null number clears the field, and the watcher
            // turns "" into "+91".
            emergencyContactInput.setText(currentUser.getEmergencyNo());
            applyGender(currentUser);
            boolean contactHidden = currentUser.isContactHidden();
            // The listener is removed while loading the stored value so that a hidden contact does
            // not open the hide-phone dialog at start-up.
            hideContactSwitch.setOnCheckedChangeListener(null);
            hideContactSwitch.setChecked(contactHidden);
            hideContactSwitch.setOnCheckedChangeListener(this);
        }
    }

    /**
     * The gender layout is registered too, but no onClick case matches its id, so taps on it fall
     * through to default.
     */
    private void bindClickListeners() {
        maleToggle.setOnClickListener(this);
        femaleToggle.setOnClickListener(this);
        genderToggleLayout.setOnClickListener(this);
        browseView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        hideContactInfoIcon.setOnClickListener(this);
        hideContactSwitch.setOnCheckedChangeListener(this);
        termsView.setOnClickListener(this);
        privacyView.setOnClickListener(this);
    }

    @Override
    public void showLoadingView() {
        if (activity != null && !activity.isFinishing()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Only values that were set are written, so a restore sees null for missing keys, as onCreate
     * expects.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (savedBitmap != null) {
            savedInstanceState.putParcelable("bitmap", savedBitmap);
        }
        if (imageName != null) {
            savedInstanceState.putString("imageName", imageName);
        }
    }

    /**
     * The toolbar up arrow ends the screen with result 2, unlike the back key paths above.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent();
            setResult(2, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void highlightBikeTab() {
        bikeFilterIcon.setTextColor(getResources().getColor(R.color.whitecolor));
        carOwnerFilterIcon.setTextColor(getResources().getColor(R.color.black));
        riderFilterIcon.setTextColor(getResources().getColor(R.color.black));
        bikeFilterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bike_type_background_selected_v2));
        carFilterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_type_background_v2));
        riderFilterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rider_type_background_v2));
        carOwnerFilterLabel.setTextColor(getResources().getColor(R.color.black));
        bikeFilterLabel.setTextColor(getResources().getColor(R.color.whitecolor));
        riderFilterLabel.setTextColor(getResources().getColor(R.color.black));
    }

    void highlightCarTab() {
        bikeFilterIcon.setTextColor(getResources().getColor(R.color.black));
        carOwnerFilterIcon.setTextColor(getResources().getColor(R.color.whitecolor));
        riderFilterIcon.setTextColor(getResources().getColor(R.color.black));
        carFilterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.car_type_background_selected_v2));
        riderFilterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rider_type_background_v2));
        bikeFilterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bike_type_background_v2));
        carOwnerFilterLabel.setTextColor(getResources().getColor(R.color.whitecolor));
        bikeFilterLabel.setTextColor(getResources().getColor(R.color.black));
        riderFilterLabel.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Bound to the main looper so runnables posted from background callbacks touch views on the UI
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private UserProfile currentUser2 = null;
    /**
     * Defaults to true but is always overwritten by loadBikeFeatureFlag before bindViews reads it.
     */
    private boolean bikeOwnerEnabled = true;

    /**
     * Runs after updateUserData. On success it logs registration, then per-field events, then
     * updates the installation record, and only then finishes with RESULT_OK. On failure the
     * button is re-enabled and the screen stays open.
     */
    private final UserDataCallback updateCallback = new UserDataCallback() {
        @Override
        public void onResult(UserProfile userItem, Exception e) {
            hideLoadingView();
            registerButton.setEnabled(true);
            if (e == null) {
                StaticUtils.showShortToast("Profile updated successfully");
                trackRegistration();
                trackUpdatedFields();
                identifyUser();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                // A server message is shown in a blocking dialog; without one, a generic toast
                // appears.
                if(e.getMessage() != null)
                    showMessageDialog(e.getMessage());
                else
                    StaticUtils.showShortToast("Unable to update user details, Please try again later !!");
            }
        }
    };

    /**
     * Pushes the cached user id, phone number and email into the installation record. The record is
     * only saved when a user id is cached.
     */
    private void identifyUser() {
        String userId =
                UserInformationHelper.getInstance().getCachedUserIdValue();
        String email =
                SessionManager.getInstance().getCurrentUserEmail();
        String phoneNumber =
                UserInformationHelper.getInstance().getUserPhoneNumber();
        if (userId != null) {
            InstallationHelper installationHelper =
                    MainApplication.getInstance().database;
            installationHelper.setUserId(userId);
            installationHelper.setUserName(phoneNumber);
            installationHelper.setPhone(phoneNumber);
            installationHelper.setEmail(email);
            installationHelper.saveInstallation("BaseAppCompatActivity");
        }
    }

    /**
     * The text fields are saved even when the upload fails; only the image URLs are left out. On
     * success the returned URLs are added under the same keys the profile uses.
     */
    private ImageUploadCallback uploadCallback = new ImageUploadCallback() {
        @Override
        public void onComplete(UserProfile user, Exception e) {
            // Hides the loading view, but saveProfile shows it again right away while the update
            // runs.
            hideLoadingView();
            registerButton.setEnabled(true);
            Map<String, Object> data = buildUpdateMap();
            if (e != null) {
                if(e.getMessage() != null) {
                    StaticUtils.showShortToast(e.getMessage());
                }
            } else if (user != null) {
                fullImageUrl = user.getFullImage();
                if (fullImageUrl != null) {
                    data.put("fullImage", fullImageUrl);
                }
                thumbnailUrl = user.getImageFile();
                if (thumbnailUrl != null) {
                    data.put("imageFile", thumbnailUrl);
                }
            }
            saveProfile(data);
        }
    };

    /**
     * Keys are matched case-insensitively and each matching key logs one event. An upload that
     * sends both fullImage and imageFile therefore logs the photo event twice.
     */
    private void trackUpdatedFields() {
        if (pendingUpdates == null || pendingUpdates.size() <= 0) {
            return;
        }
        Set<Map.Entry<String, Object>> entrySet = pendingUpdates.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            String key = entry.getKey();
            if (key.equalsIgnoreCase("firstName")) {
                Analytics.getInstance().logEvent("Profile_Screen_FirstName_Updated", null);
            }
            if (key.equalsIgnoreCase("lastName")) {
                Analytics.getInstance().logEvent("Profile_Screen_LastName_Updated", null);
            }
            if (key.equalsIgnoreCase("email")) {
                Analytics.getInstance().logEvent("Profile_Screen_Email_Updated", null);
            }
            if (key.equalsIgnoreCase("emergencyNo")) {
                Analytics.getInstance().logEvent("Profile_Screen_EmergencyNo_Updated", null);
            }
            if (key.equalsIgnoreCase("userType")) {
                Analytics.getInstance().logEvent("Profile_Screen_UserType_Updated", null);
            }
            if (key.equalsIgnoreCase("isContactHidden")) {
                Analytics.getInstance().logEvent("Profile_Screen_HideContact_Updated", null);
            }
            if (key.equalsIgnoreCase("fullImage") || key.equalsIgnoreCase("imageFile")) {
                Analytics.getInstance().logEvent("Profile_Screen_Photo_Updated", null);
            }
            if (key.equalsIgnoreCase("designation")) {
                Analytics.getInstance().logEvent("Profile_Screen_Designation_Updated", null);
            }
        }
    }

    /**
     * Builds a JSON event with the user's object id, when a user is loaded, and a Registered flag.
     * Any exception is passed to ErrorReporter instead of stopping the success path.
     */
    private void trackRegistration() {
        try {
            JSONObject event = new JSONObject();
            if (currentUser2 != null) {
                event.put("userObjectID", currentUser2.getObjectId());
            }
            event.put("Registered", "Yes");
            EventLogger.getInstance(this).logEvent(event);
        } catch (Exception e) {
            ErrorReporter.reportError(activity, e, false);
        }
    }

    /**
     * Input has been trimmed by the caller. It must start with at least one ASCII letter and may
     * continue with the characters in the second class, so "Anna Marie" passes and "Jo3" fails on
     * the digit.
     */
    private boolean isValidName(String input) {
        if (input == null || input.length() < 1) return false;
        return input.matches("[a-zA-Z]+[ a-zA-Z-_]*");
    }

    private boolean isValidLastName(String input) {
        if (input == null || input.length() < 1) return false;
        return input.matches("[a-zA-Z]+[ a-zA-Z-_]*");
    }

    private boolean isNotNull(String input) {
        return input != null;
    }

    /**
     * Checks run in a fixed order (role, first name, last name, gender, emergency number, email),
     * and only the first failure is shown. Every failure path re-enables the register button.
     */
    private boolean validateForm() {
        boolean valid = true;
        String firstName = firstNameInput.getText().toString().trim();
        String lastName = lastNameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String gender = null;
        if (isMale) gender = "MALE";
        if (isFemale) gender = "FEMALE";
        String emergencyNo = emergencyContactInput.getText().toString().trim();
        String emergencyNoValue = emergencyNo;
        if (!TextUtils.isEmpty(emergencyNo) && countryCode != null) {
            // countryCode is only assigned when currentUser2 is non-null, and String.replace
            // throws on a null target, so the code is only removed when one is set.
            emergencyNoValue = emergencyNo.replace(countryCode, "");
        }
        if (!(carOwnerRadioButton.isChecked() || riderRadioButton.isChecked() || bikeRadioButton.isChecked())) {
            Toast.makeText(activity, "Are you Rider / Car Owner / Bike Owner ?", Toast.LENGTH_SHORT).show();
            registerButton.setEnabled(true);
            return false;
        } else if (!isValidName(firstName)) {
            showToastResource(R.string.no_first_name_toast);
            registerButton.setEnabled(true);
            return false;
        } else if (!isValidLastName(lastName)) {
            showToastResource(R.string.no_last_name_toast);
            registerButton.setEnabled(true);
            return false;
        } else if (!isNotNull(gender)) {
            showToast("Please choose your gender.");
            registerButton.setEnabled(true);
            return false;
        } else if (!StaticUtils.isEmptyString(emergencyNoValue)
                && !StaticUtils.isValidPhoneNumber(emergencyNo)) {
            showToast("Invalid Emergency Phone Number");
            registerButton.setEnabled(true);
            return false;
        } else if (!StaticUtils.isValidEmail(email)) {
            showToast("Please enter valid email address");
            registerButton.setEnabled(true);
            return false;
        }
        return valid;
    }

    // Collects only the fields that differ from the current user.
    private Map<String, Object> buildUpdateMap() {
        // Expects a loaded user, since the stored values are read from it without a null check.
        UserProfile currentUser = currentUser2;
        Map<String, Object> userObject = new HashMap<>();
        String firstName = firstNameInput.getText().toString().trim();
        if (!StaticUtils.isEmptyString(firstName)) {
            // Comparison ignores case, so changing "john" to "John" sends nothing. Empty fields
            // are left out, so clearing a field never clears the stored value.
            if (currentUser.getFirstName() == null || currentUser.getFirstName() != null && !currentUser.getFirstName().equalsIgnoreCase(firstName)) {
                userObject.put("firstName", firstName);
            }
        }
        String lastName = lastNameInput.getText().toString().trim();
        if (!StaticUtils.isEmptyString(lastName)) {
            if (currentUser.getLastName() == null || currentUser.getLastName() != null && !currentUser.getLastName().equalsIgnoreCase(lastName)) {
                userObject.put("lastName", lastName);
            }
        }
        String email = emailInput.getText().toString().trim();
        if (!StaticUtils.isEmptyString(email)) {
            if (currentUser.getEmail() == null || currentUser.getEmail() != null && !currentUser.getEmail().equalsIgnoreCase(email)) {
                userObject.put("email", email);
            }
        }
        String designation = designationInput.getText().toString().trim();
        if (!StaticUtils.isEmptyString(designation)) {
            if (currentUser.getDesignation() == null || currentUser.getDesignation() != null && !currentUser.getDesignation().equalsIgnoreCase(designation)) {
                userObject.put("designation", designation);
            }
        }
        String gender = null;
        if (isMale) gender = "MALE";
        if (isFemale) gender = "FEMALE";
        String emergencyNo = emergencyContactInput.getText().toString().trim();
        String emergencyNoValue = emergencyNo;
        // The stripped value only decides emptiness. What gets compared and sent is the full text
        // with the country code, as in "+919876543210".
        if (!TextUtils.isEmpty(emergencyNo) && countryCode != null) {
            emergencyNoValue = emergencyNo.replace(countryCode, "");
        }
        if (!StaticUtils.isEmptyString(emergencyNoValue)) {
            if (currentUser.getEmergencyNo() == null || currentUser.getEmergencyNo() != null && !currentUser.getEmergencyNo().equalsIgnoreCase(emergencyNo)) {
                userObject.put("emergencyNo", emergencyNo);
            }
        }
        if (gender != null) {
            if (currentUser.getGender() == null || currentUser.getGender() != null && !currentUser.getGender().equalsIgnoreCase(gender)) {
                userObject.put("gender", gender);
            }
        }
        // Only one branch can fire. For a rider, the change is detected from userType. For car or
        // bike, the change is detected from userType or vehicleType, so a stored rider is
        // switched to DRIVER even when the vehicleType already matches.
        if (riderRadioButton.isChecked()
                && (currentUser.getUserType() == null || currentUser.getUserType() != null && !currentUser.getUserType().equalsIgnoreCase("RIDER"))) {
            userObject.put("userType","RIDER");
        } else if (carOwnerRadioButton.isChecked()
                && (currentUser.getUserType() == null || !currentUser.getUserType().equalsIgnoreCase("DRIVER") || currentUser.getVehicleType() == null || (currentUser.getVehicleType() != null && !currentUser.getVehicleType().equalsIgnoreCase("CAR")))) {
            userObject.put("userType","DRIVER");
            userObject.put("vehicleType","CAR");
        } else if (bikeRadioButton.isChecked()
                && (currentUser.getUserType() == null || !currentUser.getUserType().equalsIgnoreCase("DRIVER") || currentUser.getVehicleType() == null || (currentUser.getVehicleType() != null && !currentUser.getVehicleType().equalsIgnoreCase("BIKE")))) {
            userObject.put("userType","DRIVER");
            userObject.put("vehicleType","BIKE");
        }
        // Always present, so the map is never empty even when nothing changed. storePendingUpdates
        // removes it before tracking.
        userObject.put("profileUpdated", true);
        boolean isHidden = hideContactSwitch.isChecked();
        // Sent only when the switch differs from the stored flag, so turning it on and back off
        // sends nothing.
        if (isHidden != currentUser.isContactHidden()) {
            userObject.put("isContactHidden", isHidden);
        }
        return userObject;
    }

    /**
     * Offline, the map is dropped with a toast and nothing is stored. Online, the map is stored
     * for tracking before the request goes out.
     */
    private void saveProfile(final Map<String, Object> data) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            showLoadingView();
            storePendingUpdates(data);
            UserInformationHelper.getInstance().updateUserData(data, "editProfile", updateCallback);
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    /**
     * Skipped once the activity is finishing. The dialog cannot be cancelled from outside, so the
     * user must press OK.
     */
    private void showMessageDialog(String message) {
        if (activity != null && !activity.isFinishing()) {
            ConfirmDialog messageDialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
                @Override
                public void onButtonClick(int buttonId, ConfirmDialog dialog) {
                    dialog.cancel();
                }
            });
            messageDialog.setMessage(message);
            messageDialog.setMessageGravity(Gravity.CENTER);
            messageDialog.setPositiveText("OK");
            messageDialog.applyDefaults();
            messageDialog.setCancelable(false);
            messageDialog.show();
        }
    }

    /**
     * Parses the JSON held in LocationData and re-enables the register button only when the
     * converted address text is non-empty. A parse error is only printed.
     */
    private void handleLocationResult(LocationData locationData) {
        if (locationData != null) {
            if (locationData.getJsonData() != null) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(locationData.getJsonData());
                    String jsonAddress =
                            NetworkUtils.jsonArrayToString(jsonArray);
                    if (jsonAddress != null && jsonAddress.length() > 0) {
                        registerButton.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
