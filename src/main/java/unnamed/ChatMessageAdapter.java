/*
 * Shows chat messages from a Realm result set in a RecyclerView, picking one of two row layouts by
 * whether the sender id equals the current user's id. getItemViewType decides the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the message at that
 * position to the holder's bind. bind fills the text, a timestamp with a read or sent glyph for
 * own messages, and a button for trip-tracking messages. Timestamps pass through the static
 * formatTimestamp, which compares against the static today string that only the constructor sets.
 * Clicking the button extracts a trip id and rider list and passes them to handleTripData.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.application.MainApplication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private RealmResults<ChatMessage> messages;
    private String currentUserId;
    /**
     * View type returned for messages sent by currentUserId; any other type, including the default
     * from the superclass, inflates the other-user layout.
     */
    private int viewTypeSelf = 100;
    /**
     * Tag that marks the message button as a trip-tracking button; onClick compares the view's tag
     * against it, which works as Integer equality after autoboxing.
     */
    private int buttonTag = 1001;
    /**
     * Static and shared by every adapter instance, so each new adapter resets it to the current
     * date in the form "dd-MM-yyyy".
     */
    private static String today;

    public ChatMessageAdapter(Context context, RealmResults<ChatMessage> messages, String currentUserId) {
        this.context = context;
        this.messages = messages;
        this.currentUserId = currentUserId;
        // The full date is kept, so only a message from this very day counts as today.
        today = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
    }

    @Override
    public int getItemCount() {
        // A null result set is shown as an empty list, so no rows are requested for binding.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (messages != null) {
            ChatMessage chatMessage = messages.get(position);
            if (chatMessage != null) {
                String fromUserId = chatMessage.getFromUserId();
                // The comparison is case-sensitive, and a message with a null sender always falls
                // to the default type.
                if (fromUserId != null && fromUserId.equals(currentUserId)) {
                    return viewTypeSelf;
                }
            }
        }
        // Falls back to the base adapter's view type, which by default is 0 and so differs from
        // viewTypeSelf.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ChatMessageViewHolder for every view
        // type.
        ChatMessageViewHolder chatMessageViewHolder = (ChatMessageViewHolder)holder;
        if (messages != null) {
            ChatMessage message = messages.get(position);
            chatMessageViewHolder.bind(message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        if (viewType == viewTypeSelf) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_self_v2, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_other_v2, parent, false);
        }

        return new ChatMessageViewHolder(view);
    }

    @Instrumented
    public class ChatMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView messageView;
        TextView timestampView;
        RelativeLayout buttonContainerView;
        Button messageButton;

        ChatMessage message;
        Map<String, Object> payload;

        public ChatMessageViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused across binds; the click listener is
            // set here, so it stays attached when the row is recycled.
            messageView = (TextView)itemView.findViewById(R.id.message);
            timestampView = (TextView)itemView.findViewById(R.id.timestamp);
            buttonContainerView = (RelativeLayout)itemView.findViewById(R.id.buttonContainer);

            messageButton = (Button)itemView.findViewById(R.id.messageButton);
            messageButton.setOnClickListener(this);
            setIconFont();
        }

        /**
         * Loads the icon font from assets each time a holder is created and applies it to the
         * whole timestamp view, so both the time digits and the appended tick glyphs are drawn
         * with it.
         */
        private void setIconFont() {

            Context context = MainApplication.getAppContext();
            Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
            timestampView.setTypeface(iconFont);
        }

        public void bind(ChatMessage message) {
            this.message = message;
            String messageText = message.getMessage();
            // A null text clears the previous message's text on a recycled view.
            if (messageText != null) {
                messageView.setText(messageText);
            } else {
                messageView.setText("");
            }

            Date timestamp = message.getCreatedAt();
            if (timestamp != null) {

                // formatTimestamp parses its input with the pattern dd-MM-yyyy HH:mm:ss, so a
                // string from formatDateTimeStamp in any other shape ends up as an empty label.
                String messageTimeStamp = StaticUtils.formatDateTimeStamp(timestamp);
                String formattedTimeStamp = formatTimestamp(messageTimeStamp);

                // Set first so messages from other users keep only the time; for own messages it
                // is overwritten below with a glyph appended.
                timestampView.setText(formattedTimeStamp);

                String fromUserId = message.getFromUserId();
                if (fromUserId != null && fromUserId.equals(currentUserId)) {
                    // glyphs of the icon font shown after the time of own messages
                    char c = (char) 0xe94e;
                    String timeTick = String.valueOf(c);

                    char sentTick = (char) 0xe926;
                    String timeSentTick = String.valueOf(sentTick);
                    // Read messages get the timeTick glyph and others the timeSentTick glyph, each
                    // after one space, for example "02:07 PM", a space, then the glyph.
                    if (message.isRead()) {
                        String timestampText = formattedTimeStamp + " "+ timeTick;
                        timestampView.setText(timestampText);
                    } else {
                        String timestampText = formattedTimeStamp + " "+ timeSentTick;
                        timestampView.setText(timestampText);
                    }
                }

            } else {
                timestampView.setText("");
            }

            String messageType = message.getMessageType();
            // Matching is case-insensitive; the else branch hides the button again on recycled
            // rows that earlier showed a trip-tracking message.
            if (messageType != null && messageType.equalsIgnoreCase("USER_TRIP_TRACKING")) {
                buttonContainerView.setVisibility(View.VISIBLE);
                messageButton.setText("Click here for corider location");
                messageButton.setTag(buttonTag);

            } else {
                buttonContainerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The tag check passes only after bind has tagged the button for a trip-tracking
            // message.
            if (v.getId() == R.id.messageButton) {
                if (v.getTag().equals(buttonTag)) {
                    // A non-null payload map is read first; only without it is the bound message's
                    // own data string parsed as JSON.
                    if (payload != null) {

                        String tripId = null;
                        ArrayList<String> riderList = null;
                        try {
                            // A failed cast is caught, leaving tripId and riderList with whatever
                            // they held when it failed, and handleTripData is still called.
                            Map<String, Object> data = (Map<String, Object>) payload.get("data");
                            if (data != null) {
                                if (data.containsKey("tripId")) {
                                    tripId = (String) data.get("tripId");
                                }
                                if (data.containsKey("riderList")) {
                                    // The generic cast is unchecked, so the element types of the
                                    // list are not verified here.
                                    riderList = (ArrayList<String>) data.get("riderList");
                                }

                            }

                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        handleTripData(tripId, riderList);
                    } else {
                        // With no payload and no bound message the click does nothing.
                        if (message != null) {

                            String tripId = null;
                            ArrayList<String> riderList = null;

                            try {
                                String data = message.getData();
                                if (data != null) {

                                    // Gson turns nested JSON arrays in this map into ArrayList,
                                    // which lets the riderList cast succeed; a non-string tripId,
                                    // such as a number read as Double, throws ClassCastException
                                    // and is caught.
                                    java.lang.reflect.Type type = new TypeToken<Map<String, Object>>(){}.getType();
                                    Gson gson = new Gson();

                                    Map<String, Object> jsonData = GsonInstrumentation.fromJson(gson, data, type);

                                    if (jsonData != null) {
                                        if (jsonData.containsKey("tripId")) {
                                            tripId = (String) jsonData.get("tripId");
                                        }
                                        if (jsonData.containsKey("riderList")) {
                                            riderList = (ArrayList<String>) jsonData.get("riderList");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            handleTripData(tripId, riderList);
                        }
                    }

                }
            }
        }
    }

    /**
     * Receives the trip id and rider list from either click path; either one may be null.
     */
    private void handleTripData(String tripId, ArrayList<String> riderList) {
        // no action is taken for the trip tracking button
    }

    /**
     * Gives "hh:mm a" when the date matches today, and "dd LLL, hh:mm a" otherwise.
     * Unparseable input gives "".
     */
    public static String formatTimestamp(String resultStr) {

        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing; for example, day 32 of a month rolls into the next month.
        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = "";
        Date date = null;
        try {
            date = originalFormat.parse(resultStr);
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy");
            // Formatting with the day pattern drops the time, so the date can be compared as text
            // with today; a null today, before any adapter was built, never matches, so the long
            // form with day and month is used.
            String comparisonDate = dayFormat.format(date);

            // Formatters use the default locale and time zone. For example, 05-03-2024 14:07:00 on
            // 05-03-2024 gives "02:07 PM".
            SimpleDateFormat newFormat = (comparisonDate.equals(today)) ? new SimpleDateFormat("hh:mm a") : new SimpleDateFormat("dd LLL, hh:mm a");
            formattedDate = newFormat.format(date).toString();
        } catch (ParseException e) {
            // On a parse failure the empty string set before the try is returned.
            e.printStackTrace();
        }
        return formattedDate;
    }
}
