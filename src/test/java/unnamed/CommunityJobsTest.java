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
import co.soldario.TestBackend;
import co.soldario.backend.BackendServer;
import co.soldario.slocal.community.view.CommunityListActivity;
import co.soldario.slocal.myposts.view.ui.MyPostsActivity;
import co.soldario.slocal.posts.view.ui.CreatePostActivity;
import co.soldario.slocal.viewpost.view.ui.ViewPostActivity;
import co.soldario.webView.WebViewActivity;

/** Community and misc jobs (web page, server URL override, job referrals, city events, sMeet, sLocal posts, ads in lists) through their screens. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /** The page named by "url" is loaded; without it the screen closes. */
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

    /** Typed server URLs are stored and become the base URL; all-blank is refused. */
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

    /** A new user's sMeet tab (Home) opens sMeet's onboarding; meet people stores it on the user, then the people nearby show as match cards; a card opens the neighbour's profile with their photo; connect sends the status. */
    @Test
    public void sMeetShowsNeighboursAndConnects() throws Exception {
        String[] me = TestBackend.signIn("9100000001");
        String neighbour = TestBackend.signIn("9100000002")[0];
        TestBackend.call("POST", "user/update", neighbour,
                "{\"firstName\":\"Ravi\",\"activities\":[\"Running\"],\"sNeighbourLocation\":[77.59,12.97],"
                        + "\"imageUrl\":\"" + backend.baseUrl() + "images/banner-skills\"}");
        TestBackend.call("POST", "user/update", TestBackend.signIn("9100000010")[0],
                "{\"firstName\":\"Sam\",\"activities\":[\"Running\"]}"); // no location: not a neighbour
        SessionManager.getInstance().setAccessToken(me[0]);
        String userId = me[1];
        SessionManager.getInstance().setCurrentUserId(userId);
        java.util.Map<String, Object> profile = new java.util.HashMap<>();
        profile.put("firstName", "Asha");
        profile.put("profileUpdated", true);
        profile.put("activities", java.util.Collections.singletonList("Running"));
        UserRepository.getInstance().saveUserFromMap(userId, profile);
        co.soldario.home.HomeActivity home = Robolectric.buildActivity(co.soldario.home.HomeActivity.class).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottomNavigationView))
                .setSelectedItemId(3); // sMeet
        co.soldario.sMeet.master.view.ui.SMeetMasterActivity screen = Robolectric.buildActivity(
                co.soldario.sMeet.master.view.ui.SMeetMasterActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        android.view.View decor = screen.getWindow().getDecorView();
        assertTrue(until(() -> screen.findViewById(R.id.btn_find_interest_people) != null));
        assertTrue(shows(decor, "Meet people nearby") && !shows(decor, "Login with phone number"));
        screen.findViewById(R.id.btn_find_interest_people).performClick();
        // The completed onboarding is stored on the user (backend and app); the sMeet welcome follows.
        assertTrue(until(() -> shows(decor, "Continue")));
        assertTrue(TestBackend.call("GET", "user", me[0], null).toString().contains("\"sNeighbourOnboardingComplete\":true"));
        assertTrue(UserInformationHelper.getInstance().getUserProfile().hasCompletedOnboarding());
        ((android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(R.id.neighbour_pre_home_container)).getChildAt(0))
                .getChildAt(2).performClick(); // Continue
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
        card.itemView.performClick(); // Ravi's profile, with his photo
        assertEquals(android.view.View.VISIBLE, Robolectric.buildActivity(co.soldario.otheruserprofile.view.ui.OtherUserProfileActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get().findViewById(R.id.ivProfile).getVisibility());
        card.itemView.findViewById(R.id.buttonConnect).performClick();
        String matches = "";
        for (int i = 0; i < 300 && !matches.contains("CONNECT"); i++) {
            idle();
            matches = TestBackend.call("GET", "smeet/matches", me[0], null).toString();
            Thread.sleep(10);
        }
        assertTrue(matches.contains("\"status\":\"CONNECT\""));
    }

    /** An applied sMeet filter loads the neighbours of its activity, not the selected tab's. */
    @Test
    public void sMeetFilterLoadsItsActivitysNeighbours() throws Exception {
        co.soldario.sMeet.master.view.ui.SMeetMasterActivity screen = sMeetOnChessTab("9100000013");
        ((MatchFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frame_smeet_master)
                .getChildFragmentManager().findFragmentById(R.id.match_fragment_container_master)).applyFilter("Rowing");
        RecyclerView cards = screen.findViewById(R.id.matchesList);
        assertTrue(until(() -> cardNames(cards).equals(java.util.Collections.singletonList("Mira"))));
    }

    /** Connect tapped on a card while another tab's neighbours load is not sent, and the new tab's cards follow. */
    @Test
    public void sMeetConnectWhileATabLoadsSendsNothing() throws Exception {
        co.soldario.sMeet.master.view.ui.SMeetMasterActivity screen = sMeetOnChessTab("9100000014");
        RecyclerView cards = screen.findViewById(R.id.matchesList);
        RecyclerView.ViewHolder kiran = cards.getAdapter().createViewHolder(cards, cards.getAdapter().getItemViewType(0));
        cards.getAdapter().bindViewHolder(kiran, 0);
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        kiran.itemView.findViewById(R.id.buttonConnect).performClick();
        assertTrue(until(() -> cardNames(cards).equals(java.util.Collections.singletonList("Mira"))));
        assertTrue(!TestBackend.call("GET", "smeet/matches", SessionManager.getInstance().getAccessToken(), null).toString().contains("CONNECT"));
    }

    /** sMeet for a new user done with its onboarding, with tabs Chess and Rowing, once the Chess neighbour's card shows. */
    private static co.soldario.sMeet.master.view.ui.SMeetMasterActivity sMeetOnChessTab(String phone) throws Exception {
        TestBackend.call("POST", "user/update", TestBackend.signIn("9100000011")[0],
                "{\"firstName\":\"Kiran\",\"activities\":[\"Chess\"],\"sNeighbourLocation\":[77.59,12.97]}");
        TestBackend.call("POST", "user/update", TestBackend.signIn("9100000012")[0],
                "{\"firstName\":\"Mira\",\"activities\":[\"Rowing\"],\"sNeighbourLocation\":[77.6,12.98]}");
        String[] me = TestBackend.signIn(phone);
        SessionManager.getInstance().setAccessToken(me[0]);
        SessionManager.getInstance().setCurrentUserId(me[1]);
        java.util.Map<String, Object> profile = new java.util.HashMap<>();
        profile.put("firstName", "Asha");
        profile.put("profileUpdated", true);
        profile.put("sNeighbourOnboardingComplete", true);
        profile.put("activities", java.util.Arrays.asList("Chess", "Rowing"));
        UserRepository.getInstance().saveUserFromMap(me[1], profile);
        co.soldario.sMeet.master.view.ui.SMeetMasterActivity screen = Robolectric.buildActivity(
                co.soldario.sMeet.master.view.ui.SMeetMasterActivity.class).setup().get();
        // The tabs are rebuilt from the profile shortly after the screen opens, which reloads the cards.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(until(() -> cardNames(screen.findViewById(R.id.matchesList)).equals(java.util.Collections.singletonList("Kiran"))));
        // The cards were asked for twice (on resume and for the rebuilt tabs): the later answer comes in too.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(10);
        }
        return screen;
    }

    /** The names on the match cards the list's adapter holds. */
    private static java.util.List<String> cardNames(RecyclerView cards) {
        java.util.List<String> names = new java.util.ArrayList<>();
        RecyclerView.Adapter adapter = cards.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder card = adapter.createViewHolder(cards, adapter.getItemViewType(i));
            adapter.bindViewHolder(card, i);
            names.add(((TextView) card.itemView.findViewById(R.id.textName)).getText().toString());
        }
        return names;
    }

    /** The wallet's banner slot (the served bannerConfig) loads with the app's auth header; its pictures load. */
    @Test
    public void bannerCarouselShowsTheSlotsBanners() throws Exception {
        TestBackend.useSession(TestBackend.signIn("9100000003"), "Asha");
        TestBackend.useServedConfig();
        FragmentActivity home = Robolectric.buildActivity(co.soldario.home.HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), co.soldario.home.HomeActivity.class).putExtra("screen", "WALLET")).setup().get();
        assertTrue(until(() -> home.findViewById(R.id.viewPager) != null
                && ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getChildCount() > 0
                && ((android.widget.ImageView) ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getChildAt(0)).getDrawable() != null));
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Refer a friend and earn ride credits", pager.getChildAt(0).getContentDescription());
        SessionManager.getInstance().setGlobalConfig("{}");
    }

    /** Allowing contacts on the prompt dismisses it and uploads the phone's contacts. */
    @Test
    public void contactSyncPromptUploadsThePhonesContacts() throws Exception {
        String token = TestBackend.signIn("9100000004")[0];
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
            user = TestBackend.call("GET", "user", token, null).toString();
            Thread.sleep(10);
        }
        assertTrue(user.contains("\"phoneNumber\":\"+91 98450 11111\""));
        assertTrue(!prompt.isAdded());
    }

    /** With chat ads on, the ad slots fail to fill (no ad service here) and the chats still show. */
    @Test
    public void chatListWithAdSlotsStillShowsTheChats() throws Exception {
        String[] asha = TestBackend.signIn("9100000005");
        String[] ben = TestBackend.signIn("9100000006");
        TestBackend.call("POST", "api/v2/chat-messages/send", asha[0],
                "{\"toUserId\":\"" + ben[1] + "\",\"message\":\"See you at 9\"}");
        TestBackend.useServedConfig();
        TestBackend.useSession(ben, "Ben");
        co.soldario.home.HomeActivity home = Robolectric.buildActivity(co.soldario.home.HomeActivity.class).setup().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottomNavigationView))
                .setSelectedItemId(1); // chats
        assertTrue(until(() -> shows(home.getWindow().getDecorView(), "See you at 9")));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // the chat; a failed ad takes no row
        // The top slot's ad was requested from the ads SDK, which had none to give.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("RecentChatFragment").stream()
                .anyMatch(log -> log.msg.contains("Google Loaded Index:   0   ERROR")));
        SessionManager.getInstance().setGlobalConfig("{}");
    }

    /** The referrals link opens the user's job referrals, loaded from the city's configured URL, and a referral's page, which refers by email. */
    @Test
    public void jobReferralsOpenFromTheirLinkAndList() throws Exception {
        String[] me = inBangalore("9100000007", "{\"sReferralconfig\":{\"Bangalore\":{\"url\":\""
                + backend.baseUrl() + "referrals\",\"enable\":true}}}", ReferralConfig.class);
        java.util.Map<String, Object> referral = new java.util.HashMap<>();
        referral.put("id", "r1");
        referral.put("title", "Android developer");
        referral.put("companyName", "Acme");
        backend.addReferral(me[1], referral);
        // The user's profile as the backend now holds it (a user with referrals may refer).
        UserRepository.getInstance().saveUserFromMap(me[1], new com.google.gson.Gson().fromJson(
                TestBackend.call("GET", "user", me[0], null).get("result"), java.util.Map.class));
        co.soldario.home.HomeActivity home = Robolectric.buildActivity(co.soldario.home.HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), co.soldario.home.HomeActivity.class)
                        .putExtra("displayScreen", "SREFERRAL")).setup().get();
        co.soldario.jobsreferral.view.ui.ReferralListActivity list = Robolectric.buildActivity(
                co.soldario.jobsreferral.view.ui.ReferralListActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(until(() -> shows(list.getWindow().getDecorView(), "Android developer")));
        // A tap opens its details with the referral email template served beside the list; their
        // "How it works" button opens the job-referrals page.
        RecyclerView rows = list.findViewById(R.id.list);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals("Job referral", ((co.soldario.jobsreferral.model.ReferralEmail)
                opened.getParcelableExtra("EXTRA_REFERRAL_EMAIL_DATA")).getSubject());
        co.soldario.jobsreferral.view.ui.ReferralDetailsActivity details = Robolectric.buildActivity(
                co.soldario.jobsreferral.view.ui.ReferralDetailsActivity.class, opened).setup().get();
        SessionManager.getInstance().setUserPhoneNumber("+919100000007"); // as the phone login stores it
        details.findViewById(R.id.primaryButton).performClick(); // refer: the email with the template, signed with the phone number
        String mail = Shadows.shadowOf(details).getNextStartedActivity().getDataString();
        assertTrue(mail.startsWith("mailto:?subject=Job referral"));
        assertTrue(android.net.Uri.decode(mail).contains("Registered Phone Number : 9100000007"));
        details.findViewById(R.id.secondaryButton).performClick();
        Intent page = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals("https://acme.example/job-referrals/", page.getDataString());
        SessionManager.getInstance().setGlobalConfig("{}");
    }

    /** A post written to a community picked on the community list is sent, shows in my posts and opens. */
    @Test
    public void communityPostIsCreatedAndShownInMyPosts() throws Exception {
        String[] me = TestBackend.signIn("9100000008");
        TestBackend.call("POST", "user/update", me[0], "{\"city\":\"Bangalore\"}");
        TestBackend.useSession(me, "Asha");
        CreatePostActivity compose = TestBackend.openFromHomeMenu(R.string.title_create_post, CreatePostActivity.class);
        ((EditText) compose.findViewById(R.id.post_text)).setText("Lost keys near the park");
        compose.findViewById(R.id.post_submit).performClick();
        assertEquals("Please choose a community", ShadowToast.getTextOfLatestToast());
        compose.findViewById(R.id.post_community).performClick();
        Intent pick = Shadows.shadowOf(compose).getNextStartedActivity();
        CommunityListActivity communities = Robolectric.buildActivity(CommunityListActivity.class, pick).setup().get();
        android.widget.ListView list = communities.findViewById(R.id.slocal_list);
        assertTrue(until(() -> list.getCount() > 0));
        list.performItemClick(null, 0, 0);
        Shadows.shadowOf(compose).receiveResult(pick, Shadows.shadowOf(communities).getResultCode(),
                Shadows.shadowOf(communities).getResultIntent());
        assertEquals("Bangalore", ((TextView) compose.findViewById(R.id.post_community)).getText().toString());
        compose.findViewById(R.id.post_submit).performClick();
        assertTrue(until(compose::isFinishing));

        MyPostsActivity mine = TestBackend.openFromHomeMenu(R.string.slocal_my_posts, MyPostsActivity.class);
        assertTrue(until(() -> shows(mine.getWindow().getDecorView(), "Lost keys near the park")));
        ((android.widget.ListView) mine.findViewById(R.id.slocal_list)).performItemClick(null, 0, 0);
        ViewPostActivity post = Robolectric.buildActivity(ViewPostActivity.class,
                Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        assertTrue(shows(post.getWindow().getDecorView(), "Lost keys near the park"));
    }

    /** A picture attached to a new post (the crop screen's result) is sent with it and kept on the post. */
    @Test
    public void communityPostCarriesItsAttachedPicture() throws Exception {
        String[] me = TestBackend.signIn("9100000011");
        TestBackend.useSession(me, "Asha");
        CreatePostActivity compose = Robolectric.buildActivity(CreatePostActivity.class).setup().get();
        chooseBangalore(compose);
        java.io.File picture = new java.io.File(compose.getCacheDir(), "cropped.jpg");
        byte[] content = {(byte) 0xFF, (byte) 0xD8, 0, 10, (byte) 0x80, 13, (byte) 0xFF, (byte) 0xD9};
        java.nio.file.Files.write(picture.toPath(), content);
        Shadows.shadowOf(compose).callOnActivityResult(1200, android.app.Activity.RESULT_OK,
                new Intent().putExtra("outputUri", android.net.Uri.fromFile(picture).toString()));
        ((EditText) compose.findViewById(R.id.post_text)).setText("Found a cat near the park");
        compose.findViewById(R.id.post_submit).performClick();
        assertTrue(until(compose::isFinishing));
        com.google.gson.JsonObject post = TestBackend.call("GET", "slocal/posts/mine", me[0], null)
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("Found a cat near the park", post.get("text").getAsString());
        assertEquals("Bangalore", post.get("communityName").getAsString());
        try (java.io.InputStream sent = new java.net.URL(post.get("attachmentUrl").getAsString()).openStream()) {
            org.junit.Assert.assertArrayEquals(content, sent.readAllBytes());
        }
    }

    /** A screen the user left before its request failed still tells of the failure, and nothing crashes. */
    @Test
    public void screensLeftBeforeTheirRequestFailsTellOfIt() throws Exception {
        TestBackend.useSession(TestBackend.signIn("9100000010"), "Asha");
        // A server that answers each request with an error only once the user has left.
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            PreferenceStore.getInstance().putString("coreServerUrl", "http://"
                    + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/");
            org.robolectric.android.controller.ActivityController<CommunityListActivity> communities =
                    Robolectric.buildActivity(CommunityListActivity.class).setup();
            org.robolectric.android.controller.ActivityController<MyPostsActivity> mine =
                    Robolectric.buildActivity(MyPostsActivity.class).setup();
            org.robolectric.android.controller.ActivityController<CreatePostActivity> compose =
                    Robolectric.buildActivity(CreatePostActivity.class).setup();
            chooseBangalore(compose.get());
            ((EditText) compose.get().findViewById(R.id.post_text)).setText("Lost keys near the park");
            compose.get().findViewById(R.id.post_submit).performClick();
            communities.pause().stop().destroy();
            mine.pause().stop().destroy();
            compose.pause().stop().destroy();
            left.countDown();
            assertTrue(until(() -> ShadowToast.shownToastCount() == 3)); // one for each screen
            assertTrue(ShadowToast.showedToast("Could not load. Please try again."));
            assertTrue(ShadowToast.showedToast("Could not post. Please try again."));
        } finally {
            PreferenceStore.getInstance().remove("coreServerUrl");
            left.countDown();
            server.stop(0);
        }
    }

    /** The city's events, from the URL its eventsConfig names, are listed; a tapped row opens its details. */
    @Test
    public void cityEventsAreListed() throws Exception {
        inBangalore("9100000009", "{\"eventsConfig\":{\"bangalore\":{\"enabled\":true,\"events\":\""
                + backend.baseUrl() + "events/bangalore\"}}}", EventsConfig.class);
        java.util.Map<String, Object> event = new java.util.HashMap<>();
        event.put("title", "Lake cleanup");
        event.put("eventDate", "Sun 12 Jan");
        event.put("eventTime", "7 AM");
        event.put("eventLocation", "Ulsoor");
        backend.addEvent("bangalore", event);
        co.soldario.events.view.ui.EventListActivity screen = TestBackend.openFromHomeMenu(
                R.string.city_events, co.soldario.events.view.ui.EventListActivity.class);
        assertTrue(until(() -> shows(screen.getWindow().getDecorView(), "Lake cleanup")));
        assertTrue(shows(screen.getWindow().getDecorView(), "Sun 12 Jan 7 AM, Ulsoor"));
        screen.findViewById(R.id.footer).performClick(); // support, with the city file's email template
        assertEquals("mailto:?subject=City events&body=I have a question about an event.&to=support@app.example",
                Shadows.shadowOf(screen).getNextStartedActivity().getData().toString());
        RecyclerView rows = screen.findViewById(R.id.container);
        rows.getChildAt(0).performClick();
        Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
        co.soldario.events.model.Event tapped = open.getParcelableExtra("EXTRA_EVENT_DATA");
        assertEquals("Lake cleanup", tapped.getTitle());
        co.soldario.events.view.ui.EventDetailActivity detail = Robolectric.buildActivity(
                co.soldario.events.view.ui.EventDetailActivity.class, open).setup().get();
        assertEquals("Lake cleanup", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(shows(detail.getWindow().getDecorView(), "Ulsoor"));
        SessionManager.getInstance().setGlobalConfig("{}");
    }

    /** A link pasted into a new post opens its preview, with the title and description the page gives. */
    @Test
    public void pastedLinkOpensItsPreview() throws Exception {
        com.sun.net.httpserver.HttpServer site = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            byte[] page = ("<html><head><title>Lake cleanup</title><meta property=\"og:description\" "
                    + "content=\"Sunday at Ulsoor\"></head></html>").getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        try {
            TestBackend.useSession(TestBackend.signIn("9300000002"), "Asha");
            CreatePostActivity compose = Robolectric.buildActivity(CreatePostActivity.class).setup().get();
            String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/cleanup";
            ((android.content.ClipboardManager) compose.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(android.content.ClipData.newPlainText("link", "Join us " + url));
            ((EditText) compose.findViewById(R.id.post_text)).onTextContextMenuItem(android.R.id.paste);
            idle();
            Intent open = Shadows.shadowOf(compose).getNextStartedActivity();
            assertEquals(url, open.getStringExtra("url"));
            android.app.Activity preview = Robolectric.buildActivity(
                    co.soldario.slocal.posts.previewlink.view.ui.PreviewLinkActivity.class, open).setup().get();
            assertTrue(until(() -> shows(preview.getWindow().getDecorView(), "Lake cleanup")));
            assertTrue(shows(preview.getWindow().getDecorView(), "Sunday at Ulsoor"));
        } finally {
            site.stop(0);
        }
    }

    /** Home's menu opens the carpool report, which shows its loader and loads the user's report page. */
    @Test
    public void carpoolReportOpensFromTheHomeMenuWithItsReportPage() throws Exception {
        String[] me = TestBackend.signIn("9700000101");
        TestBackend.useSession(me, "Asha");
        co.soldario.carpoolReport.view.ui.CarpoolReportActivity report = TestBackend.openFromHomeMenu(
                R.string.title_carpool_report, co.soldario.carpoolReport.view.ui.CarpoolReportActivity.class);
        assertTrue(report.getSupportFragmentManager().findFragmentById(R.id.frame_carpool_report) instanceof ReportFragment);
        assertEquals(android.view.View.VISIBLE, report.findViewById(R.id.loader).getVisibility());
        // The page is the user's own report: their id, Base64 without padding.
        String page = Shadows.shadowOf((android.webkit.WebView) report.getSupportFragmentManager()
                .findFragmentById(R.id.frame_carpool_report).requireView()).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/" + android.util.Base64.encodeToString(me[1].getBytes(), android.util.Base64.NO_WRAP).replace("=", "") + "/?p=app"));
    }

    /** Picks the Bangalore community on the compose screen, as the community list answers a pick. */
    private static void chooseBangalore(CreatePostActivity compose) {
        compose.findViewById(R.id.post_community).performClick();
        Shadows.shadowOf(compose).receiveResult(Shadows.shadowOf(compose).getNextStartedActivity(), 302,
                new Intent().putExtra("communityStr", "{\"id\":\"city:Bangalore\",\"name\":\"Bangalore\"}"));
    }

    /**
     * A new user whose profile is complete and in Bangalore, with the global config given; the
     * config view (a singleton read once) reads it again.
     */
    private static String[] inBangalore(String phone, String globalConfig, Class<?> configView) throws Exception {
        String[] me = TestBackend.signIn(phone);
        TestBackend.useSession(me, "Asha");
        java.util.Map<String, Object> profile = new java.util.HashMap<>();
        profile.put("userId", me[1]);
        profile.put("city", "bangalore");
        profile.put("profileUpdated", true);
        UserRepository.getInstance().saveUserFromMap(me[1], profile);
        SessionManager.getInstance().setGlobalConfig(globalConfig);
        java.lang.reflect.Field instance = configView.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return me;
    }

    /** Idles the main looper until the condition holds (at most ~30 s). */
    private static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The phone's contacts for the contact upload: answers every query with the cursor the test set. */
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
