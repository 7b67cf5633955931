/*
 * Uploads locally stored chat messages that are still pending, through a process-wide singleton.
 * sendPendingChats reads them from ChatRealmManager and converts each one into a request map. Runs
 * of more than 50 go out as consecutive batches of 50, each enqueued with RequestManager. When a
 * response reports status 1, that batch's ids are deleted locally and a "localPendingChat"
 * broadcast is sent. The sending and pendingBatches fields stop a second run from starting while
 * batches are still in flight.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import co.soldario.application.MainApplication;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.realm.RealmResults;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PendingChatSender {
    private Context context;
    /**
     * Set when a run starts; cleared once every batch callback has fired, when nothing was
     * pending, or when the run throws.
     */
    private boolean sending = false;
    /**
     * Counts enqueued batches whose callback has not yet run.
     */
    private int pendingBatches = 0;

    private PendingChatSender() {
        context = MainApplication.getAppContext();
    }

    private static PendingChatSender instance = new PendingChatSender();

    public static PendingChatSender getInstance() {
        return instance;
    }

    /**
     * Static and reset at the start of each run; it marks the start of the next batch.
     */
    private static int batchOffset = 0;

    /**
     * Keeps null ids so the result lines up index by index with buildMessageMaps, which keeps
     * every message; the batch sublists rely on that alignment.
     */
    private List<String> collectMessageIds(RealmResults<ChatMessage> pendingMessages) {
        List<String> ids = new ArrayList<>();
        for (ChatMessage chat : pendingMessages) {
            String messageId = chat.getMessageId();
            ids.add(messageId);
        }
        return ids;
    }

    private List<Map<String, Object>> buildMessageMaps(RealmResults<ChatMessage> pendingMessages) {
        List<Map<String, Object>> messages = new ArrayList<>();
        for (ChatMessage chat : pendingMessages) {
            Map<String, Object> message = new HashMap<>();
            message.put("toUserId", chat.getToUserId());
            message.put("toUserDeviceType", chat.getToUserDeviceType());
            message.put("message", chat.getMessage());
            message.put("messageType", chat.getMessageType());
            message.put("clientKey", chat.getClientKey());
            messages.add(message);
        }
        return messages;
    }

    private void sendBatch(List<Map<String, Object>> pendingMessages, List<String> pendingSourceClientKeys) {
        // Nulls are dropped from a copy, so the caller's aligned sublist stays intact and
        // deleteMessages gets only real ids.
        final List<String> pendingClientKeys = new ArrayList<>(pendingSourceClientKeys);
        pendingClientKeys.removeAll(Collections.singleton(null));
        // An empty batch enqueues nothing and leaves the counter unchanged.
        if (pendingMessages.size() > 0) {
            pendingBatches++;
            RequestManager.enqueue(ChatRequest.forPendingChats(pendingMessages, CachePolicy.IGNORE_CACHE, new ApiCalls.ResponseCallback<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) throws JSONException {
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<Map<String, Object>>() {
                        }.getType();
                        // Gson maps the JSON object to a map, so "status" arrives as a Number and
                        // is compared by its int value.
                        Map<String, Object> data = (Map<String, Object>) GsonInstrumentation.fromJson(gson, response.toString(), type);
                        if (data != null) {
                            Number statusValue = (Number) data.get("status");
                            if (statusValue != null && statusValue.intValue() == 1) {
                                // sent messages are removed from the local store
                                ChatRealmManager.getInstance().deleteMessages(pendingClientKeys, null);
                                Intent pendingChatIntent = new Intent();
                                broadcastIntent(pendingChatIntent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With several batches, the flag is cleared only once the last batch in flight
                    // has finished.
                    if (--PendingChatSender.this.pendingBatches <= 0) {
                        PendingChatSender.this.sending = false;
                    }
                }

                @Override
                public void onError(Exception error) {
                    // Failed batches also count down, so one error cannot leave sending stuck
                    // true.
                    if (--PendingChatSender.this.pendingBatches <= 0) {
                        PendingChatSender.this.sending = false;
                    }
                    error.printStackTrace();
                    Logger3.d("PendingChats", "Error while sending pending chats : " + error);
                    Analytics.getInstance().logException(error, "PendingChatHelper", "sendPendingChatMessages");
                }
            }));
        }
    }

    private void broadcastIntent(Intent intent) {
        intent.setAction("localPendingChat");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void sendPendingChats() {
        try {
            if (sending) {
                return;
            }
            sending = true;
            // Messages and ids are built from the same query result in the same order, so index i
            // in both lists refers to one message.
            batchOffset = 0;

            RealmResults<ChatMessage> pendingMessages = ChatRealmManager.getInstance().getPendingChats();
            List<Map<String, Object>> messages = buildMessageMaps(pendingMessages);
            List<String> pendingSourceClientKeys = collectMessageIds(pendingMessages);

            int totalSize = messages.size();
            // more than 50 messages are sent in batches of 50
            if (totalSize > 50) {
                while (batchOffset < totalSize) {
                    int batchLimit = batchOffset + 50;
                    if (batchLimit > totalSize) {
                        batchLimit = totalSize;
                    }
                    List<Map<String, Object>> pendingMessageBatch = messages.subList(batchOffset, batchLimit);
                    List<String> pendingSourceClientKeysBatch = pendingSourceClientKeys.subList(batchOffset, batchLimit);
                    if (pendingMessageBatch.size() == 0) {
                        break;
                    }
                    sendBatch(pendingMessageBatch, pendingSourceClientKeysBatch);
                    batchOffset = batchLimit;
                }
            } else {
                sendBatch(messages, pendingSourceClientKeys);
            }

            // With nothing pending, no request is enqueued and no callback would ever clear the
            // flag, so it is cleared here.
            if (totalSize == 0) {
                sending = false;
            }
        } catch (Exception e) {
            Analytics.getInstance().logException(e, "PendingChatHelper", "sendPendingChatMessages-Try-Catch");
            // Clears the flag so a later call can retry, even if some batches were already
            // enqueued before the exception.
            sending = false;
        }
    }
}
