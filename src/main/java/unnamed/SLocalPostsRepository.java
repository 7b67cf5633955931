package unnamed;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The sLocal calls on the app's server: the communities the user can post to, a new post, the
 * user's own posts and the user's notifications.
 */
public final class SLocalPostsRepository {

    private SLocalPostsRepository() {
    }

    public static void fetchCommunities(ResponseCallbacks.Listener<JsonObject> callback) {
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.GET, "/slocal/communities", null, CacheMode.NETWORK_ONLY, callback));
    }

    /** Posts the text to the community; the answer's "result" is the stored post. */
    public static void createPost(String text, CommunityModel community, ResponseCallbacks.Listener<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("text", text);
        params.put("communityId", community.getId());
        params.put("communityName", community.getName());
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.POST, "/slocal/posts", params, CacheMode.NETWORK_ONLY, callback));
    }

    public static void fetchMyPosts(ResponseCallbacks.Listener<JsonObject> callback) {
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.GET, "/slocal/posts/mine", null, CacheMode.NETWORK_ONLY, callback));
    }

    /** The user's sLocal notifications: posts that others wrote in the user's communities. */
    public static void fetchNotifications(ResponseCallbacks.Listener<JsonObject> callback) {
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.GET, "/slocal/notifications", null, CacheMode.NETWORK_ONLY, callback));
    }
}
