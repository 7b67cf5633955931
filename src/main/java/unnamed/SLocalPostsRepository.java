package unnamed;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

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

    /**
     * Posts the text to the community, with the attached file when there is one (then as a
     * multipart form); the answer's "result" is the stored post.
     */
    public static void createPost(String text, CommunityModel community, File attachment, ResponseCallbacks.Listener<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("text", text);
        params.put("communityId", community.getId());
        params.put("communityName", community.getName());
        if (attachment == null) {
            RequestManager.add(ApiRequest.toBaseUrl(Request.Method.POST, "/slocal/posts", params, CacheMode.NETWORK_ONLY, callback));
            return;
        }
        try {
            RequestManager.add(withAttachment(params, attachment, callback));
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    /** The post as a multipart form: its fields, and the file as "attachment". */
    private static ApiRequest withAttachment(Map<String, Object> params, File attachment, ResponseCallbacks.Listener<JsonObject> callback) throws IOException {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        MultipartBody body = form.addFormDataPart("attachment", attachment.getName(), RequestBody.create(attachment, null)).build();
        Buffer content = new Buffer();
        body.writeTo(content);
        byte[] bytes = content.readByteArray();
        return new ApiRequest(Request.Method.POST, AppConfig3.getInstance().url("slocal/posts"), params, CacheMode.NETWORK_ONLY.toCachePolicy(), callback) {
            @Override
            public String getBodyContentType() {
                return body.contentType().toString();
            }

            @Override
            public byte[] getBody() {
                return bytes;
            }
        };
    }

    public static void fetchMyPosts(ResponseCallbacks.Listener<JsonObject> callback) {
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.GET, "/slocal/posts/mine", null, CacheMode.NETWORK_ONLY, callback));
    }

    /** The user's sLocal notifications: posts that others wrote in the user's communities. */
    public static void fetchNotifications(ResponseCallbacks.Listener<JsonObject> callback) {
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.GET, "/slocal/notifications", null, CacheMode.NETWORK_ONLY, callback));
    }
}
