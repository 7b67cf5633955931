package unnamed;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

import com.squareup.picasso.Picasso;

/**
 * One inbox row: the message, how long ago it came, its thumbnail and a mark while it is unread.
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder {
    private final ImageView thumbnail;
    private final TextView message;
    private final TextView time;
    private final View unreadMark;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.inboxThumbnail);
        message = itemView.findViewById(R.id.inboxMessage);
        time = itemView.findViewById(R.id.inboxTime);
        unreadMark = itemView.findViewById(R.id.inboxUnreadMark);
    }

    public void bind(InboxMessage item) {
        message.setText(item.readMessageDescription());
        long createdAt = item.getCreatedAtMillis();
        time.setText(createdAt > 0 ? DateUtils.getRelativeTimeSpanString(createdAt) : "");
        unreadMark.setVisibility(item.realmGet$viewed() ? View.INVISIBLE : View.VISIBLE);
        String image = item.getThumbnailImage();
        if (TextUtils.isEmpty(image)) {
            thumbnail.setImageResource(R.drawable.ic_tab_placeholder);
        } else {
            Picasso.get().load(image).placeholder(R.drawable.ic_tab_placeholder).into(thumbnail);
        }
    }
}
