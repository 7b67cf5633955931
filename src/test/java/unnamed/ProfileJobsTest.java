package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static co.soldario.TestBackend.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.activity.CarDetailsActivity;
import co.soldario.activity.EditProfileActivity;
import co.soldario.activity.MoreActivity;
import co.soldario.activity.ReviewActivity;
import co.soldario.activity.ScreenNavigationActivity;
import co.soldario.backend.BackendServer;
import co.soldario.home.HomeActivity;
import co.soldario.skillsinterests.view.ui.SkillsInterestsActivity;
import co.soldario.profile.view.ui.SelfProfileActivity;
import co.soldario.goose.ActivityGooseShare;
import co.soldario.otheruserprofile.view.ui.OtherUserProfileActivity;
import co.soldario.utils.simplecropview.SimpleCropViewActivity;
import co.soldario.activity.UserAchievementActivity;
import co.soldario.contactus.view.ui.ContactListActivity;
import co.soldario.referfriends.view.ui.ReferFriendActivity;
import co.soldario.workemail.WorkEmailSendActivity;
import co.soldario.workemail.specialoffer.view.ui.SpecialOfferForCompanyActivity;
import co.soldario.deleteAccount.view.DeleteAccountActivity;
import co.soldario.linkedinconnect.view.ui.LinkedInSignInActivity;
import co.soldario.subscriptionSetting.view.SubscriptionSettingsActivity;
import co.soldario.usersettings.AccountSettingsActivity;
import co.soldario.usersettings.UserSettingsActivity;
import co.soldario.workemail.WorkEmailCodeSendActivity;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile, account and settings jobs through the app's screens, signed in against the
 * backend stand-in: what the user enters is sent and stored there.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static BackendServer backend;
    private static int users;
    private String userId;
    private final Context app = RuntimeEnvironment.getApplication();

    /** Started before the app boots: its DI graph builds the Retrofit clients from the base URL once. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /** Each test has a new user signed in. */
    @Before
    public void signIn() throws Exception {
        String[] user = TestBackend.signIn(String.valueOf(9877300000L + ++users));
        TestBackend.useSession(user, "Asha");
        userId = user[1];
    }

    private Object stored(String key) {
        Map<String, Object> user = backend.userFor(userId);
        return user == null ? null : user.get(key);
    }

    @SuppressWarnings("unchecked")
    private Object setting(String key) {
        Object settings = stored("settings");
        return settings instanceof Map ? ((Map<String, Object>) settings).get(key) : null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen a soldario:// link opens, through the app's link entry (and Home, where it routes the link). */
    private static <T extends Activity> T openLink(String link, Class<T> screen) {
        Activity entry = Robolectric.buildActivity(ScreenNavigationActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent started = shadowOf(entry).getNextStartedActivity();
        if (HomeActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = TestBackend.nextStarted(Robolectric.buildActivity(HomeActivity.class, started).setup().get());
        }
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Whether a shown view under root displays the text. */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** A picture file of the test's own. */
    private File png(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks a photo under the view as the user does: from the gallery, then through the crop screen. */
    private void pickPhoto(Activity activity, View trigger, String name) throws Exception {
        File picked = png(name);
        trigger.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked.getPath())));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SimpleCropViewActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("outputUri", Uri.fromFile(picked).toString()));
    }

    /** The profile shows the user's photo, loaded, in place of the prompt to add one. */
    private static ImageView assertShowsPhoto(UserProfileDetailsBinding binding) throws Exception {
        ImageView shown = binding.getRoot().findViewById(R.id.ivProfile);
        // Picasso batches what it loaded on the looper clock: let that clock run.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return shown.getDrawable() != null;
        });
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, binding.iconView.getVisibility());
        return shown;
    }

    @Test
    public void editProfileSendsTheChangedFields() throws Exception {
        Activity activity = openLink("soldario://edit_profile", EditProfileActivity.class);
        type(activity, R.id.edt_firstname, "");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("Are you Rider / Car Owner / Bike Owner ?", ShadowToast.getTextOfLatestToast());
        ((RadioButton) activity.findViewById(R.id.rider_radioBtn)).setChecked(true);
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals(app.getString(R.string.no_first_name_toast), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edt_firstname, "Asha");
        type(activity, R.id.edt_lastname, "Rao");
        type(activity, R.id.edt_email, "asha@acme.example");
        activity.findViewById(R.id.txt_toggle_female).performClick();
        // A photo picked under its word is cropped, uploaded, and saved with the fields.
        TextView browse = activity.findViewById(R.id.txtBrowse);
        assertEquals(app.getString(R.string.upload_image_title), browse.getText().toString());
        pickPhoto(activity, browse, "edit.png");
        activity.findViewById(R.id.btn_register).performClick();
        await(() -> "Asha".equals(stored("firstName")));
        assertTrue(String.valueOf(stored("imageFile")).startsWith(backend.baseUrl() + "images/"));
        assertEquals("Rao", stored("lastName"));
        assertEquals("FEMALE", stored("gender"));
        assertEquals("RIDER", stored("userType"));
    }

    /** A saved profile edit records the user's email, not their type, on the device's installation. */
    @Test
    public void editProfileRecordsTheEmailOnTheInstallation() throws Exception {
        co.soldario.application.MainApplication.getInstance().database.setToken("fcm-edit");
        Activity activity = openLink("soldario://edit_profile", EditProfileActivity.class);
        ((RadioButton) activity.findViewById(R.id.rider_radioBtn)).setChecked(true);
        activity.findViewById(R.id.txt_toggle_female).performClick();
        type(activity, R.id.edt_email, "asha@acme.example");
        activity.findViewById(R.id.btn_register).performClick();
        java.util.function.Predicate<Map<String, Object>> mine = i -> userId.equals(i.get("userId"))
                && "BaseAppCompatActivity".equals(i.get("trigger"));
        await(() -> backend.eventsOf("installation").stream().anyMatch(mine));
        assertEquals("asha@acme.example", backend.eventsOf("installation").stream().filter(mine)
                .findFirst().get().get("installationEmail"));
    }

    @Test
    public void homesProfileMenuShowsTheProfileTabWithItsLinks() throws Exception {
        TestBackend.call("POST", "user/update", SessionManager.getInstance().getAccessToken(),
                "{\"companyName\":\"Acme\",\"designation\":\"Analyst\"}");
        UserRepository.getInstance().saveUserFromMap(userId, backend.userFor(userId));
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        home.onOptionsItemSelected(menu.findItem(R.id.action_profile));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        UserProfileDetailsBinding binding = DataBindingUtil.getBinding(tab.requireView());
        assertEquals(userId, binding.mUserProfile.getUserIdAlias());
        assertTrue(shows(tab.requireView(), "Asha K"));
        assertTrue(shows(tab.requireView(), app.getString(R.string.linkedin_pending_title)));
        tab.requireView().findViewById(R.id.account_settings_link).performClick();
        assertEquals(AccountSettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tab.requireView().findViewById(R.id.edit_profile_link).performClick();
        assertEquals(EditProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        binding.linkedinConnectPending.getRoot().performClick();
        assertEquals(LinkedInSignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        binding.vehicleDetailsPending.getRoot().performClick();
        assertEquals(CarDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, binding.organizationDetails.getRoot().getVisibility());
        assertEquals("Acme", binding.organizationDetails.organizationText.getText().toString());
        assertEquals("Analyst", binding.organizationDetails.designationText.getText().toString());
        binding.organizationDetails.secondButton.performClick();
        assertEquals(WorkEmailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // "Add a profile photo" opens the profile form, whose picked photo the tab shows on return.
        binding.profilePhotoPending.getRoot().performClick();
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), form.getComponent().getClassName());
        homeScreen.pause().stop();
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class, form).setup().get();
        ((RadioButton) edit.findViewById(R.id.car_owner_radioBtn)).setChecked(true);
        edit.findViewById(R.id.txt_toggle_female).performClick();
        type(edit, R.id.edt_email, "asha@acme.example");
        pickPhoto(edit, edit.findViewById(R.id.txtBrowse), "tab.png");
        edit.findViewById(R.id.btn_register).performClick();
        await(edit::isFinishing);
        assertTrue(String.valueOf(stored("imageFile")).startsWith(backend.baseUrl() + "images/"));
        homeScreen.restart().resume();
        assertShowsPhoto(binding);
        assertEquals(View.VISIBLE, binding.birthdatePending.getRoot().getVisibility());
        // The date of birth picked on its sheet is saved to the profile.
        binding.birthdatePending.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("addDateOfBirthFragment")).requireView();
        sheet.findViewById(R.id.container).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/3/2001", ((TextView) sheet.findViewById(R.id.titleView)).getText().toString());
        sheet.findViewById(R.id.button).performClick();
        await(() -> stored("dateOfBirth") != null);
        assertTrue(String.valueOf(stored("dateOfBirth")).startsWith("2001-03-0"));
        // The app reads the saved date back into the profile, in the form its sheet reads.
        await(() -> UserInformationHelper.getInstance().getCurrentUser().getBirthdate() != null);
        assertEquals("5/3/2001", UserInformationHelper.getInstance().getCurrentUser().getBirthdate());
    }

    @Test
    public void accountSettingsRowsOpenTheirScreens() throws Exception {
        Activity activity = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        activity.findViewById(R.id.notification_setting_layout).performClick();
        assertEquals(UserSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.help_support_layout).performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.delete_account_layout).performClick();
        assertEquals(DeleteAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.subscription_setting_layout).performClick();
        assertEquals(SubscriptionSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logout, once confirmed, forgets the user and asks for the phone number again.
        activity.findViewById(R.id.logout_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> (next.get() != null || next.compareAndSet(null, shadowOf((android.app.Application) app).getNextStartedActivity())) && next.get() != null);
        assertEquals(co.soldario.activity.EnterPhoneActivity.class.getName(), next.get().getComponent().getClassName());
        assertNull(SessionManager.getInstance().getCurrentUser());
    }

    @Test
    public void notificationSwitchesAreSavedOnLeaving() throws Exception {
        ActivityController<UserSettingsActivity> screen = Robolectric.buildActivity(UserSettingsActivity.class).setup();
        await(() -> stored("settings") != null);
        ((CompoundButton) screen.get().findViewById(R.id.matches_switch)).setChecked(true);
        ((CompoundButton) screen.get().findViewById(R.id.reco_switch)).setChecked(false);
        screen.pause().stop().destroy();
        await(() -> setting("matches") != null);
        assertEquals("ON", setting("matches"));
        assertEquals(false, setting("recommendation"));
    }

    @Test
    public void subscriptionAutoRenewIsSavedOnBack() throws Exception {
        Activity activity = Robolectric.buildActivity(SubscriptionSettingsActivity.class).setup().get();
        ((CompoundButton) activity.findViewById(R.id.subscription_switch)).setChecked(true);
        activity.onBackPressed();
        await(() -> setting("recurringSubscription") != null);
        assertEquals(true, setting("recurringSubscription"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAccountAsksFirstThenDeletesAndLogsOut() throws Exception {
        Activity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        type(activity, R.id.etReason, "moving away");
        activity.findViewById(R.id.btnDeleteAccount).performClick();
        assertTrue(backend.eventsOf("account-deleted").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        await(activity::isFinishing);
        assertNull(backend.userFor(userId));
        assertEquals("moving away", backend.eventsOf("account-deleted").get(0).get("reason"));
        assertNull(SessionManager.getInstance().getCurrentUser());
    }

    @Test
    public void carDetailsFromTheMenuAreSavedToTheProfile() throws Exception {
        Activity activity = openLink("soldario://car_details", CarDetailsActivity.class);
        type(activity, R.id.edt_car_name, "Swift");
        type(activity, R.id.edt_car_color_name, "Red");
        type(activity, R.id.edt_car_plat, "KA01AB1234");
        type(activity, R.id.edt_car_insurance_renewal_date, "5/3/2027");
        activity.findViewById(R.id.btn_submit).performClick();
        await(activity::isFinishing);
        Map<?, ?> vehicle = (Map<?, ?>) stored("vehicleDetails");
        assertEquals("Swift", vehicle.get("carMake"));
        assertEquals("KA01AB1234", vehicle.get("plateNumber"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Opened again, the screen shows what was saved; the profile shows the vehicle, no longer asks for it.
        Activity again = Robolectric.buildActivity(CarDetailsActivity.class, activity.getIntent()).setup().get();
        assertEquals("5/3/2027", ((EditText) again.findViewById(R.id.edt_car_insurance_renewal_date)).getText().toString());
        UserProfileDetailsBinding profile = DataBindingUtil.inflate(android.view.LayoutInflater.from(app),
                R.layout.content_user_profile_fragment, null, false);
        profile.setUserProfile(UserInformationHelper.getInstance().getCurrentUser());
        profile.executePendingBindings();
        assertEquals(View.GONE, profile.vehicleDetailsPending.getRoot().getVisibility());
        assertTrue(shows(profile.vehicleInformationCard.getRoot(), "Swift"));
    }

    @Test
    public void workEmailIsSavedThenVerifiedWithTheMailedCode() throws Exception {
        Activity entry = Robolectric.buildActivity(WorkEmailActivity.class,
                new Intent(app, WorkEmailActivity.class).putExtra("origin", "menu_work_email")).setup().get();
        type(entry, R.id.etDropdownCompany, "Initrode");
        type(entry, R.id.etEnterEmail, "asha@gmail.com");
        entry.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(stored("workEmail"));
        // The suggestion chips (name parts, ".", "@", the unlisted company's domain) each show in the list.
        RecyclerView chips = entry.findViewById(R.id.rvEmailChips);
        // They are laid out on a later frame.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return chips.getChildCount() == 5;
        });
        assertEquals(5, chips.getChildCount());
        for (int i = 0; i < chips.getChildCount(); i++) {
            assertTrue(chips.getChildAt(i).getGlobalVisibleRect(new android.graphics.Rect()));
        }
        assertTrue(shows(chips.getChildAt(4), "initrode.com"));

        type(entry, R.id.etEnterEmail, "asha@acme.example");
        entry.findViewById(R.id.btnSubmit).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        await(() -> (next.get() != null || next.compareAndSet(null, shadowOf(entry).getNextStartedActivity())) && next.get() != null);
        assertEquals("asha@acme.example", stored("workEmail"));
        assertEquals(WorkEmailCodeSendActivity.class.getName(), next.get().getComponent().getClassName());

        Activity code = Robolectric.buildActivity(WorkEmailCodeSendActivity.class, next.get()).setup().get();
        type(code, R.id.edtPinVerification, backend.workEmailCodeFor("asha@acme.example"));
        code.findViewById(R.id.verify_now_btn).performClick();
        await(code::isFinishing);
        assertEquals(true, stored("isEmailVerified"));
        // The signed-in user on this device is verified too (the profile stops asking for it).
        await(() -> UserInformationHelper.getInstance().getCurrentUser().isEmailVerifiedAlias());
        assertTrue(UserInformationHelper.getInstance().getCurrentUser().isEmailVerifiedAlias());
        // The verified mail's company becomes the user's client id (the goose report's eid).
        assertEquals("acme.example", UserInformationHelper.getInstance().getCurrentUser().getExternalClientIdAlias());
    }

    @Test
    public void aCompanyPickedComposesTheAddressInTheFormatOfItsVerifiedEmails() throws Exception {
        String[] ravi = TestBackend.signIn("9877399999");
        TestBackend.call("POST", "user/update", ravi[0],
                "{\"firstName\":\"Ravi\",\"lastName\":\"Kumar\",\"workEmail\":\"ravi.kumar@globex.example\"}");
        TestBackend.call("POST", "user/work-email/verify", ravi[0],
                "{\"verificationCode\":\"" + backend.workEmailCodeFor("ravi.kumar@globex.example") + "\"}");
        Activity entry = Robolectric.buildActivity(WorkEmailActivity.class,
                new Intent(app, WorkEmailActivity.class).putExtra("origin", "menu_work_email")).setup().get();
        android.widget.AutoCompleteTextView company = entry.findViewById(R.id.etDropdownCompany);
        await(() -> company.getAdapter() != null && company.getAdapter().getCount() > 0);
        company.setText("globex");
        assertEquals("asha.k@globex.example", ((EditText) entry.findViewById(R.id.etEnterEmail)).getText().toString());
    }

    @Test
    public void linkedInNeverConnectsByItselfAndChecksTheState() throws Exception {
        Activity activity = Robolectric.buildActivity(LinkedInSignInActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        String auth = shadowOf(web).getLastLoadedUrl();
        assertTrue(auth.startsWith("https://www.linkedin.com/oauth/v2/authorization?response_type=code"));
        String state = Uri.parse(auth).getQueryParameter("state");
        String callback = Uri.parse(auth).getQueryParameter("redirect_uri");

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(callback + "?code=c1&state=forged"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(callback + "?code=c1&state=" + state));
        await(() -> !backend.eventsOf("linkedin-connect").isEmpty());
        List<Map<String, Object>> sent = backend.eventsOf("linkedin-connect");
        assertEquals(1, sent.size());
        assertEquals("c1", sent.get(0).get("code"));
        assertTrue(!activity.isFinishing());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void reviewIsPostedWithTheLinkParameters() throws Exception {
        Activity activity = openLink("soldario://review?tripId=t1&userId=u2&userName=Ravi", ReviewActivity.class);
        assertTrue(activity.findViewById(R.id.ratingBar).getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals(app.getString(R.string.review_title_with_name, "Ravi"),
                ((TextView) activity.findViewById(R.id.txtreview)).getText().toString());
        activity.findViewById(R.id.btnSubmitReview).performClick();
        assertEquals(app.getString(R.string.review_rating_missing), ShadowToast.getTextOfLatestToast());

        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4);
        type(activity, R.id.edtReviewComment, "On time");
        activity.findViewById(R.id.btnSubmitReview).performClick();
        await(() -> !backend.eventsOf("review").isEmpty());
        Map<String, Object> review = backend.eventsOf("review").get(0);
        assertEquals("t1", review.get("tripId"));
        assertEquals("u2", review.get("userId"));
        assertEquals(userId, review.get("reviewerId"));
        assertEquals("On time", review.get("comment"));
        assertEquals(4.0, ((Number) review.get("rating")).doubleValue(), 0);
    }

    @Test
    public void helpLeadsToContactUsWhichWritesToSupport() {
        Activity help = Robolectric.buildActivity(MoreActivity.class).setup().get();
        help.findViewById(R.id.help_contact_us).performClick();
        Intent contact = shadowOf(help).getNextStartedActivity();
        assertEquals(ContactListActivity.class.getName(), contact.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(ContactListActivity.class, contact).setup().get();
        ListView entries = list.findViewById(R.id.contactListView);
        shadowOf(entries).performItemClick(0);
        Intent mail = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@carpool.example", mail.getDataString());
    }

    @Test
    public void legacyWorkEmailStepSavesTheEmailAndGoesToTheCode() throws Exception {
        Activity activity = TestBackend.openFromHomeMenu(R.string.title_activity_work_email_send, WorkEmailSendActivity.class);
        type(activity, R.id.etEnterEmail, "not-an-email");
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a valid work email", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etEnterEmail, "ravi@globex.example");
        activity.findViewById(R.id.btnSubmit).performClick();
        await(activity::isFinishing);
        assertEquals("ravi@globex.example", stored("workEmail"));
        assertEquals(WorkEmailCodeSendActivity.class.getName(),
                shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void specialOfferLeadsToWorkEmailVerification() {
        Activity activity = openLink("soldario://special_company_offers", SpecialOfferForCompanyActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.work_email_verify_email_offers)));
        activity.findViewById(R.id.verifyButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkEmailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("company_offers", next.getStringExtra("origin"));
    }

    @Test
    public void carpoolReportLoadsTheUsersPage() throws Exception {
        TestBackend.useServedConfig();
        Activity activity = openLink("soldario://carpool_report", UserAchievementActivity.class);
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        String id = Base64.encodeToString(userId.getBytes(), Base64.NO_WRAP).replace("=", "");
        assertEquals(backend.baseUrl() + "report/" + id + "/?p=app", url);
        assertTrue(page(url).contains("Rides posted: 0"));
    }

    /** The page at the URL, as a web view would load it. */
    private static String page(String url) throws Exception {
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, page.code());
            return page.body().string();
        }
    }

    @Test
    public void referAFriendSharesTheUsersCode() throws Exception {
        // The user as sign-up leaves them, with the code the backend issued.
        TestBackend.call("POST", "user/update", SessionManager.getInstance().getAccessToken(), "{\"updateEvent\":\"register\"}");
        UserRepository.getInstance().saveUserFromMap(userId, backend.userFor(userId));
        Activity activity = openLink("soldario://refer_friend", ReferFriendActivity.class);
        String code = (String) stored("promoCode");
        assertTrue(shows(activity.getWindow().getDecorView(), code));
        activity.findViewById(R.id.promoCodeLayout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("code=" + code + "&src=" + code + "O"));
    }

    @Test
    public void anotherUsersProfileIsFetchedByItsId() throws Exception {
        String[] ravi = TestBackend.signIn("9877399998");
        // Ravi uploads a photo and saves it on his profile, as his app does.
        okhttp3.RequestBody upload = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("imageFile", "ravi.png", okhttp3.RequestBody.create(java.nio.file.Files.readAllBytes(png("ravi.png").toPath()))).build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.baseUrl() + "user/images").header("X-SOLDARIO-AUTH", ravi[0]).post(upload).build()).execute()) {
            assertEquals(200, answer.code());
        }
        TestBackend.call("POST", "user/update", ravi[0], "{\"firstName\":\"Ravi\",\"lastName\":\"Kumar\",\"companyName\":\"Globex\","
                + "\"designation\":\"Engineer\",\"imageFile\":\"" + backend.userFor(ravi[1]).get("imageUrl") + "\"}");
        Activity activity = Robolectric.buildActivity(OtherUserProfileActivity.class,
                new Intent(app, OtherUserProfileActivity.class).putExtra("otherUserId", ravi[1])).setup().get();
        Fragment profile = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        UserProfileDetailsBinding binding = DataBindingUtil.getBinding(profile.requireView());
        await(() -> binding.mUserProfile != null);
        assertEquals(ravi[1], binding.mUserProfile.getUserIdAlias());
        assertTrue(shows(profile.requireView(), "Ravi Kumar"));
        // Their company and designation, without the viewer's own buttons and prompts.
        binding.executePendingBindings();
        assertEquals("Globex", binding.organizationDetails.organizationText.getText().toString());
        assertEquals("Engineer", binding.organizationDetails.designationText.getText().toString());
        assertEquals(View.GONE, binding.organizationDetails.firstButton.getVisibility());
        assertEquals(View.GONE, binding.organizationDetails.secondButton.getVisibility());
        assertEquals(View.GONE, binding.vehicleDetailsPending.getRoot().getVisibility());
        assertShowsPhoto(binding);
    }

    @Test
    public void closedGroupToggleTellsWhoSeesTheRides() {
        Fragment settings = TestBackend.openFromHomeMenu(R.string.title_activity_settings, ClosedGroupSettingsActivity.class)
                .getSupportFragmentManager().findFragmentById(R.id.settings_container);
        TextView message = settings.requireView().findViewById(R.id.txt_group_visibilty_message);
        assertEquals("All Poolmate users can see your rides", message.getText().toString());
        ((CompoundButton) settings.requireView().findViewById(R.id.toggleVisibility)).setChecked(true);
        assertEquals("People outside your company will not be able to find your rides.", message.getText().toString());
    }

    @Test
    public void cropReturnsTheCroppedPicture() throws Exception {
        File source = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.buildActivity(SimpleCropViewActivity.class, new Intent(app, SimpleCropViewActivity.class)
                // A plain path: Robolectric's ImageDecoder cannot read file:// or content:// pictures.
                .putExtra("sourceUri", source.getPath()).putExtra("ratio", "SQUARE")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.buttonDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File cropped = new File(Uri.parse(shadowOf(activity).getResultIntent().getStringExtra("outputUri")).getPath());
        assertTrue(cropped.length() > 0);
    }

    @Test
    public void gooseReportNamesTheUsersCompanyAndCampaign() throws Exception {
        // The GOOSE_REPORT link opens for a user with no company yet too: their own report.
        UserRepository.getInstance().saveUserFromMap(userId, backend.userFor(userId));
        TestBackend.useServedConfig();
        Activity own = Robolectric.buildActivity(ActivityGooseShare.class, new Intent(app, ActivityGooseShare.class)).setup().get();
        assertTrue(page(shadowOf((WebView) own.findViewById(R.id.webViewGoose)).getLastLoadedUrl()).contains("Rides posted: 0"));
        // The user's verified work email makes the company its client id.
        String token = SessionManager.getInstance().getAccessToken();
        TestBackend.call("POST", "user/update", token, "{\"workEmail\":\"asha@acme.example\"}");
        TestBackend.call("POST", "user/work-email/verify", token,
                "{\"verificationCode\":\"" + backend.workEmailCodeFor("asha@acme.example") + "\"}");
        UserRepository.getInstance().saveUserFromMap(userId, backend.userFor(userId));
        TestBackend.useServedConfig();
        Activity activity = openLink("soldario://goose_report?cid=c9", ActivityGooseShare.class);
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) activity.findViewById(R.id.webViewGoose)).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "report/company?eid=YWNtZS5leGFtcGxl&p=app&cid=c9", url);
        assertTrue(page(url).contains("<h2>acme.example: "));
        // The report and its three capture pages finish loading: the share buttons show.
        for (int id : new int[] {R.id.webViewGoose, R.id.webViewGooseSquare, R.id.webViewGoosePortrait, R.id.webViewGooseLandscape}) {
            WebView view = activity.findViewById(id);
            shadowOf(view).getWebViewClient().onPageFinished(view, url);
        }
        View buttons = activity.findViewById(R.id.buttonLayout);
        assertTrue(buttons.isShown() && shows(buttons, "Twitter") && shows(buttons, "More apps") && !shows(buttons, "Instagram"));
    }

    /** With no goose report URL in the config, the report loads from the session's default URL. */
    @Test
    public void gooseReportWithoutAConfiguredUrlLoadsFromTheDefaultUrl() throws Exception {
        UserRepository.getInstance().saveUserFromMap(userId, backend.userFor(userId));
        SessionManager.getInstance().setGlobalConfig("{}");
        // The report config is a singleton read once: it reads this config afresh, and the next user's again.
        java.lang.reflect.Field config = Class.forName("co.soldario.goose.GooseConfig").getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
        try {
            Activity activity = Robolectric.buildActivity(ActivityGooseShare.class, new Intent(app, ActivityGooseShare.class)).setup().get();
            String url = shadowOf((WebView) activity.findViewById(R.id.webViewGoose)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(backend.baseUrl() + "?eid="));
        } finally {
            config.set(null, null);
        }
    }

    /** A picked profile photo, with the start's graphics mode, which decodes the picked file through a file descriptor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myPhotoIsPickedCroppedAndUploadedToTheProfile() throws Exception {
        SelfProfileActivity activity = openLink("soldario://my_profile", SelfProfileActivity.class);
        Fragment photo = activity.getSupportFragmentManager().findFragmentById(R.id.profile_container);
        UserProfileDetailsBinding binding = DataBindingUtil.getBinding(photo.requireView());
        pickPhoto(activity, binding.iconView, "me.png");
        await(() -> stored("imageFile") != null);
        assertEquals(((Map<?, ?>) stored("images")).values().iterator().next(), stored("imageUrl"));
        assertTrue(String.valueOf(stored("imageFile")).startsWith(backend.baseUrl() + "images/"));
        assertEquals(640, assertShowsPhoto(binding).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void pickedSkillsAreSavedToTheProfile() throws Exception {
        TestBackend.useServedConfig();
        Activity activity = openLink("soldario://skill", SkillsInterestsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView top = activity.findViewById(R.id.skillsList);
        top.measure(0, 0);
        top.layout(0, 0, 1000, 1000);
        top.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_save).getActionView().performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> stored("skill") != null);
        assertEquals(Collections.singletonList("Design"), stored("skill"));
    }

    /** A profile stored from the server's map (as a ride's riders are) keeps its phone number and smoking status beside a user name and health conditions. */
    @Test
    public void aProfileFromTheServerKeepsItsPhoneNumberAndSmokingStatus() throws Exception {
        TestBackend.call("POST", "user/update", SessionManager.getInstance().getAccessToken(),
                "{\"userName\":\"asha.k\",\"smokingStatus\":\"Non-smoker\",\"healthConditions\":\"None\"}");
        UserProfile user = UserRepository.getInstance().saveUserFromMap(userId, backend.userFor(userId));
        assertEquals(stored("phoneNumber"), user.getPhoneNumberAlias());
        assertEquals("Non-smoker", user.getSmokingStatus());
        assertEquals("None", user.getHealthConditions());
    }

    /** A profile save answers its own caller when another update (the active-date one) goes out before its answer. */
    @Test
    public void aProfileSaveAnswersItsCallerWhenAnotherUpdateGoesOutMeanwhile() throws Exception {
        Map<String, Object> edit = new java.util.HashMap<>();
        edit.put("lastName", "Rao");
        AtomicReference<UserProfile> saved = new AtomicReference<>();
        UserInformationHelper.getInstance().updateUserData(edit, "editProfile", (user, e) -> saved.set(user));
        Map<String, Object> active = new java.util.HashMap<>();
        active.put("deviceType", "android");
        AtomicReference<UserProfile> updated = new AtomicReference<>();
        UserInformationHelper.getInstance().updateUserData(active, "activeDate", (user, e) -> updated.set(user));
        await(() -> saved.get() != null && updated.get() != null);
        assertEquals("Rao", saved.get() == null ? null : saved.get().getLastNameAlias());
    }
}
