package co.soldario.usermessageofferlist.usermessage.view.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.soldario.R;
import co.soldario.application.MainApplication;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;
import unnamed.ApiClient2;
import unnamed.DataChangeListener;
import unnamed.DeepLinkRouter;
import unnamed.InboxMessage;
import unnamed.NetworkUtils;
import unnamed.NotificationsAdapter;
import unnamed.SessionManager;
import unnamed.UserInformationHelper;
import unnamed.UserMessageRepository;
import unnamed.UserProfile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class UserMessagesFragment extends Hilt_UserMessagesFragment implements NotificationsAdapter.ItemClickListener {

    private Activity activity;

    private NotificationsAdapter adapter;

    private UserProfile user;

    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView messagesRecyclerView;

    private View rootView;

    ApiClient2 presenter;

    private RealmResults<InboxMessage> messages;

    private LocalUserMessageBroadcastReceiver receiver;

    /**
     * Fetches the latest messages for the current user when the network is available
     */
    private void loadMessages() {

        // Offline or with no current user nothing is fetched and no progress bar is shown; the
        // list keeps what setupAdapter took from the repository.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (user != null) {
                showProgressBar();
                // The result arrives through dataChangeListener, which hides the progress bar
                // shown just above.
                presenter.fetchMessages(user.getUserIdAlias(), 0, 100, dataChangeListener);
            }
        }
    }


    /**
     * Inflate the view
     *
     * @param inflater           The layout inflater
     * @param container          The view group container
     * @param savedInstanceState The bundle of saved instance state
     * @return The view to be inflated
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_user_messages_v2, container, false);
        // Order matters: bindViews needs rootView, initializeViews uses the activity read from
        // getActivity, and loadMessages needs the user and adapter set up by initializeViews.
        bindViews();
        activity = getActivity();
        initializeViews();
        loadMessages();
        return rootView;
    }

    /**
     * Initialize the views
     */
    private void initializeViews() {

        // loadUser comes first because loadMessages checks the user. setupLayoutManager and
        // setupAdapter rely on the recycler view found in bindViews.
        loadUser();
        setupLayoutManager();
        setupAdapter();
        disableSwipeRefresh();
        trackScreenOpened();
        markMessagesRead();
        registerLocalReceiver();

    }

    /**
     * Load the user for which the notification will be shown
     */
    private void loadUser() {
        user = UserInformationHelper.getInstance().getCurrentUser();
    }

    /**
     * Initialize the adapter and bind it to the recycler view
     */
    private void setupAdapter() {

        messages = UserMessageRepository.getInstance().getMessages();

        adapter = new NotificationsAdapter(messages, this);
        messagesRecyclerView.setAdapter(adapter);
    }

    private void registerLocalReceiver() {

        receiver = new LocalUserMessageBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // This action string must match the one sent in markMessagesRead and the one checked in
        // onReceive.
        filter.addAction("localRefreshUserMessages");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Setup the layout manager for recycler view
     */
    private void setupLayoutManager() {

        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of the list container.
        messagesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        messagesRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Disable the swipe refresh layout that are used to refresh the recycler view
     */
    private void disableSwipeRefresh() {

        // The layout may not contain a swipe view, so a missing one is ignored.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * To find and bind all the views to their respective objects
     */
    private void bindViews() {

        messagesRecyclerView = rootView.findViewById(R.id.recyclerview_user_messages);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    }

    /**
     * To log the event and open the screen mapped to the given screen name
     *
     * @param screen The name of the screen to open
     */
    private void openNotificationScreen(String screen) {

        // Logged before navigation, so the event is recorded even if opening the screen fails.
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("screenName", screen);
        Analytics.getInstance().logEventWithJson("Open_Notifications_Screen", eventAttributes);

        DeepLinkRouter.getHandler(screen).open(activity, "UserMessagesFragment");
    }

    private void markMessagesRead() {

        // Opening this screen resets the unread count to 0 before the refresh intent goes out.
        SessionManager.getInstance().setUserMessageCount(0);
        Intent intent = new Intent();
        intent.setAction("localRefreshUserMessages");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * To track the notification screen opened event
     */
    private void trackScreenOpened() {

        Analytics.getInstance().logEventWithJson("Message - Notification Screen Opened", null);
    }

    /**
     * View the progress bar
     */
    private void showProgressBar() {
        // Guarded against a missing root view or progress view, so a late call does nothing.
        if (rootView != null) {
            View progress = rootView.findViewById(R.id.userMessagesProgress);
            if (progress != null) {
                progress.bringToFront();
                progress.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideProgressBar() {
        if (rootView != null) {
            View progress = rootView.findViewById(R.id.userMessagesProgress);
            if (progress != null) {
                progress.bringToFront();
                progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * To notify the adapter of data change and bring the recycler view to start position
     */
    private void notifyAdapterAndScrollToTop() {

        try {
            adapter.notifyDataSetChanged();
            // With zero or one item the list is already at the top, so only longer lists are
            // scrolled. Any exception is printed and swallowed so a refresh cannot crash the
            // screen.
            if (adapter.getItemCount() > 1)
                messagesRecyclerView.getLayoutManager().scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class LocalUserMessageBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            // Only the refresh action triggers a redraw; other actions are ignored.
            if (intentAction.equals("localRefreshUserMessages")) {
                notifyAdapterAndScrollToTop();
            }
        }
    }

    /**
     * Click Listener for the notifications items in the adapter.
     *
     * @param view     The view clicked
     * @param position The position of the item clicked
     */
    @Override
    public void onItemClick(View view, int position) {

        // An empty list ignores taps; otherwise position indexes directly into the current
        // messages field.
        if (messages != null) {
            if (messages.size() > 0) {
                InboxMessage inboxMessage = messages.get(position);
                Analytics.getInstance().logEventWithJson("Tap_Notification_Screen", new HashMap<>());
                if (inboxMessage != null) {
                    String screen = inboxMessage.readDisplayScreen();
                    String screenV2 = inboxMessage.readDisplayScreenV2();
                    // screenV2 wins whenever present; screen is used only when screenV2 is null.
                    screen = screenV2 != null ? screenV2 : screen;
                    // A null screen or MESSAGES_NOTIFICATION, in any case, has no destination and
                    // shows a toast instead.
                    if (screen != null && !screen.equalsIgnoreCase("MESSAGES_NOTIFICATION")) {
                        openNotificationScreen(screen);
                    } else {
                        Toast toast = Toast.makeText(MainApplication.getAppContext(), "Not Available", Toast.LENGTH_SHORT);
                        toast.show();
                        // The toast is cancelled after 500 ms, shorter than LENGTH_SHORT.
                        new Handler().postDelayed(toast::cancel, 500);
                    }
                }
            }
        }

    }

    /**
     * Ignores the objects argument and re-reads the repository. The progress bar is hidden even on
     * error, and on error the list is left unchanged.
     */
    private final DataChangeListener dataChangeListener = new DataChangeListener() {
        @Override
        public void onDataChange(RealmResults<InboxMessage> objects, Exception exception) {


            hideProgressBar();
            if (exception == null) {
                RealmResults<InboxMessage> messages = UserMessageRepository.getInstance().getMessages();
                if (messages != null) {
                    // Swapping the field changes which list onItemClick indexes into.
                    UserMessagesFragment.this.messages = messages;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
}
