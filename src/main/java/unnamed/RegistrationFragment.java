/*
 * Collects a new rider's first and last name, gender, optional referral code and optional cropped
 * profile photo, then saves them through SessionManager. Submit runs validateInputs, a network
 * check and uploadImages. The upload callback leads to onUserUpdated and then updateUserData,
 * whose callback saves the session, opens the ride-preference screen and logs analytics. Photos
 * come from a gallery pick (request 601) and a crop activity (request 1200), both resolved in
 * onActivityResult into 192 and 640 pixel bitmaps. The request maps read shared state: userObject,
 * emailArg, the gender flags and the cropped images.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.application.MainApplication;
import co.soldario.googlesignin.view.ui.GoogleSignInActivity;
import co.soldario.registration.view.ui.RegistrationActivity;
import co.soldario.ridepreference.view.ui.OnboardingRidePreferenceActivity;
import co.soldario.utils.simplecropview.SimpleCropViewActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationFragment extends BaseFragment3 implements View.OnClickListener {

    // floating label views
    private TextInputEditText firstNameEdit;
    private TextInputEditText lastNameEdit;
    private TextInputEditText promoCodeEdit;
    private AppCompatImageView profileImageView;
    private AppCompatTextView addImageIcon;
    /**
     * The cropped image file set in handleCropResult; both bitmaps are decoded from its absolute
     * path.
     */
    private File imageFile;
    private View rootView;
    /**
     * setMaleSelected and setFemaleSelected keep these two flags exclusive. initViews selects
     * male, so one flag is true from view setup on and each request map gets exactly one gender.
     */
    private boolean maleSelected, femaleSelected;
    /**
     * Read once in onCreate and replaced by the profile returned from a successful image upload.
     * It supplies the promo-code check and the image references in buildUserPayload.
     */
    private UserProfile userObject;
    private RegistrationActivity registrationActivity;
    private Button submitButton;
    private View progressBar;
    private FragmentActivity hostActivity;

    private GoogleSignInClient googleSignInClient;

    /**
     * Both are set together from the same crop in handleCropResult; uploadImages uploads only when
     * both exist.
     */
    private Bitmap smallBitmap;
    private Bitmap largeBitmap;

    /**
     * Request code for the gallery pick, matched in onActivityResult. The crop activity uses 1200
     * instead.
     */
    private final int requestCodePick = 601;
    /**
     * Bounds passed to decodeSampledBitmap: 192x192 for the small image and 640x640 for the large
     * one shown in profileImageView.
     */
    private final int smallWidth = 192;
    private final int smallHeight = 192;
    private final int largeWidth = 640;
    private final int largeHeight = 640;

    /**
     * Read from the fragment arguments under the keys email, fName and lName. prefillFromContacts
     * may replace emailArg, which is the email both request maps send.
     */
    private String emailArg;
    private String firstNameArg;
    private String lastNameArg;

    /**
     * Once {@link #uploadImages()} completes, call this listener to start update of user object
     */
    private final ImageUploadCallback userUpdateCallback = (userProfile, e) -> onUserUpdated(userProfile, e);

    /**
     * Once {@link #updateUserData()} completes , call this listener
     */
    private final UserDataCallback updateCallback = new UserDataCallback() {
        @Override
        public void onResult(UserProfile userProfile, Exception e) {
            // Re-enables the submit button that updateUserData disabled, whatever the outcome.
            submitButton.setEnabled(true);
            hideProgress();

            if (e == null) {

                // A null profile with no error only hides the progress. On success the steps below
                // run in this order, so the installation record is saved before the
                // ride-preference screen starts.
                if (userProfile != null) {
                    new PostRegistrationHandler().onRegistered(hostActivity);
                    saveUserSession();
                    launchRidePreferenceScreen();
                    trackProfileCompleted();
                }

            } else {
                // The server message is shown as is; onDuplicateDialogClick checks its text for
                // "already been taken" to decide whether to restart Google sign-in.
                showErrorDialog(e.getMessage());
                Analytics.getInstance()
                        .logException(e, "RegistrationFragment", "updateUserData");
            }
        }
    };

    /**
     * Track Profile Completed
     */
    private void trackProfileCompleted() {
        try {
            // The same map goes to Analytics and, as JSON, to EventLogger. userObjectID is added
            // only when a current user exists, for example {Registered: Yes, userObjectID: ...}.
            Map<String, Object> map = new HashMap<>();

            UserProfile currentUser = SessionManager.getInstance().getCurrentUser();
            if (currentUser != null) {
                map.put("userObjectID", currentUser.getExternalClientIdAlias());
            }
            map.put("Registered", "Yes");
            Analytics.getInstance()
                    .trackEvent("Profile Completed", map);

            JSONObject j = new JSONObject(map);
            EventLogger.getInstance(getContext())
                    .track(j);
        } catch (Exception e) {
            // Failures here are printed and logged but not rethrown, and the ride-preference
            // screen has already been started.
            e.printStackTrace(System.err);
            Logger3.error("RegistrationFragment", e);
        }
    }

    /**
     * To record when  page open on the app
     */
    private void trackEditProfileScreen() {
        Analytics.getInstance()
                .trackScreen("Edit Profile Screen Opened", null);
    }

    /**
     * Start ride preference activity
     */
    private void launchRidePreferenceScreen() {
        Intent i = new Intent(hostActivity, OnboardingRidePreferenceActivity.class);
        // Started from the host activity with request code 150, so the result is delivered to that
        // activity.
        hostActivity.startActivityForResult(i, 150);
    }

    /**
     * Show error dialog, e.g. for a duplicate email or mobile
     */
    private void showErrorDialog(final String message) {
        // Nothing is shown when the host is missing or finishing; the error then reaches only the
        // analytics log in updateCallback.
        if (hostActivity != null && !hostActivity.isFinishing()) {
            ConfirmDialog errorDialog = new ConfirmDialog(hostActivity,
                    (id, dialog) -> onDuplicateDialogClick(message, id, dialog));
            errorDialog.setMessage(message);
            errorDialog.setMessageGravity(Gravity.CENTER);
            errorDialog.setPositiveText("OK");
            // With one OK button and no cancel, onDuplicateDialogClick is the only way this dialog
            // closes.
            errorDialog.configureSingleButton();
            errorDialog.setCancelable(false);
            errorDialog.show();
        }
    }

    /**
     * Save User Info in the installation record
     */
    private void saveUserSession() {
        String userId = SessionManager.getInstance()
                .getCachedUserIdValue();
        String email = SessionManager.getInstance()
                .getCurrentUserEmail();
        String phoneNumber = SessionManager.getInstance()
                .getUserPhoneNumber();
        // Writes only when a cached user id exists and the fragment is attached. The phone number
        // fills both the user name and the phone field before saveInstallation stores the record.
        if (userId != null && getContext() != null) {
            InstallationHelper installation = MainApplication.getInstance().database;
            installation.setUserId(userId);
            installation.setUserName(phoneNumber);
            installation.setPhone(phoneNumber);
            installation.setEmail(email);
            installation.saveInstallation("RegistrationFragment");
        }
    }


    /**
     * Update user Profile call
     */
    private void updateUserData() {
        try {
            // Does nothing when no current user was loaded. buildUserPayload reads userObject
            // without its own null check and relies on this guard.
            if (userObject != null) {
                showProgress();

                // map is the API payload, with lowercase keys and image references. data uses
                // capitalized keys plus PhoneNumber and only feeds the analytics event.
                Map<String, Object> map = buildUserPayload();
                Map<String, Object> data = buildUserDataMap();

                // Stays disabled until updateCallback re-enables it, so taps are ignored while the
                // update request is pending.
                submitButton.setEnabled(false);
                //Track Basic profile cmpltd
                Analytics.getInstance()
                        .trackEvent("Entered_Basic_Profile_Details", data);

                SessionManager.getInstance()
                        .updateUserData(map, "register", updateCallback);
            }
        } catch (Exception e) {
            // An exception while the request is built or sent hides the progress and is logged;
            // the user sees no message.
            hideProgress();
            Logger3.error("RegistrationFragment", e);
            Analytics.getInstance()
                    .logException(e, "RegistrationFragment", "updateUserData");
        }
    }

    /**
     * Upload user profile images
     */
    private void uploadImages() {
        // Both bitmaps exist only after a successful crop. With no cropped photo, the upload is
        // skipped and the profile update runs directly.
        if (smallBitmap != null && largeBitmap != null) {
            byte[] smBytes = StaticUtils.bitmapToJpegBytes(smallBitmap);
            byte[] laBytes = StaticUtils.bitmapToJpegBytes(largeBitmap);
            if (smBytes != null && laBytes != null) {
                // This progress is hidden in onUserUpdated, and updateUserData shows it again for
                // the second request.
                showProgress();

                SessionManager.getInstance()
                        .uploadUserImages(smBytes, laBytes, userUpdateCallback);
            }
        } else {
            //skip image upload
            updateUserData();
        }
    }

    /**
     * Validate User Input (first name, last name, gender, email)
     */
    private boolean validateInputs() {
        String fName = "";
        String lName = "";
        boolean isValid = true;
        // get the error from message
        String message = null;

        if (firstNameEdit.getText() != null) {
            fName = firstNameEdit.getText().toString().trim();
        }
        if (lastNameEdit.getText() != null) {
            lName = lastNameEdit.getText().toString().trim();
        }

        // A name must begin with an ASCII letter and may go on with letters, spaces and the other
        // listed characters. For example, Mary Ann passes, while 2Pac or an empty field fails.
        // Both names are trimmed first.
        boolean isFNameValid = !fName.isEmpty() && fName.matches("[a-zA-Z]+[ a-zA-Z-_]*");
        boolean isLNameValid = !lName.isEmpty() && lName.matches("[a-zA-Z]+[ a-zA-Z-_]*");
        boolean isGenderValid = maleSelected || femaleSelected;
        // emailArg comes from the arguments or from prefillFromContacts, not from a field on this
        // screen.
        boolean isEmailValid = emailArg != null && StaticUtils.isValidEmail(emailArg);

        // Checks run in this order and only the first failure is shown, so a bad first name hides
        // any later errors.
        if (!isFNameValid) {
            message = "Please enter valid first name only alphabets are allowed";
        } else if (!isLNameValid) {
            message = "Please enter valid last name only alphabets are allowed";
        } else if (!isGenderValid) {
            message = "Please select your gender";
        } else if (!isEmailValid) {
            message = "Please enter valid email";
        }

        if (message != null) {
            isValid = false;
            StaticUtils.showShortToast(message);
        }

        return isValid;
    }

    /**
     * Starts Crop Activity
     */
    private void startImageCrop(Uri uri) {

        // A null Uri is ignored. The crop activity is started from the host with request 1200, and
        // its result carries the output location in the outputUri extra.
        if (uri != null) {
            Intent intent = new Intent(registrationActivity, SimpleCropViewActivity.class);
            intent.putExtra("sourceUri", uri.toString());
            registrationActivity.startActivityForResult(intent, 1200);
        }

    }

    /**
     * Clears the opposite flag so the request maps never see both genders selected.
     */
    private void setFemaleSelected() {
        femaleSelected = true;
        maleSelected = false;

    }

    private void setMaleSelected() {
        femaleSelected = false;
        maleSelected = true;

    }

    /**
     * Builds Map will all New user Data
     */
    private Map<String, Object> buildUserDataMap() {
        // Analytics copy of the entered data with capitalized keys. Unlike buildUserPayload it
        // adds PhoneNumber and leaves out the image references.
        Map<String, Object> map = new HashMap<>();

        String fName = "";
        String lName = "";
        if (firstNameEdit.getText() != null) {
            fName = firstNameEdit.getText().toString().trim();
        }
        if (lastNameEdit.getText() != null) {
            lName = lastNameEdit.getText().toString().trim();
        }

        map.put("FirstName", TextUtils.isEmpty(fName) ? "" : fName);
        map.put("LastName", !TextUtils.isEmpty(lName) ? lName : "");

        // A multi-word last name keeps only its final word after trimming: de la Cruz becomes
        // Cruz.
        if (!TextUtils.isEmpty(lName)) {
            if (lName.contains(" ")) {
                String arr[] = lName.split(" "); // split the last name & get last name
                map.put("LastName", arr[arr.length - 1]);
            }
        }

        map.put("Email", !TextUtils.isEmpty(emailArg) ? emailArg : "");
        map.put("userType", "RIDER");

        if (maleSelected) {
            map.put("Gender", "MALE");
        }

        if (femaleSelected) {
            map.put("Gender", "FEMALE");
        }

        if (userObject != null) {
            String phone = SessionManager.getInstance()
                    .getUserPhoneNumber();
            if (phone != null) {
                map.put("PhoneNumber", phone);
            }
        }

        Location loc = LastKnownLocation.getLastLocation();
        // Any known location is sent, whichever hemisphere it lies in.
        if (loc != null) {
            // Longitude comes first, then latitude: longitude 77.59 and latitude 12.97 give
            // [77.59, 12.97].
            List<Double> sNeighbourLocation = new ArrayList<>();
            sNeighbourLocation.add(loc.getLongitude());
            sNeighbourLocation.add(loc.getLatitude());
            map.put("sNeighbourLocation", sNeighbourLocation);
        }

        // As in the profile update: the typed code goes along while the user has none of their own.
        if (userObject != null && TextUtils.isEmpty(userObject.getPromoCodeAlias())) {
            String promoCode = promoCodeEdit.getText().toString();
            if (!TextUtils.isEmpty(promoCode)) {
                map.put("promoCode", promoCode);
            }
        }

        return map;
    }

    /**
     * read fragment arguments
     */
    private void readArguments() {
        // Without a bundle all three stay null, so the name fields start empty and email
        // validation fails unless prefillFromContacts finds an account.
        Bundle bundle = getArguments();
        if (bundle != null) {
            emailArg = bundle.getString("email");
            firstNameArg = bundle.getString("fName");
            lastNameArg = bundle.getString("lName");
        }
    }

    /**
     * Initialize sign out of google account
     */
    private void signOutGoogle() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();

        // A client is built only while the fragment is attached. If building fails, any client
        // from an earlier call is used, and with none nothing is signed out.
        if (getActivity() != null) {
            try {
                googleSignInClient = GoogleSignIn.getClient(requireActivity(), signInOptions);
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }

        if (googleSignInClient != null) {
            googleSignInClient.signOut();
            googleSignInClient.revokeAccess();
        }
    }

    /**
     * Handle the Cropped image result on Ui Thread
     */
    private void handleCropResultOnUi(int resultCode, Intent data) {
        // handleCropResult updates views and shows toasts, so it is posted to the UI thread.
        registrationActivity.runOnUiThread(
                () -> handleCropResult(resultCode, data));
    }

    /**
     * Bind click listeners
     */
    private void bindClickListeners() {
        submitButton.setOnClickListener(this);
        profileImageView.setOnClickListener(this);
    }

    /**
     * Setup user interface components
     */
    private void setupViews() {
        // The order matters. Arguments must be read before initViews copies them into the fields.
        // The contact and referral prefills need the built fields, and they overwrite the argument
        // names.
        readArguments();

        initViews();

        bindClickListeners();

        configureWindow();

        prefillFromContacts();

        applyReferralCampaign();

    }

    /**
     * fetch current logged in user object
     */
    private void loadCurrentUser() {
        userObject = SessionManager.getInstance()
                .getCurrentUser();
    }

    /**
     * Make sure softkeyboard hidden
     */
    private void configureWindow() {
        // Keeps the soft keyboard hidden when the screen opens; focusAndShowKeyboard can still
        // bring it up later.
        hostActivity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Find all Views
     */
    private void initViews() {
        progressBar = rootView.findViewById(R.id.registrationProgressBar);

        submitButton = (Button) rootView.findViewById(R.id.submitBtn);

        //first name input
        LinearLayout child = (LinearLayout) rootView
                .findViewById(R.id.firstNameEdtText);

        // Each input is an included layout that reuses the ids soldaRioMaterialHintView and
        // soldaRioMaterialTextView. The lookups therefore go through each container (child,
        // child1, child2) rather than rootView.
        TextInputLayout textInputLayout = (TextInputLayout) child
                .findViewById(R.id.soldaRioMaterialHintView);
        textInputLayout.setHint("First Name");

        firstNameEdit = (TextInputEditText) child
                .findViewById(R.id.soldaRioMaterialTextView);

        //last name input
        LinearLayout child1 = (LinearLayout) rootView
                .findViewById(R.id.lastNameEdtText);
        TextInputLayout lastNameInputLayout = (TextInputLayout) child1
                .findViewById(R.id.soldaRioMaterialHintView);
        lastNameInputLayout.setHint("Last Name");

        lastNameEdit = (TextInputEditText) child1
                .findViewById(R.id.soldaRioMaterialTextView);

        //promo code input
        LinearLayout child2 = (LinearLayout) rootView
                .findViewById(R.id.promoCodeEdtText);
        promoCodeEdit = (TextInputEditText) child2
                .findViewById(R.id.soldaRioMaterialTextView);
        TextInputLayout promoCodeInputLayout = (TextInputLayout) child2
                .findViewById(R.id.soldaRioMaterialHintView);
        promoCodeInputLayout.setHint("Referral Code");

        profileImageView = rootView.findViewById(R.id.profileImageView);
        addImageIcon = rootView.findViewById(R.id.txtAddImageIcon);

        // Null arguments leave the fields empty.
        firstNameEdit.setText(firstNameArg);
        lastNameEdit.setText(lastNameArg);

        LinearLayout segmentedBg = (LinearLayout) rootView.findViewById(R.id.genderSegmentedBg);
        List<SegmentOption> genderList = new ArrayList<SegmentOption>();

        SegmentOption maleGenderModel = new SegmentOption();
        maleGenderModel.setKey("male");
        // Male starts highlighted in the selector, and maleSelected is set to match.
        maleGenderModel.setLabel("Male");
        maleGenderModel.setSelected(Boolean.TRUE);
        setMaleSelected();

        SegmentOption femaleGenderModel = new SegmentOption();
        femaleGenderModel.setKey("female");
        femaleGenderModel.setLabel("Female");
        femaleGenderModel.setSelected(Boolean.FALSE);

        genderList.add(maleGenderModel);
        genderList.add(femaleGenderModel);


        // The selector needs the host as a BaseAppCompatActivity, so this cast throws if the host
        // is any other activity.
        SegmentedSelectorView genderSelector = new SegmentedSelectorView((BaseAppCompatActivity) hostActivity, new SegmentConfig(),
                "");

        // Each tap passes the option key, male or female, to onGenderSelected.
        genderSelector.setTitle("Select Gender").setOptions(genderList,
                (gender, selector) -> onGenderSelected(gender, selector));
        segmentedBg.addView(genderSelector.getView());

        // Without a referral config the promo field is only hidden. applyReferralCampaign can
        // still fill it, and its text is still read when the request maps are built.
        if (ReferralFeature.Companion.getConfig() == null) {
            child2.setVisibility(View.GONE);
        }
    }

    /**
     * Handle Cropped image result from cropview
     */
    private void handleCropResult(int resultCode, Intent data) {
        try {
            // A missing Intent ends processing silently; a non-OK result shows a toast instead.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return;
                String path = data.getStringExtra("outputUri");
                if (path != null) {
                    Uri uri = Uri.parse(path);
                    // The outputUri extra is a Uri string, and only its path part is used to
                    // locate the file that both sizes are decoded from.
                    imageFile = new File(uri.getPath());
                    smallBitmap = StaticUtils
                            .decodeSampledBitmap(imageFile.getAbsolutePath(),
                                    smallWidth,
                                    smallHeight);

                    largeBitmap = StaticUtils.decodeSampledBitmap(imageFile.getAbsolutePath(),
                            largeWidth,
                            largeHeight);

                    // Shows the large image and hides the add-image hint. An exception during
                    // decoding shows the choose-another-image toast instead.
                    profileImageView.setImageBitmap(largeBitmap);
                    addImageIcon.setVisibility(View.GONE);

                }
            } else {
                Toast.makeText(registrationActivity, "Unable to Crop Image", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            Toast.makeText(registrationActivity, "Technical Error, Please choose another image",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * update UI when gender selected
     */
    private kotlin.Unit onGenderSelected(String gender, SegmentConfig selector) {
        // Keys other than male and female change nothing. Returning null meets the Kotlin Unit
        // return type of the selector callback.
        if ("male".equals(gender)) {
            setMaleSelected();
        } else if ("female".equals(gender)) {
            setFemaleSelected();
        }
        return null;
    }

    /**
     * Called when image upload completes
     */
    private void onUserUpdated(UserProfile userProfile, Exception e) {
        // On upload failure the old userObject is kept and the error is shown if it has a message.
        // The profile update still runs, only without new image references.
        hideProgress();
        if (e == null) {
            userObject = userProfile;
        } else {
            if (e.getMessage() != null) {
                StaticUtils.showShortToast(e.getMessage());
            }
        }

        updateUserData();
    }

    /**
     * Handle the option chosen in the image source dialog
     */
    private void onImageSourceSelected(CharSequence[] items, DialogInterface dialog, int item) {
        // Entries are matched by their label text from showImagePicker, so renaming one there must
        // be mirrored here. The library option hands off to
        // RegistrationActivity.pickImageFromLibrary.
        if (items[item].equals("Choose from Library")) {
            registrationActivity.pickImageFromLibrary();
        } else if (items[item].equals("Cancel")) {
            dialog.dismiss();
        }

    }

    /**
     * dialog invoke when duplicate email or mobile
     */
    private void onDuplicateDialogClick(String message, int id, ConfirmDialog dialog) {
        // Only the OK button combined with an "already been taken" message resets Google sign-in;
        // any other case just closes the dialog.
        if (id == R.id.dialog_ok_btn) {
            // if duplicate email then clear  the google signIn credential

            if (message.contains("already been taken")) {
                signOutGoogle();

                startActivity(new Intent(requireActivity(), GoogleSignInActivity.class));

                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so GoogleSignInActivity is what remains.
                requireActivity().finishAffinity();
            }

        }
        dialog.cancel();
    }

    /**
     * Show a  dialog prompting the user how to get the source image.
     * Options are :
     * Choose from Library,
     * Cancel
     */
    private void showImagePicker() {
        final CharSequence[] items = {"Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle("Add Photo!");

        builder.setItems(items,
                (dialog, item) -> onImageSourceSelected(items, dialog, item));
        builder.show();
    }

    /**
     * If referral campaign entered before registration then
     * it prefill the referral code
     */
    private void applyReferralCampaign() {
        String campaignObject = PreferenceStore.getInstance()
                .getString("Referral Campaign", null);
        if (campaignObject != null) {
            try {
                JSONObject json = new JSONObject(campaignObject);
                // The stored value is a JSON string; {"referral_code":"ab12"} fills the field with
                // AB12. Malformed JSON is printed and ignored.
                if (json.has("referral_code")) {
                    String referral_code = json.getString("referral_code");
                    promoCodeEdit.setText(referral_code.toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }
    }

    /**
     * builds map for user update API
     */
    private Map<String, Object> buildUserPayload() {
        // Payload for SessionManager.updateUserData. It reads userObject directly, so it must only
        // be called after the null check in updateUserData.
        Map<String, Object> map = new HashMap<>();

        String fName = "";
        String lName = "";

        if (firstNameEdit.getText() != null) {
            fName = firstNameEdit.getText().toString().trim();
        }
        if (lastNameEdit.getText() != null) {
            lName = lastNameEdit.getText().toString().trim();
        }

        if (maleSelected) {
            map.put("gender", "MALE");
        }

        if (femaleSelected) {
            map.put("gender", "FEMALE");
        }

        map.put("firstName", TextUtils.isEmpty(fName) ? "" : fName);
        map.put("lastName", !TextUtils.isEmpty(lName) ? lName : "");

        // The same last-word rule as in buildUserDataMap.
        if (!TextUtils.isEmpty(lName)) {
            if (lName.contains(" ")) {
                String arr[] = lName.split(" "); // split the last name & get last name
                map.put("lastName", arr[arr.length - 1]);
            }
        }

        map.put("email", !TextUtils.isEmpty(emailArg) ? emailArg : "");
        map.put("userType", "RIDER");

        Location loc = LastKnownLocation.getLastLocation();
        if (loc != null) {

            List<Double> sNeighbourLocation = new ArrayList<Double>();
            sNeighbourLocation.add(loc.getLongitude());
            sNeighbourLocation.add(loc.getLatitude());
            map.put("sNeighbourLocation", sNeighbourLocation);
        }

        if (TextUtils.isEmpty(userObject.getPromoCodeAlias())) {
            String promoCode = promoCodeEdit.getText() != null ?
                    promoCodeEdit.getText().toString() : "";
            if (!TextUtils.isEmpty(promoCode)) {
                map.put("promoCode", promoCode);
            }
        }

        // Image references come from userObject, which onUserUpdated replaces only after a
        // successful upload, so a newly cropped photo is referenced only when its upload
        // succeeded.
        String imageFile = userObject.getFullImageAlias();
        if (imageFile != null) {
            map.put("fullImage", imageFile);
        }

        String imageResized = userObject.getImageFileAlias();
        if (imageResized != null) {
            map.put("imageFile", imageResized);
        }

        return map;
    }

    /**
     * Focus input and animate keyboard
     */
    public void focusAndShowKeyboard(EditText editText) {
        // Focus is requested first. The keyboard toggle through InputMethodManager runs only while
        // the fragment is attached to an activity.
        editText.requestFocus();
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Show progress bar on-screen
     */
    public void showProgress() {
        // showProgress and hideProgress do nothing once the host is gone or finishing, so late
        // network callbacks leave a closing screen alone.
        if (progressBar != null && hostActivity != null && !hostActivity.isFinishing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void prefillFromContacts() {
        // Runs only on API 23 and above with the contacts permission granted. Any account name
        // found replaces emailArg.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && registrationActivity != null
                && registrationActivity
                .hasPermission(Manifest.permission.READ_CONTACTS)) {

            String email = StaticUtils.getGoogleAccountName(hostActivity);
            if (email != null) {
                emailArg = email;
            }

            String fullName = StaticUtils.getProfileDisplayName(hostActivity);

            if (fullName != null && !fullName.isEmpty()) {

                String nameArr[] = fullName.split(" ");

                // Only names with two or more words are used. Jane Doe Smith fills Jane and Doe,
                // while a single-word name changes neither field.
                if (nameArr.length > 1) {

                    String fName = nameArr[0];
                    if (fName != null) {
                        firstNameEdit.setText(fName);
                    }

                    String lName = nameArr[1];
                    if (lName != null) {
                        lastNameEdit.setText(lName);
                    }
                }
            }
        }
    }

    public void hideProgress() {
        if (progressBar != null && hostActivity != null && !hostActivity.isFinishing()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Focus the first empty name field
     */
    public void focusEmptyField() {
        try {
            // Focuses only the first empty field, first name before last name. Any exception is
            // printed and ignored.
            if (firstNameEdit.getText() == null || TextUtils
                    .isEmpty(firstNameEdit.getText().toString())) {
                focusAndShowKeyboard(firstNameEdit);
            } else if (lastNameEdit.getText() == null || TextUtils
                    .isEmpty(lastNameEdit.getText().toString())) {
                focusAndShowKeyboard(lastNameEdit);
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * invoke gallery application to fetch profile pic
     */
    public void pickImage() {
        // The chosen image's Uri returns as data.getData() with requestCodePick, and
        // onActivityResult passes it to startImageCrop.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        hostActivity
                .startActivityForResult(
                        intent.setType("image/*"),
                        requestCodePick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results for the pick (601) and crop (1200) codes are handled here;
        // everything else goes to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodePick) {

                startImageCrop(data.getData());

            } else if (requestCode == 1200) {
                handleCropResultOnUi(resultCode, data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // Nothing is sent unless validation passes and a network is available. Images are
                // uploaded first, and the profile update is chained after them.
                if (validateInputs()) {
                    if (NetworkUtils.isNetworkAvailable(hostActivity)) {

                        uploadImages(); //sequentially update user object
                    } else {
                        StaticUtils.showShortToast("Please turn on internet to save profile");
                    }
                }
                break;
            case R.id.profileImageView:
                showImagePicker();
                break;
            default:
                break;
        }
    }

    @AddTrace(name = "Registration_F_onCreate")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The manual trace times the user load and screen tracking. userObject is captured here,
        // before any view exists.
        Trace trace = FirebasePerformance.startTrace("Registration_F_onCreate");

        super.onCreate(savedInstanceState);

        loadCurrentUser();

        trackEditProfileScreen();

        trace.stop();

    }

    @AddTrace(name = "Registration_F_onCreateView")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("Registration_F_onCreateView");

        // Inflated without attaching; the fragment manager adds the returned view to container.
        rootView = inflater
                .inflate(R.layout.fragment_registration_v3,
                        container,
                        false);

        hostActivity = getActivity();
        // Both fields point at the same host, and this cast limits the fragment to
        // RegistrationActivity, throwing ClassCastException otherwise. They must be set before
        // setupViews, which uses both.
        registrationActivity = (RegistrationActivity) getActivity();

        setupViews();

        trace.stop();

        return rootView;
    }


}
