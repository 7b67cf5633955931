package unnamed;

import android.os.Bundle;

import com.google.gson.JsonObject;

/**
 * The sLocal notifications: posts that others wrote in the user's communities, listed as the
 * posts list shows them, each with its community; a tap opens the post.
 */
public class NotificationFragment extends PostsFragment {

    public NotificationFragment() {
        Bundle arguments = new Bundle();
        arguments.putString("origin", "Notifications");
        setArguments(arguments);
    }

    @Override
    protected void fetchPosts(ResponseCallbacks.Listener<JsonObject> listener) {
        SLocalPostsRepository.fetchNotifications(listener);
    }
}
