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

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
