package co.soldario.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.utils.CircleImageView;

import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AvatarBuilder;
import unnamed.RecentChatRealmRepository;
import unnamed.Logger3;
import unnamed.NetworkUtils;
import unnamed.PicassoLoader;
import unnamed.RecentChat2;
import unnamed.StaticUtils;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;

/**
 * Binds stored recent chats, with an optional extra row at position 0 for the buddy chat.
 */
public class RecentChatAdapter extends RecyclerView.Adapter<RecentChatAdapter.RecentChatViewHolder> {

    private RealmResults<RecentChat2> recentChats;
    private String currentUserId;
    private Context context;
    /**
     * Static, so the latest adapter's creation day is used by every caller of formatTime, and it
     * is not updated if the app stays open past midnight.
     */
    private static String currentDay;
    private OnItemClickListener listener;
    private boolean showHeader;

    public RecentChatAdapter(Context context, RealmResults<RecentChat2> chats, OnItemClickListener listener) {
        this.context = context;
        this.recentChats = chats;
        this.listener = listener;

        UserProfile currentUser = UserInformationHelper.getInstance().getCurrentUser();
        if (currentUser != null) {
            currentUserId = currentUser.getUserIdAlias();
        }

        // The full date, "dd-MM-yyyy", so only a message from this very day counts as today.
        currentDay = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

    }


    public class RecentChatViewHolder extends RecyclerView.ViewHolder {

        public TextView userName;
        public TextView message;
        public TextView timestamp;
        public TextView notifyIcon;

        public CircleImageView profileImage;

        public RecentChatViewHolder(View view) {
            super(view);
            userName = (TextView) view.findViewById(R.id.chat_user_name);
            message = (TextView) view.findViewById(R.id.chat_message);
            timestamp = (TextView) view.findViewById(R.id.chat_timestamp);
            notifyIcon = (TextView) view.findViewById(R.id.chat_notify_icon);
            profileImage = (CircleImageView) view.findViewById(R.id.chat_user_profile_img);
        }
    }

    /**
     * Expects "dd-MM-yyyy HH:mm:ss". A message from the current day shows only the time, e.g.
     * "09:30 AM"; any other day shows the date too, e.g. "05 Mar, 09:30 AM". Returns "" when
     * parsing fails.
     */
    public static String formatTime(String chatTime) {
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedTime = "";

        try {
            Date d = format.parse(chatTime);
            SimpleDateFormat timeformat;
            String date = new SimpleDateFormat("dd-MM-yyyy").format(d);

            if (date.equals(currentDay)) {
                timeformat = new SimpleDateFormat("hh:mm a");



            } else {
                timeformat = new SimpleDateFormat("dd LLL, hh:mm a");
            }

            formattedTime = timeformat.format(d).toString();

        } catch (ParseException e) {
            e.printStackTrace();
            Logger3.logException("UserRecentChatAdapter", e);
        }
        return formattedTime;
    }

    @Override
    public int getItemCount() {
        if (recentChats != null) {
            // The header adds one row even when the buddy chat is null; that row is then bound as
            // GONE.
            return showHeader ? recentChats.size() + 1 : recentChats.size();
        } else {
            return 0;
        }
    }

    private void bindRecentChat(final RecentChatViewHolder holder, final RecentChat2 recentChat) {

        String userName = recentChat.getName();
        // Used when the name has fewer than two words.
        String initials = "XY";

        if (userName != null) {
            // Collapsing repeated spaces keeps empty strings out of the split, so charAt(0) is
            // safe on both parts.
            userName = userName.trim().replaceAll(" +", " ");
            String[] names = userName.split(" ");
            if (names != null && names.length >= 2) {
                initials = String.valueOf(names[0].charAt(0)) + String.valueOf(names[1].charAt(0));
            }
        }

        String profileImageUrl = recentChat.getImageUrl();

        holder.userName.setText(userName);

        String message = recentChat.getLastMessage();
        holder.message.setText(message);

        int unreadCount = recentChat.getUnreadCount();
        String notifyCountUserId = recentChat.getBadgeUserId();

        // The badge shows only when the unread count belongs to the current user; INVISIBLE keeps
        // the row layout from shifting.
        if (unreadCount > 0 && notifyCountUserId != null && notifyCountUserId.equals(currentUserId)) {
            holder.notifyIcon.setText(String.valueOf(unreadCount));
            holder.notifyIcon.setVisibility(View.VISIBLE);
        } else {
            holder.notifyIcon.setVisibility(View.INVISIBLE);
        }

        // set default profile image
        AvatarBuilder defaultProfileDrawable = AvatarBuilder.create().beginConfig().setTextColor(NetworkUtils.getColor(R.color.profile_name_initial)).applyDefaults().build().buildInitials(initials, NetworkUtils.getColor(R.color.profile_pic_background));
        PicassoLoader.getInstance().loadWithDrawables(profileImageUrl, defaultProfileDrawable, defaultProfileDrawable, holder.profileImage);

        Date lastMessageDate = recentChat.getLastMessageDate();
        if (lastMessageDate != null) {
            String timeStamp = StaticUtils.formatDateTimeStamp(lastMessageDate);
            timeStamp = formatTime(timeStamp);

            // formatTime returns "" and never null, so a parse failure clears nothing and the
            // holder may keep a recycled row's timestamp.
            if (timeStamp != null) {
                holder.timestamp.setText(timeStamp);
            }


        }

    }


    @Override
    public void onBindViewHolder(final RecentChatViewHolder holder, final int position) {

        if (recentChats != null) {
            RecentChat2 recentChat = null;
            if (showHeader) {
                if (position == 0) {
                    recentChat = RecentChatRealmRepository.getInstance().getBuddyChat();
                } else {
                    recentChat = recentChats.get(position - 1);
                }
            } else {
                recentChat = recentChats.get(position);
            }

            if (recentChat != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                bindRecentChat(holder, recentChat);

            } else {
                holder.itemView.setVisibility(View.GONE);
            }

            // Captures the bound position; clicks are resolved against the list as it stands when
            // the click happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public RecentChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_chat_list_row_v2, parent, false);

        return new RecentChatViewHolder(itemView);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
