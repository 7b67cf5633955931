/*
 * Builds Volley POST requests for the chat endpoints. Each static factory fills a map with only
 * the supplied values, serializes it with Gson into the private body string, and targets a path
 * under the configured base URL. getBody then sends that string as UTF-8 bytes with a JSON content
 * type. parseNetworkResponse converts the reply through parseJsonObjectResponse and turns encoding
 * and JSON errors into ParseError. The body has to be set after construction, as every factory
 * does, because the constructor leaves it null and a null body sends no content.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

@Instrumented
public class ChatRequest<T> extends BaseRequest<T> {

    /**
     * JSON text written by the factories after construction; null means neither a body nor a
     * content type is sent.
     */
    private String body;

    public ChatRequest(java.lang.reflect.Type type, int method, String url, CachePolicy cachePolicy, ApiCalls.ResponseCallback<T> responseCallback) {
        super(type, method, url, cachePolicy, responseCallback);
    }

    /**
     * A skip or limit of 0 is left out, so zero cannot be sent explicitly; null ids and dates are
     * left out too, and dates go through StaticUtils.formatServerDate.
     */
    public static ChatRequest forChatMessages(int skip, int limit, String fromUserId, String toUserId, Date fromDate, Date toDate, CachePolicy cachePolicy, ApiCalls.ResponseCallback<JsonObject> callback) {

        String baseUrl = AppConfig3.getInstance().getBaseUrl();
        Map<String, Object> body = new HashMap<String, Object>();
       if (skip != 0) {
           body.put("skip", skip);
       }

        if (limit != 0) {
            body.put("limit", limit);
        }
        if (fromUserId != null) {
            body.put("fromUserId", fromUserId);
        }
        if (toUserId != null) {
            body.put("toUserId", toUserId);
        }
        if (fromDate != null) {
            body.put("fromDate", StaticUtils.formatServerDate(fromDate));
        }
        if (toDate != null) {
            body.put("toDate", StaticUtils.formatServerDate(toDate));
        }

        String url = baseUrl + "/api/v2/chat-messages/fetch";

        java.lang.reflect.Type type = new TypeToken<JsonObject>(){}.getType();
        // Each factory builds a raw ChatRequest, so its generic type is not checked against the
        // JsonObject callback.
        ChatRequest request = new ChatRequest(type, Request.Method.POST, url, cachePolicy, callback);
        Gson gson = new Gson();
        String jsonBody = GsonInstrumentation.toJson(gson, body);
        // The private field is reachable because the factory is inside the class; it must be set
        // here, since getBody reads it when the request is sent.
        request.body = jsonBody;
        return request;
    }

    public static ChatRequest forRecentChats(Date fromDate, CachePolicy cachePolicy, ApiCalls.ResponseCallback<JsonObject> callback) {

        String baseUrl = AppConfig3.getInstance().getBaseUrl();
        Map<String, Object> body = new HashMap<>();
        // Paging is added only when the stored profile's alias matches the session user id,
        // ignoring case; the first 300 chats are then requested with skip 0.
        int limit = 300;
        UserProfile profile = UserInformationHelper.getInstance().getCurrentUser();
        // A profile with a null alias gets no paging, as it cannot match the session user.
        if (profile != null && profile.getUserIdAlias() != null && profile.getUserIdAlias().equalsIgnoreCase(UserSession.getInstance().getUserId())) {
            body.put("skip", 0);
            body.put("limit", limit);
        }
        if (profile != null) {
            // userId is put whenever a profile exists, even when its alias is null.
            body.put("userId", profile.getUserIdAlias());
        }

        if (fromDate != null) {
            String fromDataString = StaticUtils.formatServerDate(fromDate);
            Logger3.log("ChatMessagesRequest", "Recent Chat Request called from : " + fromDataString);
            body.put("fromDate", fromDataString);
        }

        String url = baseUrl + "/api/v2/get-user-recent-chat-list";

        java.lang.reflect.Type type = new TypeToken<JsonObject>(){}.getType();
        ChatRequest request = new ChatRequest(type, Request.Method.POST, url, cachePolicy, callback);
        Gson gson = new Gson();
        String jsonBody = GsonInstrumentation.toJson(gson, body);
        request.body = jsonBody;
        return request;
    }

    /**
     * Only non-null arguments are put, except deviceType, which is always present.
     */
    public static ChatRequest forSendMessage(String fromUserId, String firstName, String lastName, String imageName, String toUserId, String deviceType, String message, String messageType, long clientKey, CachePolicy cachePolicy, ApiCalls.ResponseCallback<JsonObject> callback) {

        String baseUrl = AppConfig3.getInstance().getBaseUrl();
        Map<String, Object> body = new HashMap<String, Object>();
        if (fromUserId != null) {
            body.put("fromUserId", fromUserId);
        }
        if (firstName != null) {
            body.put("firstName", firstName);
        }

        if (lastName != null) {
            body.put("lastName", lastName);
        }

        if (imageName != null) {
            body.put("imageName", imageName);
        }

        if (toUserId != null) {
            body.put("toUserId", toUserId);
        }
        if (deviceType != null) {
            body.put("deviceType", deviceType);
        } else {
            // without a given device type, android is sent
            body.put("deviceType", "android");
        }

        if (message != null) {
            body.put("message", message);
        }
        if (messageType != null) {
            body.put("messageType", messageType);
        }

        // A clientKey of 0 means none and is omitted; any other value is sent as its decimal
        // string, so 42 becomes "42".
        if (clientKey != 0) {
            String clientKeyString = String.valueOf(clientKey);
            body.put("clientKey", clientKeyString);
        }

        String url = baseUrl + "/api/v2/chat-messages/send";

        java.lang.reflect.Type type = new TypeToken<JsonObject>(){}.getType();
        ChatRequest request = new ChatRequest(type, Request.Method.POST, url, cachePolicy, callback);
        Gson gson = new Gson();
        String jsonBody = GsonInstrumentation.toJson(gson, body);
        request.body = jsonBody;
        return request;
    }

    /**
     * The sender id, names and image come from the current profile rather than from arguments;
     * with no profile, only pendingChats is sent, if it is given.
     */
    public static ChatRequest forPendingChats(List<Map<String,Object>> pendingChats, CachePolicy cachePolicy, ApiCalls.ResponseCallback<JsonObject> callback) {

        String baseUrl = AppConfig3.getInstance().getBaseUrl();
        Map<String, Object> body = new HashMap<>();
        if (pendingChats != null) {
            body.put("pendingChats", pendingChats);
        }

        UserProfile profile = UserInformationHelper.getInstance().getCurrentUser();
        if (profile != null) {

            String fromUserId = profile.getUserIdAlias();
            if (fromUserId != null) {
                body.put("fromUserId", fromUserId);
            }
            String firstName = profile.getFirstNameAlias();
            if (firstName != null) {
                body.put("firstName", firstName);
            }

            String lastName = profile.getLastNameAlias();
            if (lastName != null) {
                body.put("lastName", lastName);
            }

            String imageName = profile.getImageFileAlias();
            if (imageName != null) {
                try {
                    // Only the last path segment is kept: a path of /images/users/pic.jpg splits
                    // into "", images, users and pic.jpg, giving pic.jpg. Because split drops
                    // trailing empty strings, /images/ gives images.
                    URI uri = new URI(imageName);
                    String path = uri.getPath();
                    String[] components = path.split("/");
                    imageName = components[(components.length - 1)];
                    if (imageName != null) {
                        body.put("imageName", imageName);
                    }

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        String url = baseUrl + "/api/v2/chat-messages/sendPendingChats";

        java.lang.reflect.Type type = new TypeToken<JsonObject>(){}.getType();
        ChatRequest request = new ChatRequest(type, Request.Method.POST, url, cachePolicy, callback);
        Gson gson = new Gson();
        String jsonBody = GsonInstrumentation.toJson(gson, body);
        request.body = jsonBody;
        return request;
    }

    /**
     * Returns the raw POST or PUT body to be sent.
     *
     * @throws AuthFailureError in the event of auth failure
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // Encodes with the charset "utf-8", which matches the charset named in
            // getBodyContentType.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }

    /**
     * Returns the content type of the POST or PUT body.
     */
    @Override
    public String getBodyContentType() {
        // The content type is reported only when a body exists, in step with getBody.
        return body != null ? "application/json; charset=utf-8" : null;
    }


    @Override
    protected Map getParams() {
        // Adds no form parameters of its own, since the JSON body carries the data.
        return super.getParams();
    }


    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The cast to T is unchecked; the parsed object is delivered together with cache entry
            // data parsed from the response headers.
            T json = (T) parseJsonObjectResponse(response);
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
