package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import co.soldario.R;
import co.soldario.backend.BackendServer;
import co.soldario.webView.WebViewActivity;

/** Community and misc jobs (web page, server URL override, referrals, sMeet) through their screens. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("soldario.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** J01: the page named by "url" is loaded; without it the screen closes. */
    @Test
    public void webPageLoadsTheGivenUrlOrCloses() {
        String url = backend.baseUrl() + "help";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());

        WebViewActivity none = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(none.isFinishing());
    }

    /** J02: typed server URLs are stored and become the base URL; all-blank is refused. */
    @Test
    public void serverUrlOverrideIsStoredAndUsed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApiUrlChangeFragment fragment = new ApiUrlChangeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.requireView().findViewById(R.id.clear_btn).performClick();
        fragment.requireView().findViewById(R.id.save_btn).performClick();
        assertEquals("All fields cant be empty", ShadowToast.getTextOfLatestToast());
        assertNull(PreferenceStore.getInstance().getString("coreServerUrl", null));

        String url = "http://localhost:9/";
        ((EditText) fragment.requireView().findViewById(R.id.core_server_url_edit_text)).setText(url);
        fragment.requireView().findViewById(R.id.save_btn).performClick();
        assertEquals(url, AppConfig3.getInstance().getBaseUrl());
        fragment.requireView().findViewById(R.id.clear_btn).performClick();
        assertEquals(backend.baseUrl(), AppConfig3.getInstance().getBaseUrl());
    }

    /** G01: the people nearby load from the backend as match cards; connect sends the status. */
    @Test
    public void sMeetShowsNeighboursAndConnects() throws Exception {
        String me = SmartCovidRulesTest.login(backend, "9100000001");
        String neighbour = SmartCovidRulesTest.login(backend, "9100000002");
        SmartCovidRulesTest.call(backend, "POST", "/user/update",
                "{\"firstName\":\"Ravi\",\"activities\":[\"Running\"],\"location\":[12.97,77.59]}", neighbour);
        SessionManager.getInstance().setAccessToken(me);
        java.util.Map<?, ?> user = (java.util.Map<?, ?>) new com.google.gson.Gson().fromJson(
                SmartCovidRulesTest.call(backend, "GET", "/user", null, me), java.util.Map.class).get("result");
        String userId = (String) user.get("userId");
        SessionManager.getInstance().setCurrentUserId(userId);
        java.util.Map<String, Object> profile = new java.util.HashMap<>();
        profile.put("sNeighbourOnboardingComplete", true);
        profile.put("firstName", "Asha");
        profile.put("profileUpdated", true);
        profile.put("activities", java.util.Collections.singletonList("Running"));
        UserRepository.getInstance().saveUserFromMap(userId, profile);
        co.soldario.sMeet.master.view.ui.SMeetMasterActivity screen = Robolectric.buildActivity(
                co.soldario.sMeet.master.view.ui.SMeetMasterActivity.class).setup().get();
        RecyclerView cards = null;
        for (int i = 0; i < 300 && (cards == null || cards.getAdapter() == null || cards.getAdapter().getItemCount() == 0); i++) {
            idle();
            cards = screen.findViewById(R.id.matchesList);
            Thread.sleep(10);
        }
        // The tabs are rebuilt from the profile shortly after the screen opens, which reloads the cards.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(1, cards.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = cards.getAdapter();
        RecyclerView.ViewHolder card = adapter.createViewHolder(cards, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);
        assertEquals("Ravi", ((TextView) card.itemView.findViewById(R.id.textName)).getText().toString());
        card.itemView.findViewById(R.id.buttonConnect).performClick();
        String matches = "";
        for (int i = 0; i < 300 && !matches.contains("CONNECT"); i++) {
            idle();
            matches = SmartCovidRulesTest.call(backend, "GET", "/smeet/matches", null, me);
            Thread.sleep(10);
        }
        assertTrue(matches.contains("\"status\":\"CONNECT\""));
    }

    /** E25: the banners of the slot load with the app's auth header and fill the carousel. */
    @Test
    public void bannerCarouselShowsTheSlotsBanners() throws Exception {
        SessionManager.getInstance().setAccessToken(SmartCovidRulesTest.login(backend, "9100000003"));
        java.util.Map<String, Object> banner = new java.util.HashMap<>();
        banner.put("id", "b1");
        banner.put("title", "Refer and earn");
        backend.addBanner("home", banner);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReferralBannerFragment fragment = new ReferralBannerFragment();
        fragment.setContentId("home");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        androidx.viewpager.widget.ViewPager pager = fragment.requireView().findViewById(R.id.viewPager);
        for (int i = 0; i < 300 && pager.getAdapter().getCount() == 0; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, fragment.requireView().getVisibility());
        assertEquals("Refer and earn", pager.getChildAt(0).getContentDescription());
    }

    /** E18: allowing contacts on the prompt dismisses it and uploads the phone's contacts. */
    @Test
    public void contactSyncPromptUploadsThePhonesContacts() throws Exception {
        String token = SmartCovidRulesTest.login(backend, "9100000004");
        SessionManager.getInstance().setAccessToken(token);
        android.database.MatrixCursor phones = new android.database.MatrixCursor(new String[] {"display_name", "data1"});
        phones.addRow(new Object[] {"Meera", "+91 98450 11111"});
        Robolectric.buildContentProvider(ContactsStandIn.class).create("com.android.contacts").get().cursor = phones;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        FragmentActivity host = Robolectric.buildActivity(co.soldario.activity.ReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), co.soldario.activity.ReviewActivity.class)
                        .putExtra("tripId", "t1").putExtra("userId", "u2")).setup().get();
        ContactSyncBottomFragment prompt = new ContactSyncBottomFragment();
        prompt.show(host.getSupportFragmentManager(), "contacts");
        idle();
        prompt.requireView().findViewById(R.id.primaryButton).performClick();
        String user = "";
        for (int i = 0; i < 300 && !user.contains("Meera"); i++) {
            idle();
            user = SmartCovidRulesTest.call(backend, "GET", "/user", null, token);
            Thread.sleep(10);
        }
        assertTrue(user.contains("\"phoneNumber\":\"+91 98450 11111\""));
        assertTrue(!prompt.isAdded());
    }

    /** The phone's contacts for E18: answers every query with the cursor the test set. */
    public static class ContactsStandIn extends android.content.ContentProvider {
        android.database.Cursor cursor;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String where, String[] args) { return 0; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                String[] selectionArgs, String sortOrder) {
            return cursor;
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
