/*
 * Shows one conversation with another user, backed by the chat messages stored locally for
 * toUserId. onCreate and onNewIntent both run initScreen, which builds the views, reads the intent
 * extras and binds the stored chats to a reversed list. It then fetches newer messages page by
 * page since the last completed fetch and asks for the other user's details. Sending saves a
 * pending copy keyed by the send time and, when online, queues a request whose reply either marks
 * the stored chat as not pending or deletes the copy. Leaving or stopping updates the recent-chat
 * record and sends a local "localPendingChat" broadcast.
 */
package co.soldario.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.otheruserprofile.view.ui.OtherUserProfileActivity;
import co.soldario.utils.CircleImageView;

import com.google.firebase.perf.metrics.AddTrace;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmResults;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import unnamed.ChatMessage;
import unnamed.ChatMessageAdapter;
import unnamed.ChatConfigUtil;
import unnamed.ChatRequest;
import unnamed.RecentChatRealmRepository;
import unnamed.ChatRealmManager;
import unnamed.CachePolicy;
import unnamed.CacheCallback;
import unnamed.ConfirmDialog;
import unnamed.ErrorReporter;
import unnamed.AvatarBuilder;
import unnamed.Logger3;
import unnamed.PlaceholderListener;
import unnamed.PicassoLoader;
import unnamed.PreferenceStore;
import unnamed.RecentChat2;
import unnamed.RequestManager;
import unnamed.SessionManager;
import unnamed.StaticUtils;
import unnamed.UserDataCallback;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;
import unnamed.ApiCalls;
import unnamed.Analytics;
import unnamed.NetworkUtils;

public class ChatMessagesV2Activity extends BaseAppCompatActivity {
    /**
     * Set from toUserId on every readIntentExtras call; being static, it is shared by all
     * instances and keeps the value after this screen closes.
     */
    public static String currentToUserId = "";
    /**
     * Stored chats for toUserId; the adapter renders it, and saveRecentChat takes its element at
     * index 0 as the last chat.
     */
    private RealmResults<ChatMessage> chatList;
    private RecyclerView recyclerView;
    private ChatMessageAdapter chatAdapter;
    private String toUserId, otherUserId, message, origin, notificationData, currentUserId, currentUserFirstName, otherUserPhone;
    private EditText messageEditText;
    private TextView titleView;
    private RelativeLayout profileNameLayout;
    private String logTag = "ChatMessagesV2Activity";
    private LocalChatBroadcastReceiver localReceiver;
    private CircleImageView profileImage;
    private String toUserDeviceType;
    private boolean isFromNotification, isMessageSent, hideContact;
    private String recentChatId, neighbourUserData;
    private String messageType;
    private View fakeShadowView;
    /**
     * Messages sent from this screen that have no confirmed reply yet, keyed by
     * String.valueOf(sendTimestamp), e.g. "12345"; setupRecyclerView replaces it with an empty map
     * on every initScreen.
     */
    private Map<String, Object> pendingMessages;
    private ImageButton sendButton;
    private MenuItem callMenuItem;
    private String currentUserLastName;
    private String currentUserPhotoFileName;
    private UserProfile currentUser;
    /**
     * Cache policy passed to every page request built by fetchMessagesSince.
     */
    private CachePolicy fetchPolicy = CachePolicy.NETWORK_ONLY;
    private Activity activity;
    /**
     * The fetch request asks for pages of 30; startIndex advances while full pages come back.
     */
    private int startIndex = 0, pageSize = 30;
    /**
     * Milliseconds at the latest send; it becomes the clientKey of that send's request and of its
     * pending copy.
     */
    private long sendTimestamp = 0;
    /**
     * Written by the per-send callback just before it delegates, and read by deletePendingMessages
     * to find which pending copy to drop.
     */
    private String respondingClientKey;
    /**
     * Time the latest page request was built; only when paging ends is it stored as the new
     * since-mark, so the stored value is the last page's request time.
     */
    private long fetchSentAt;
    /**
     * Mirrored into SessionManager by onStart and onStop.
     */
    private boolean isActivityVisible;
    private UserProfile latestChatDetails;

  /**
   * otherUserPhone is set only by applyChatDetails, and only when the number is non-empty and the
   * contact is not hidden; otherwise this does nothing.
   */
  private void onCallMenuClicked() {
    if (otherUserPhone != null) {
      checkPermissionsAndCall(otherUserPhone);
    }
  }

  /**
   * A successful lookup keeps the details and applies them; a failed one hides the call item, if
   * the menu exists, and logs the stack trace.
   */
  private UserDataCallback chatDetailsListener = new UserDataCallback() {
        @Override
        public void onResult(UserProfile chatDetails, Exception e) {
            if (e == null) {
                latestChatDetails = chatDetails;
                applyChatDetails(chatDetails);
            } else {
                if (callMenuItem != null) {
                    callMenuItem.setVisible(false);
                }
                Logger3.d(logTag, Log.getStackTraceString(e));
            }
        }
    };
    private PlaceholderListener placeholderListener = new PlaceholderListener() {

    };
    /**
     * Shared reply handler for sends. Gson turns the JSON into nested maps, reading numbers as
     * Double, which is why status is read through Number: 1.0 gives intValue() 1.
     */
    private ApiCalls.ResponseCallback<JsonObject> sendMessageCallback = new ApiCalls.ResponseCallback<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) throws JSONException {
            if (response != null) {
                try {
                    Map<String, Object> messageMap = new Gson().fromJson(response.toString(), new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (messageMap != null) {
                        Number status = (Number) messageMap.get("status");
                        if (status != null && status.intValue() == 1) {
                            //message sent
                            Map<String, Object> chatMessageMap = (Map<String, Object>) messageMap.get("result");
                            // The key is read as a String and round-tripped through Long so it
                            // matches the map key made by String.valueOf(long): "12345" becomes
                            // 12345 and then "12345". A value that is not an integer throws and is
                            // logged by the outer catch.
                            String clientKey = (String) chatMessageMap.get("clientKey");
                            String chatId = (String) chatMessageMap.get("chatId");
                            if (clientKey != null) {
                                pendingMessages.remove(String.valueOf(Long.valueOf(clientKey)));
                            }
                            // The stored chat stays in the list and only loses its pending mark;
                            // the refresh then redraws it.
                            ChatRealmManager.getInstance().markChatNotPending(chatId, null);
                            refreshChatListView();
                            return;
                        }
                    }
                    // Any reply that is not status 1 drops the pending copy of the message it answers.
                    String error = "Error occurred while sending chat. Please try again";
                    // If messageMap is null, get throws here and the default text is kept.
                    try {
                        error = (String) messageMap.get("error");
                        if (error == null)
                            error = "Error occurred while sending chat. Please try again";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    deletePendingMessages();
                    // This one server error removes the pending copy without showing a message.
                    if (!error.equals("The message cannot be delivered")) {
                        ErrorReporter.showError(activity, error);
                    }
                } catch (Exception ex) {
                    Logger3.d(logTag, ex.getMessage());
                }
            } else {
                // A null reply leaves the pending copy in place.
                StaticUtils.showToast("Failed to Send Message !!");
            }
        }

        @Override
        public void onError(Exception ex) {
            try {
                // A transport error is reported but leaves the pending copy and pendingMessages
                // untouched.
                ErrorReporter.handleError(activity, ex, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Wraps the shared handler for one send so the reply knows which clientKey it answers, even if
     * a later send has already changed sendTimestamp.
     */
    private ApiCalls.ResponseCallback<JsonObject> sendCallbackFor(final long clientKey) {
        return new ApiCalls.ResponseCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) throws JSONException {
                respondingClientKey = String.valueOf(clientKey);
                sendMessageCallback.onResponse(response);
            }

            @Override
            public void onError(Exception ex) {
                sendMessageCallback.onError(ex);
            }
        };
    }

    /**
     * Runs on create and again for each new intent. A screen opened with both "message" and
     * "notificationData" extras skips the message fetch. With hideContact true, the details lookup
     * is skipped, so otherUserId and otherUserPhone stay unset and the profile tap and call do
     * nothing.
     */
    private void initScreen() {
        init();
        if (!isFromNotification) {
            loadChatMessages();
        }
        if (!hideContact) {
            registerChatListener();
        }
        logChatScreenOpened();



    }

    /**
     * Order matters: loadCurrentUser sets currentUserId before setupRecyclerView builds the
     * adapter; setupToolbar finds titleView before readIntentExtras writes the name into it;
     * readIntentExtras sets toUserId before setupRecyclerView queries the chats.
     */
    private void init() {
        loadCurrentUser();
        setupToolbar();
        setProfileClickListener();
        bindInputViews();
        readIntentExtras();
        setupRecyclerView();
        registerLocalReceiver();
    }

    private ApiCalls.ResponseCallback<JsonObject> emptyCallback = new ApiCalls.ResponseCallback<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) throws JSONException {}

        @Override
        public void onError(Exception ex) {}
    };
    /**
     * Saves one page of messages, then pages on or ends. With pageSize 30 and pages of 30, 30 and
     * 12, requests go out at startIndex 0, 30 and 60; the short page resets startIndex to 0 and
     * stores fetchSentAt as the since-mark. The since date stays the same for every page because
     * the mark is written only at the end.
     */
    private ApiCalls.ResponseCallback<JsonObject> fetchMessagesCallback = new ApiCalls.ResponseCallback<JsonObject>() {
        @Override
        public void onResponse(JsonObject response) throws JSONException {
            if (response != null) {
                try {
                    Map<String, Object> messageMap = new Gson().fromJson(response.toString(), new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (messageMap != null) {
                        Number status = (Number) messageMap.get("status");
                        if (status != null && status.intValue() == 1) {
                            Map<String, Object> messagesMap = (Map<String, Object>) messageMap.get("messages");
                            // A missing "messages" map throws here; the catch logs it and reports
                            // it to Analytics.
                            if (messagesMap.size() > 0) {
                                Collection<Object> messageMapList = messagesMap.values();
                                List<Map<String, Object>> realmList = new ArrayList<>();
                                // The values are the message maps Gson produced; the cast through
                                // Collection<?> only changes their static type.
                                realmList.addAll((Collection<? extends Map<String, Object>>) (Collection<?>) messageMapList);
                                ChatRealmManager.getInstance().saveChats(realmList, new CacheCallback() {
                                    @Override
                                    public void onFailure(Exception e) {}

                                    @Override
                                    public void onSuccess() {
                                        if (realmList.size() >= pageSize) {
                                            startIndex += pageSize;
                                            refreshChatListView();
                                            fetchMessagesSince();
                                            return;
                                        }
                                        startIndex = 0;
                                        PreferenceStore.getInstance().putLong("lastChatFetchedDate_v4_" + toUserId, fetchSentAt);
                                        refreshChatListView();
                                    }
                                });
                            } else if (startIndex > 0) {
                                startIndex = 0;
                                PreferenceStore.getInstance().putLong("lastChatFetchedDate_v4_" + toUserId, fetchSentAt);
                                refreshChatListView();
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger3.d(logTag, "Unable to fetch list of ChatMessage");
                    Analytics.getInstance().logException(ex, logTag, "fetchChatMessages");
                }
            }
        }

        @Override
        public void onError(Exception ex) {
            try {
                ErrorReporter.handleError(activity, ex, false);
            }catch (Exception e) {

            }
        }
    };

    /**
     * Starts a fresh paged fetch from the first page.
     */
    private void loadChatMessages() {
        startIndex = 0;
        fetchMessagesSince();
    }

    private void fetchMessagesSince() {
        // The since-mark is stored per conversation; with none stored, the value is 0 and the
        // fetch starts at Date(0), which asks for all messages.
        long timestamp = PreferenceStore.getInstance().getLong("lastChatFetchedDate_v4_" + toUserId, 0);
        Date fetchDate = new Date(0);
        if (timestamp != 0) {
            fetchDate = new Date(timestamp);
        }
        // When offline, no request is sent and startIndex keeps its value until the next
        // loadChatMessages.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            fetchSentAt = new Date().getTime();
            RequestManager.enqueue(ChatRequest.forChatMessages(startIndex, pageSize, currentUserId, toUserId, fetchDate, new Date(fetchSentAt), fetchPolicy, fetchMessagesCallback));
        }
    }

    private void registerChatListener() {
        UserInformationHelper.getInstance().fetchUserDetails(toUserId, chatDetailsListener);
    }

    /**
     * onGranted dials the field otherUserPhone, which is the same value onCallMenuClicked passes
     * in here.
     */
    private void checkPermissionsAndCall(final String otherUserPhone) {
        requestPhonePermission(new PermissionCallback() {
          @Override
          public void onDenied() {
          }

          @Override
          public void onGranted() {
            StaticUtils.startCall(activity, ChatMessagesV2Activity.this.otherUserPhone, "Chat");
          }
        });
    }

    private void setProfileClickListener() {
        profileNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherUserId != null) {
                    openOtherUserProfile();
                }
            }
        });
    }

    /**
     * The photo file name is the last segment of the URI path, e.g. "/images/u/pic.jpg" gives
     * "pic.jpg". A string that cannot be parsed as a URI leaves the name null.
     */
    private void loadCurrentUser() {
        //this method loads current user if possible
        currentUser = UserInformationHelper.getInstance().getCurrentUser();
        if (currentUser != null) {
            currentUserId = currentUser.getUserId();
            currentUserFirstName = currentUser.getFirstName();
            currentUserLastName = currentUser.getLastName();
            String photoPath = currentUser.getImageFile();
            if (photoPath != null) {
                try {
                    URI uri;
                    String[] segments;
                    uri = new URI(photoPath);
                    String path = uri.getPath();
                    segments = path.split("/");
                    currentUserPhotoFileName = segments[segments.length - 1];
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void bindInputViews() {
        messageEditText = findViewById(R.id.message);
        messageEditText.addTextChangedListener(messageTextWatcher);
        profileImage = findViewById(R.id.img_profile);
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    /**
     * afterTextChanged runs after onTextChanged for the same edit, so its choice remains: the
     * active send icon for non-empty text and the plain icon for empty text.
     */
    private final TextWatcher messageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!messageEditText.getText().toString().equals("")) {
                sendButton.setImageResource(R.drawable.ic_chat_send);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0)
                sendButton.setImageResource(R.drawable.ic_chat_send);
            else
                sendButton.setImageResource(R.drawable.ic_chat_send_active);
        }
    };

    /**
     * The null check keeps initScreen, which runs again on each new intent, from registering a
     * second receiver; onDestroy unregisters it.
     */
    private void registerLocalReceiver() {
        if (localReceiver != null) {
            return;
        }
        localReceiver = new LocalChatBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("localPendingChat");
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, filter);
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        pendingMessages = new HashMap<>();
        // Realm results for toUserId, so toUserId must already be read from the intent.
        chatList = ChatRealmManager.getInstance().getChatsForUser(toUserId);

        // Without a signed-in user no adapter is created; refreshChatListView then throws and only
        // logs.
        if (currentUserId != null) {
            chatAdapter = new ChatMessageAdapter(this, chatList, currentUserId);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With reverse layout, position 0 is drawn at the bottom, so scrolling to 0 brings the
        // first item of chatList into view.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        if (chatAdapter != null) {
            recyclerView.setAdapter(chatAdapter);
            if (chatAdapter.getItemCount() > 1)
                recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        fakeShadowView = findViewById(R.id.fakeShadowView);
        titleView = toolbar.findViewById(R.id.txtTitle);
        profileNameLayout = toolbar.findViewById(R.id.profile_name_layout);
        toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Drawable backArrow = toolbar.getNavigationIcon();
        backArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        toolbar.setElevation(6);
        fakeShadowView.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_contact, menu);
        // The details lookup can finish before the menu exists; applyChatDetails and the listener
        // check this field for null.
        callMenuItem = menu.findItem(R.id.action_call);
        return super.onCreateOptionsMenu(menu);
    }

    private void readIntentExtras() {
        Intent intent = this.getIntent();
        // With no intent the screen shows a toast and finishes. The title and avatar are set only
        // when both first and last names are present.
        if (intent != null) {
            message = intent.getStringExtra("message");
            notificationData = intent.getStringExtra("notificationData");
            toUserId = intent.getStringExtra("toUserId");
            origin = intent.getStringExtra("origin");
            messageType = intent.getStringExtra("messageType");
            neighbourUserData = intent.getStringExtra("neighbourUserData");
            hideContact = intent.getBooleanExtra("hideContact", false);
            currentToUserId = toUserId;
            String profileImageUrl = intent.getStringExtra("imageUrl");
            String firstName = intent.getStringExtra("firstName");
            String lastName = intent.getStringExtra("lastName");
            recentChatId = intent.getStringExtra("recentChatId");
            if (firstName != null && lastName != null) {
                String initialLetters = StaticUtils.getInitials(firstName, lastName);
                String userName = firstName + " " + lastName;
                titleView.setText(userName);
                loadProfileImage(initialLetters, profileImageUrl);
            }
            // Only a screen opened with both a message and notification data counts as opened from
            // a notification.
            isFromNotification = message != null && notificationData != null;
        } else {
            StaticUtils.showToast("Technical Issue !!");
            finish();
        }
    }


    /**
     * Deletes the stored pending copy only if respondingClientKey is still pending here. Its store
     * key joins the ids, e.g. "u7" and "12345" give "u7_12345". The list is refreshed either way.
     */
    private void deletePendingMessages() {
        if (pendingMessages.remove(respondingClientKey) != null) {
            String key = toUserId + "_" + respondingClientKey;
            ChatRealmManager.getInstance().deleteChat(key, null);
        }
        refreshChatListView();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so readIntentExtras reads the new extras, not the old ones.
        setIntent(intent);
        initScreen();
    }

    /**
     * Writes a recent-chat update whose last chat is element 0 of chatList, or null when the list
     * is empty, and whose unread count is reset to 0. Without a recentChatId from the intent, the
     * id is looked up by toUserId and kept for later calls. The last-message date is set only if
     * this screen sent a message.
     */
    private void saveRecentChat() {
        String lastChatId;
        if (chatList.size() > 0) {
            ChatMessage chatMessage = chatList.get(0);
            if (chatMessage != null) {
                lastChatId = chatMessage.getChatId();
            } else {
                lastChatId = null;
            }
        } else {
            lastChatId = null;
        }
        Date chatDate = new Date();
        RecentChat2 recentChat = new RecentChat2();
        if (recentChatId == null) {
            //try to fetch
            RecentChat2 existingChat = RecentChatRealmRepository.getInstance().getChatWithUser(toUserId);
            if (existingChat != null) {
                recentChatId = existingChat.getRecentChatId();
            }
        }
        recentChat.setRecentChatId(recentChatId);
        recentChat.setLastChatId(lastChatId);
        recentChat.setUnreadCount(0);
        if (isMessageSent) {
            recentChat.setLastMessageDate(chatDate);
        }
        RecentChatRealmRepository.getInstance().updateRecentChat(recentChat, null);
    }

    /**
     * Saves a local copy marked pending with clientKey sendTimestamp, so it shows at once, and
     * records it in pendingMessages under the same key the reply will carry. It runs even when
     * offline, in which case no request exists and the copy stays pending.
     */
    private void addPendingMessage(String message) {
        //create pending chat message
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("message", message);
        if (currentUser != null && currentUser.isValid()) {
            messageMap.put("fromUserId", currentUser.getUserId());
        }
        messageMap.put("toUserId", toUserId);
        if (toUserDeviceType != null) {
            messageMap.put("toUserDeviceType", toUserDeviceType);
        } else {
            // Falls back to "android" until applyChatDetails has supplied the other user's device
            // type.
            messageMap.put("toUserDeviceType", "android");
        }
        messageMap.put("updateAt", StaticUtils.formatDate(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        messageMap.put("clientKey", sendTimestamp);
        messageMap.put("pending", Boolean.TRUE);
        ChatRealmManager.getInstance().saveChat(messageMap, new CacheCallback() {
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onSuccess() {
                // Redraws after the save completes so the new pending message appears.
                chatAdapter.notifyDataSetChanged();
            }
        });
        pendingMessages.put(String.valueOf(sendTimestamp), messageMap);
        messageEditText.setText("");
        isMessageSent = true;
    }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case R.id.action_call:
        onCallMenuClicked();
        break;
      case android.R.id.home:
        finishWithResult();
        break;
      default:
        break;
    }

    return super.onOptionsItemSelected(item);
  }

    private void logChatScreenOpened() {
        Map<String, Object> extraData = new HashMap<>();
        extraData.put("toUserId", toUserId);
        if (origin != null) {
            extraData.put("origin", origin);
        }
        Analytics.getInstance().logEvent("Chat Message Screen Opened", extraData);
    }

    /**
     * The text is trimmed and must be non-empty and match no blocked pattern. The request is
     * queued only when online and toUserId is known, and the pending copy is added after it in
     * every case. sendTimestamp is captured into the callback by sendCallbackFor, so each reply
     * keeps its own key.
     */
    private void sendMessage() {
        String message = messageEditText.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            StaticUtils.showToast("Enter a message");
            return;
        }
        //check if message is blocked
        if (isBlockedMessage(message)) {
            showBlockedWarning(ChatConfigUtil.getInstance().getBlockRegexErrorMessage());
            return;
        }
        sendTimestamp = new Date().getTime();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (message != null && toUserId != null) {
                RequestManager.enqueue(ChatRequest.forSendMessage(currentUserId, currentUserFirstName, currentUserLastName, currentUserPhotoFileName, toUserId, toUserDeviceType, message, messageType, sendTimestamp, CachePolicy.IGNORE_CACHE, sendCallbackFor(sendTimestamp)));
            } else {
                StaticUtils.showToast("Unable to send Message");
            }
        }
        addPendingMessage(message);
    }

    private void openOtherUserProfile() {

              Intent userDetailsIntent = new Intent(activity, OtherUserProfileActivity.class);
        userDetailsIntent.putExtra("otherUserId", otherUserId);
        // Opens the other user's profile with request code 650.
        startActivityForResult(userDetailsIntent, 650);
    }

    /**
     * Every configured pattern is compiled on each call and searched anywhere in the text, so a
     * pattern "abc" blocks "xxabcxx". An empty pattern list never blocks.
     */
    private Boolean isBlockedMessage(String message) {
        List<String> blockedPatterns = ChatConfigUtil.getInstance().getChatBlockedRegex();
        for (String patternString : blockedPatterns) {
            Pattern pattern = Pattern.compile(patternString);
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                //matched
                return true;
            }
        }
        return false;
    }

    /**
     * A modal notice with only the OK button that cannot be dismissed by back or an outside tap;
     * any button click closes it. Each time it is shown, the event is tracked.
     */
    private void showBlockedWarning(String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick(int resId, ConfirmDialog dialog) {
                if (resId == R.id.dialog_ok_btn) {
                    dialog.dismiss();
                }
                dialog.cancel();
            }
        });
        confirmDialog.setTitleText("Warning!!");
        confirmDialog.setMessageText(message);
        confirmDialog.setPositiveButtonText("OKAY");
        confirmDialog.hideCancelButton();
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        Analytics.getInstance().trackEvent("Chat_Block_Popup", null);
    }

    @Override
    public void onBackPressed() {
        // Routes back through the same cleanup as the up button instead of the default finish.
        finishWithResult();

    }

    @AddTrace(name = "Chat_onCreate")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_messages);
        // activity must be set before initScreen, because the fetch, send and error paths use it.
        activity = this;
        initScreen();
    }

    /**
     * Refreshes the list for any "localPendingChat" broadcast unless its payload names a different
     * recent chat, compared ignoring case. Missing or unparsable data, a missing id, or an unknown
     * own recentChatId all lead to a refresh, so this screen's own broadcast, which has no extras,
     * refreshes it too.
     */
    public class LocalChatBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("localPendingChat")) {
                String messageString = intent.getStringExtra("notificationData");
                if (messageString != null) {
                    Map<String, Object> messageMap = new Gson().fromJson(messageString, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (messageMap != null) {
                        String chatId = (String) messageMap.get("recentChatId");
                        if (chatId != null) {
                            if (recentChatId != null) {
                                if (!chatId.equalsIgnoreCase(recentChatId)) {
                                    return;
                                }
                            }
                        }
                    }
                }
                //only if chats related to chatActivity is broadcasted then
                refreshChatListView();
            }
        }
    }

    /**
     * Redraws the whole list and, when it has more than one item, scrolls to position 0; any
     * exception, such as a missing adapter, is only logged.
     */
    private void refreshChatListView() {
        try {
            chatAdapter.notifyDataSetChanged();
            if (chatAdapter.getItemCount() > 1)
                recyclerView.getLayoutManager().scrollToPosition(0);
        } catch (Exception ex) {
            Logger3.d(logTag, "Unable to save list of ChatMessage");
        }
    }

    /**
     * Removes this chat's id from the session's set of recent chat ids and writes the set back.
     */
    private void removeRecentChatId() {
        Set<String> currentRecentSet = SessionManager.getInstance().getRecentChatIds();
        if (currentRecentSet != null) {
            currentRecentSet.remove(recentChatId);
            SessionManager.getInstance().setRecentChatIds(currentRecentSet);
        }
    }

    /**
     * Builds a round drawable of the initials and passes it twice to the image loader along with
     * the thumbnail URL.
     */
    private void loadProfileImage(String initialLetters, String thumbnailUrl) {
        AvatarBuilder avatarBuilder = AvatarBuilder.builder()
                .beginConfig()
                .textColor(NetworkUtils.getColor(R.color.profile_name_initial))
                .bold()
                .endConfig()
                .buildRound(initialLetters, NetworkUtils.getColor(R.color.profile_pic_background));
        PicassoLoader.getInstance().loadWithDrawables(thumbnailUrl, avatarBuilder, avatarBuilder, profileImage);
    }

    /**
     * A valid profile sets otherUserId and, when the number is non-empty and the profile's own
     * hidden flag is false, the phone number and a visible call item. A null or invalid profile
     * hides the call item. The device type changes only when the profile supplies one.
     */
    private void applyChatDetails(UserProfile chatDetails) {
        if (chatDetails != null && chatDetails.isValid()) {
            otherUserId = chatDetails.getUserId();
            // This local shadows the field of the same name; it comes from the fetched profile,
            // not the intent.
            boolean hideContact = chatDetails.isContactHidden();
            String otherUserPhoneTemp = chatDetails.getPhoneNumber();
            if (otherUserPhoneTemp != null && !otherUserPhoneTemp.equalsIgnoreCase("")) {
                if (!hideContact) {
                    otherUserPhone = otherUserPhoneTemp;
                    if (callMenuItem != null) {
                        callMenuItem.setVisible(true);
                    }
                }
            }
            String deviceType = chatDetails.getDeviceType();
            if (deviceType != null) {
                toUserDeviceType = deviceType;
            }
        } else {
            if (callMenuItem != null) {
                callMenuItem.setVisible(false);
            }
        }
    }

    @Override
    protected void onStop() {
        isActivityVisible = false;
        SessionManager.getInstance().setChatScreenVisible(isActivityVisible);
        // finishWithResult runs these same steps, and onStop follows finish, so leaving with back
        // or up runs them twice.
        saveRecentChat();
        removeRecentChatId();
        broadcastPendingChat();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActivityVisible = true;
        SessionManager.getInstance().setChatScreenVisible(isActivityVisible);
    }

    private void finishWithResult() {
        saveRecentChat();
        removeRecentChatId();
        broadcastPendingChat();
        Intent deleteIntent = new Intent();
        // Result code 451 with an empty intent is what the caller receives.
        setResult(451, deleteIntent);
        finish();
    }

    /**
     * The broadcast carries no extras, so every registered chat receiver, this screen's included,
     * refreshes its list.
     */
    private void broadcastPendingChat() {
        Intent localIntent = new Intent();
        localIntent.setAction("localPendingChat");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(localIntent);
    }
}
