/*
 * Shows the signed-in user's recent chats from a live Realm query and keeps that list current.
 * onCreate calls init, which sets up the user, toolbar, list and local broadcast receiver, and
 * then asks the server for chats changed since the last stored fetch time. A successful response
 * is saved to Realm, the fetch time is stored, and the adapter is told to redraw. A
 * "localPendingChat" broadcast or a 451 result from the chat screen also redraws the list. Tapping
 * a row opens ChatMessagesV2Activity with extras taken from that chat, and result code 150 from it
 * closes this screen with the same code.
 */
package co.soldario.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.realm.RealmResults;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.ApiCalls;
import unnamed.AppConfig;
import unnamed.Analytics;
import unnamed.CacheCallback;
import unnamed.CachePolicy;
import unnamed.RecentChatRealmRepository;
import unnamed.Logger3;
import unnamed.NetworkUtils;
import unnamed.PreferenceStore;
import unnamed.RecentChat2;
import unnamed.ChatRequest;
import unnamed.RequestManager;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;
import unnamed.UserSession;

/**
 * Screen listing recent chats, backed by a live RealmResults collection from RecentChatRealmRepository that the adapter
 * reads directly, so saving new chats and then calling refreshList is enough to update the rows.
 */
public class RecentChatV2Activity extends BaseAppCompatActivity implements RecentChatAdapter.OnItemClickListener {

    /**
     * Static, so once loadCurrentUser raises it to 300 the value holds for every later instance in
     * the process; nothing in this class sets it back to 2.
     */
    public static int maxRecentChats = 2;
    private Activity activity;
    private TextView emptyView;
    private RecentChatAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Set by setupRecyclerView and shared with the adapter; fetchRecentChatList and refreshList
     * read it, so they must run after setupRecyclerView.
     */
    private RealmResults<RecentChat2> recentChats;
    /**
     * When true the adapter's row 0 is a header, so openChat shifts each list position down by
     * one.
     */
    private boolean isHeaderShown;

    private LocalRecentChatBroadcastReceiver localReceiver;
    private View fakeShadowView;
    private UserProfile currentUser5;

    /**
     * Stays null if there is no current user; openChat compares each chat's primary user id
     * against it to pick the other participant.
     */
    private String currentUserId = null;
    private CachePolicy networkPolicy = CachePolicy.NETWORK_ONLY;
    /**
     * Taken just before the request is queued and stored only after a successful save, so the next
     * fetch starts from when this request was sent, not from when its answer arrived.
     */
    private long requestSentAt;

    /**
     * Handles the recent-chat response: it hides the progress view, parses the body, saves any
     * returned chats to Realm and then refreshes the list.
     */
    private ApiCalls.ResponseCallback<JsonObject> recentChatListListener = new ApiCalls.ResponseCallback<JsonObject>() {
        @Override
        public void onResponse(JsonObject jsonObject) throws JSONException {
            hideProgress();
            if (jsonObject != null) {
                try {
                    Gson gson = new Gson();
                    // Gson reads JSON numbers in an untyped Map as Double, which is why status is
                    // cast to Number below and not to Integer.
                    Map<String, Object> map = (Map<String, Object>) GsonInstrumentation.fromJson(gson, jsonObject.toString(), new TypeToken<Map<String, Object>>() {
                    }.getType());

                    if (map != null) {
                        Number statusNum = (Number) map.get("status");
                        int status = -1;

                        if (statusNum != null) {
                            status = statusNum.intValue();

                            // Only status 1 is acted on; any other status, or a missing one,
                            // leaves the list and the stored fetch time unchanged.
                            if (status == 1) {
                                List<Map<String, Object>> result = (List<Map<String, Object>>) map.get("result");

                                // If "result" is missing, size() throws here and the catch below
                                // logs the exception.
                                Logger3.info("BaseAppCompatActivity", "recentChatListListener called : " + result.size());

                                // An empty result saves nothing and keeps the old fetch time, so
                                // the next request asks again from the same date.
                                if (result.size() > 0) {
                                    // Save in realmDb
                                    RecentChatRealmRepository.getInstance().saveRecentChats(result, new CacheCallback() {
                                        @Override
                                        public void onError(Exception exception) {
                                            hideProgress();
                                        }

                                        @Override
                                        public void onSuccess() {
                                            // Written only after a successful save; if the save
                                            // fails, the next request starts from the old date
                                            // again.
                                            PreferenceStore.getInstance().putLong("lastRecentChatFetchedDate_v4", requestSentAt);
                                            refreshList();
                                        }
                                    });
                                }
                            }

                        }

                    }
                } catch (Exception e) {
                    hideProgress();
                    Analytics.getInstance().logException(e, "BaseAppCompatActivity", "fetchRecentChatList");
                }
            }
        }

        @Override
        public void onError(Exception error) {
            try {
                hideProgress();
                Logger3.info("BaseAppCompatActivity", "recentChatListListener error called : " + error.toString());
                Analytics.getInstance().logException(error, "BaseAppCompatActivity", "fetchRecentChatList");
            } catch (Exception e) {
            }

        }
    };

    private void fetchRecentChatList() {
        // 0 means no fetch has been stored yet, so the request starts from Date(0), the epoch, and
        // asks for the full list.
        long recentChatListFetchedDate = PreferenceStore.getInstance().getLong("lastRecentChatFetchedDate_v4", 0);
        Date date = new Date(0);
        if (recentChatListFetchedDate != 0) {
            date = new Date(recentChatListFetchedDate);
        }


        // Offline, no request is sent and no progress view is shown; the list keeps whatever Realm
        // already holds.
        if (NetworkUtils.isNetworkConnected(activity)) {
            Logger3.info("BaseAppCompatActivity", "Recent Chat Request Network called");
            // The spinner appears only when there is nothing cached to show; otherwise the cached
            // rows stay visible while the request runs.
            if (recentChats.isEmpty()) {
                showProgress();
            }
            requestSentAt = new Date().getTime();
            ChatRequest request = ChatRequest.forRecentChats(date, networkPolicy, recentChatListListener);
            RequestManager.addRequest(request);
        }
    }


    private void loadCurrentUser() {
        currentUser5 = UserInformationHelper.getInstance().getCurrentUser();
        if (currentUser5 != null) {
            currentUserId = currentUser5.getUserIdAlias();
            // Raises the shared cap from 2 to 300 only when the loaded profile's alias matches the
            // session's user id, ignoring case.
            if (currentUserId.equalsIgnoreCase(UserSession.getInstance().getCurrentUserId())) {
                maxRecentChats = 300;
            }
        }
    }

    private void registerLocalReceiver() {
        localReceiver = new LocalRecentChatBroadcastReceiver();
        IntentFilter chatFilter = new IntentFilter();
        chatFilter.addAction("localPendingChat");
        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, chatFilter);
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyView = (TextView) findViewById(R.id.empty_view);

        // The adapter gets the live RealmResults itself, so rows saved later appear after
        // notifyDataSetChanged without building a new adapter.
        recentChats = RecentChatRealmRepository.getInstance().getBuddyChats();
        adapter = new RecentChatAdapter(this, recentChats, this);
        isHeaderShown = AppConfig.getInstance().isChatHeaderEnabled();
        adapter.setShowHeader(isHeaderShown);

        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }

        if (recentChats.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        fakeShadowView = findViewById(R.id.fakeShadowView);
        TextView textViewTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
        textViewTitle.setText("Chat");

        toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tints the up arrow black to match the white toolbar background set above.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        toolbar.setElevation(6f);
        fakeShadowView.setVisibility(View.GONE);
    }

    private void closeWithResult() {
        Intent intent = new Intent();
        // Result 450 is returned on every exit path the user takes: back press or the toolbar home
        // button.
        setResult(450, intent);
        finish();
    }

    private void openChat(int position) {
        RecentChat2 recentChat = null;
        // With a header, row 0 opens the single buddy chat and row n maps to recentChats[n - 1];
        // for example, row 3 opens index 2. An index out of range leaves recentChat null and the
        // tap does nothing.
        if (isHeaderShown) {
            if (position == 0) {
                recentChat = RecentChatRealmRepository.getInstance().getBuddyChat();
            } else {
                int index = position - 1;
                if (index < recentChats.size() && index >= 0) {
                    recentChat = recentChats.get(index);
                }
            }
        } else {
            if (position < recentChats.size() && position >= 0) {
                recentChat = recentChats.get(position);
            }
        }

        if (recentChat != null) {
            // Open Chat Screen
            Intent chatIntent = new Intent(activity, ChatMessagesV2Activity.class);
            chatIntent.putExtra("origin", "Recent Chat Screen");
            String primaryUserId = recentChat.getPrimaryUserId();
            String secondaryUserId = recentChat.getSecondaryUserId();
            // Sends the id of the other participant: the primary id when it is set and differs
            // from currentUserId, otherwise the secondary id. If primary equals currentUserId, the
            // secondary id is sent.
            if (primaryUserId != null && !primaryUserId.equals(currentUserId)) {
                chatIntent.putExtra("toUserId", primaryUserId);
            } else {
                chatIntent.putExtra("toUserId", secondaryUserId);
            }


            String name = recentChat.getName();
            if (name != null) {
                // Splits on single spaces and uses the first two parts: "Ann Lee Smith" gives
                // firstName Ann and lastName Lee. A one-word name sets neither extra.
                String[] names = name.split(" ");
                if (names != null && names.length >= 2) {
                    chatIntent.putExtra("firstName", names[0]);
                    chatIntent.putExtra("lastName", names[1]);
                }

            }

            String imageUrl = recentChat.getImageUrl();
            if (imageUrl != null) {
                chatIntent.putExtra("imageUrl", imageUrl);
            }

            String badgeUserId = recentChat.getBadgeUserId();
            if (badgeUserId != null) {
                chatIntent.putExtra("badgeCountUserId", badgeUserId);
            }

            chatIntent.putExtra("recentChatId", recentChat.getRecentChatId());
            // Request code 451; onActivityResult below branches on the result code, not on this
            // request code.
            activity.startActivityForResult(chatIntent, 451);

        }
    }

    private void trackScreenOpened() {
        Analytics.getInstance().logEvent("Recent Chat Screen Opened", null);
    }


    public class LocalRecentChatBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registers only this action, so other actions are ignored here.
            if (action.equals("localPendingChat")) {
                refreshList();
            }

        }
    }

    private void refreshList() {
        try {
            // runOnUiThread runs at once on the main thread and otherwise posts, so the redraw
            // works whether it is called from the save callback, the receiver or onActivityResult.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    // Scrolls back to the top only when the adapter has more than one item, so new
                    // chats saved at the front of the list come into view.
                    if (adapter.getItemCount() > 1) {
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }

                }
            });

        } catch (Exception e) {
            Logger3.error("BaseAppCompatActivity", "Unable to save list of " + "RecentbChatList");
        }

        try {
            hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Updates the empty view from the live results after the redraw has run or been queued.
        if (recentChats.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * The order matters: currentUserId must be set before any tap, and recentChats must exist
     * before onCreate calls fetchRecentChatList.
     */
    private void init() {
        loadCurrentUser();
        setupToolbar();
        setupRecyclerView();
        registerLocalReceiver();

    }

    public void hideProgress() {
        findViewById(R.id.viewProgress).setVisibility(View.GONE);
    }

    public void showProgress() {
        findViewById(R.id.viewProgress).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 150 from the chat screen is passed up and closes this screen; 451 only redraws the list.
        // Other codes go to the superclass.
        switch (resultCode) {
            case 150:
                Intent intent = new Intent();
                setResult(150, intent);
                finish();
                break;
            case 451:
                refreshList();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        closeWithResult();
    }

    @Override
    @AddTrace(name = "Recent_Chat_onCreate", enabled = true)
    protected void onCreate(Bundle savedInstanceState) {
        // A manual trace alongside the annotation; it is stopped only after the fetch has been
        // queued, not after it completes.
        final Trace OnCreateTrace = FirebasePerformance.startTrace("Recent_Chat_onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_chat_v2);

        activity = this;

        init();

        fetchRecentChatList();

        trackScreenOpened();

        OnCreateTrace.stop();

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes with result 450 and still passes the item on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            closeWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int position) {
        openChat(position);
    }
}
