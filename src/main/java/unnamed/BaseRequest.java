/*
 * Base for the app's Volley requests that adds timing, logging and error translation around
 * GsonRequest. logRequestStart stamps a start time and a request id, which getRequestHeaders sends
 * and which the parse and error paths read to log client duration against the server's reported
 * executionTimeInMS. Response bytes go through decodeResponseBody, which unzips gzip bodies or
 * applies the header charset, before Gson parses them. Failed requests are logged, broadcast by
 * status code, and either start a user-info check on 403 or reach the callback with a readable
 * message. buildErrorResponse turns a JSON error body into an ApiError.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import co.soldario.application.MainApplication;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@Instrumented
public abstract class BaseRequest<T> extends GsonRequest<T> {

    /**
     * Kept for log lines; holds the constructor's url argument unchanged.
     */
    private final String url;
    /**
     * Set in logRequestStart; the parse methods and onErrorResponse subtract it from the current
     * time, so a missing start yields a duration measured from zero.
     */
    private long startTime;
    private long endTime;
    /**
     * Built from startTime in logRequestStart and null before that; it goes into the headers and
     * into every request log line.
     */
    private String requestId;
    private String authToken;

    public BaseRequest(Type clazz, int method, String url, CachePolicy cachePolicy, ApiCalls.ResponseCallback<T> responseCallback) {
        super(clazz, method, url, cachePolicy, responseCallback);
        this.url = url;
    }

    /**
     * Reads a JSON error body of the form {"status": n, "error": ...}. When the body carries an
     * error object, it returns that object mapped to an ApiError. Otherwise it returns a new
     * ApiError with the status as its code. Any parse or cast failure is logged, and the default
     * path runs.
     */
    public static ApiError buildErrorResponse(JsonObject json, String errorMessage) {
        // A null or empty message falls back to the generic text, and that text survives unless
        // the body supplies another.
        if (errorMessage == null || errorMessage.isEmpty())
            errorMessage = "Technical Error. Please try again later !!";
        int errorId = 0;
        if (json != null) {
            try {
                // Gson reads JSON numbers in an untyped map as Double, so status is taken through
                // Number and not Integer.
                Map<String, Object> map = GsonInstrumentation.fromJson(new Gson(), json.toString(), new TypeToken<Map<String, Object>>() {
                }.getType());
                if (null != map) {
                    Number status = (Number) map.get("status");
                    // An absent status or a status of 1 leaves code 0 and the given message. For
                    // example {"status":0,"error":"Bad"} gives code 0 with "Bad", and
                    // {"status":500,"error":"Bad"} gives code 500.
                    if (status != null && 1 != status.intValue()) {
                        errorId = status.intValue();
                        if (map.get("error") instanceof String) {
                            errorMessage = (String) map.get("error");
                        } else if (map.get("error") instanceof Map) {
                            Map errorMap = (Map) map.get("error");
                            if (null != errorMap) {
                                String errorJson = GsonInstrumentation.toJson(new Gson(), errorMap);
                                if (null != errorJson) {
                                    if (errorMap.containsKey("errorMessage") && errorMap.get("errorMessage") instanceof String && errorMap.get("errorMessage") != null) {
                                        errorMessage = (String) errorMap.get("errorMessage");
                                    }

                                    // Checked after errorMessage, so when both keys hold strings,
                                    // "message" wins.
                                    if (errorMap.containsKey("message") && errorMap.get("message") instanceof String && errorMap.get("message") != null) {
                                        errorMessage = (String) errorMap.get("message");
                                    }

                                    // In this branch the returned error's fields come from the
                                    // error map, not from status. Only the message is overwritten
                                    // with the one chosen above.
                                    ApiError apiError = GsonInstrumentation.fromJson(new Gson(), errorJson, ApiError.class);
                                    if (null != apiError) {
                                        apiError.setErrorMessage(errorMessage);
                                        return apiError;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here leaves errorId and errorMessage as far as they got, and the
                // fallback below uses them.
                e.printStackTrace();
                AppLogger.error("BaseRequest", Log.getStackTraceString(e));
            }
        }
        ApiError error = new ApiError();
        error.setErrorCode(errorId);
        error.setErrorMessage(errorMessage);
        return error;
    }
    
    /**
     * Network and queue time as seen by the client. For example, a 350 ms round trip with 120 ms
     * of server execution gives 230.
     */
    private static long computeLatency(long clientExecutionTime, long serverExecutionTime) {
        return clientExecutionTime - serverExecutionTime;
    }
    
    /**
     * Returns executionTimeInMS as text, or null when the body is empty, is not a JSON object, or
     * lacks the key.
     */
    private static String extractExecutionTime(String json) {
        if (json == null || TextUtils.isEmpty(json)) {
            return null;
        }
    
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("executionTimeInMS")) {
                // String.valueOf keeps the JSON form, so 120 becomes "120".
                return String.valueOf(jsonObject.get("executionTimeInMS"));
            }
        } catch (Throwable t) {
            Log.e("BaseRequest", "Could not parse malformed JSON: \"" + json + "\"");
        }
        return null;
    }

    /**
     * Maps a Volley error to a user-facing sentence, logs it, and returns it. The first matching
     * branch wins, checking the error type or its cause. The error must not be null, because
     * getCause is called on it.
     */
    private String getErrorMessage(VolleyError volleyError) {
        String errorMessage;
    
        if (volleyError instanceof TimeoutError || volleyError.getCause() instanceof SocketTimeoutException) {
            errorMessage = "Request timed out. Please try again later.";
        } else if (volleyError instanceof NoConnectionError || volleyError.getCause() instanceof ConnectException || volleyError.getCause() instanceof UnknownHostException) {
            errorMessage = "Could not establish a connection to the server. Please check your internet connection and try again.";
        } else if (volleyError instanceof AuthFailureError) {
            errorMessage = "Authentication failed. Please check your credentials and try again.";
        } else if (volleyError instanceof ServerError) {
            errorMessage = "Server error occurred. Please try again later.";
        } else if (volleyError instanceof NetworkError || volleyError.getCause() instanceof InterruptedIOException) {
            errorMessage = "The connection was interrupted. Please try again later.";
        } else if (volleyError instanceof ParseError) {
            errorMessage = "Response parsing error occurred. Please try again later.";
        } else if (volleyError.getCause() instanceof SSLPeerUnverifiedException) {
            errorMessage = "Secure connection could not be established. Please try again later.";
        } else if (volleyError.getCause() instanceof ProtocolException) {
            errorMessage = "Protocol error occurred. Please try again later.";
        } else {
            errorMessage = "An unexpected error occurred. Please try again later.";
        }
    
        AppLogger.error("BaseRequest", errorMessage + " : " + volleyError);
        return errorMessage;
    }


    /**
     * Returns the body as text, or null when any step throws, such as on a corrupt gzip stream or
     * missing headers. Both paths log the full decoded body.
     */
    private static String decodeResponseBody(NetworkResponse response) {
        StringBuilder sb = new StringBuilder();
        String decodedData = null;
        try {
            String contentEncodingHeader = response.headers.get("Content-Encoding");
            if (contentEncodingHeader != null && contentEncodingHeader.equalsIgnoreCase("gzip")) {
                // Chosen only for a Content-Encoding of gzip in any letter case. The unzipped
                // bytes are read with the platform default charset, not the header charset.
                try (GZIPInputStream stream = new GZIPInputStream(new ByteArrayInputStream(response.data));
                     InputStreamReader inputStreamReader = new InputStreamReader(stream);
                     BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 16384)) {
                    String bufferedStrChunk;

                    // readLine drops line terminators, and each line gets "\n" back. The result
                    // therefore always ends in a newline, and "\r\n" becomes "\n".
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        sb.append(bufferedStrChunk);
                        sb.append("\n");
                    }
                    decodedData = sb.toString();
                    AppLogger.info("BaseRequest", "GZip Response : " + decodedData);
                }
            } else {
                decodedData = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                AppLogger.info("BaseRequest", "Header Response : " + decodedData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("BaseRequest", Log.getStackTraceString(e));
        }
        return decodedData;
    }

    /**
     * Writes one line per finished request: the status label, the server and client times, latency
     * from computeLatency, network type and method.
     */
    private void logRequestDetails(String status, String requestId, String url, String responseData, long serverTime, long clientTime) {
        String networkType = NetworkUtils.getNetworkType(MainApplication.getAppContext());
        long latency = computeLatency(clientTime, serverTime);
        AppLogger.info("BaseRequest", "Request Id : " + requestId + " : Response URL : " + url + " : " + status + " : serverExecutionTime-" + serverTime +
                "ms : clientExecutionTime-" + clientTime + "ms : Latency-" + latency + "ms"
                + " : Network Type : " + networkType + "  Network Method : " + getNetworkMethod());
    }

    /**
     * Public entry to decodeResponseBody, and null when decoding fails.
     */
    public static String getResponseString(NetworkResponse response) throws UnsupportedEncodingException {
        return decodeResponseBody(response);
    }

    /**
     * Decodes the body, measures the client duration since logRequestStart, and logs it only when
     * the body reports executionTimeInMS. It returns the body as a Gson JsonObject. For example, a
     * start at 1000, an end at 1350 and a server time of 120 log 350 ms client time and 230 ms
     * latency.
     */
    public JsonObject parseJsonObjectResponse(NetworkResponse response) throws UnsupportedEncodingException, JSONException {
        String decodedResponseData = getResponseString(response);
        long clientExecutionTime = new Date().getTime();
        endTime = clientExecutionTime;
        long duration = clientExecutionTime - startTime;
        String serverTimeString = extractExecutionTime(decodedResponseData);
        if (serverTimeString != null && !TextUtils.isEmpty(serverTimeString)) {
            long serverExecutionTime = Long.parseLong(serverTimeString);
            logRequestDetails("Success", requestId, url, decodedResponseData, serverExecutionTime, duration);
        }
        return GsonInstrumentation.fromJson(new Gson(), decodedResponseData, new TypeToken<JsonObject>() {
        }.getType());
    }

    /**
     * Like parseJsonObjectResponse, but parses into BookingResponse2 and always logs, taking the
     * server time from the parsed object.
     */
    public BookingResponse2 parseCustomResponse(NetworkResponse response) throws UnsupportedEncodingException {
        String decodedResponseData = getResponseString(response);
        BookingResponse2 baseResponse = GsonInstrumentation.fromJson(new Gson(), decodedResponseData, BookingResponse2.class);
        long clientExecutionTime = new Date().getTime();
        endTime = clientExecutionTime;
        long duration = clientExecutionTime - startTime;
        long serverTime = baseResponse.getExecutionTimeInMS();
        logRequestDetails("Success", requestId, url, decodedResponseData, serverTime, duration);
        return baseResponse;
    }

    @Override
    public void logRequestStart(RequestExecutor.Task task) {
        startTime = new Date().getTime();
        requestId = StaticUtils.buildUniqueId(startTime);
        if (url != null) {
            AppLogger.info("BaseRequest", "URL : " + url + " : Request Id : " + requestId);
        }
        boolean hasNetworkConnection = NetworkUtils.isNetworkAvailable(MainApplication.getAppContext());
        String networkType = NetworkUtils.getNetworkType(MainApplication.getAppContext());
        String appState = StaticUtils.getAppProcessState(MainApplication.getAppContext());
        AppLogger.info("BaseRequest", "Network Status : " + hasNetworkConnection
                + " : Network Type : " + networkType
                + " : AppState : " + appState);
        super.logRequestStart(task);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long errorTime = new Date().getTime();
        long duration = errorTime - startTime;
        String logType = "Error";
        String responseData = "";
        long serverTime = 0;

        if (null != error && null != error.networkResponse) {
            // With a server reply, the status code stands in as the logged response data, and the
            // server time stays 0. Latency then equals the full duration.
            responseData = error.networkResponse.statusCode + "";
            logRequestDetails(logType, requestId, url, responseData, serverTime, duration);
            AppLogger.info("BaseRequest", "Response URL : " + url + " Status Code : " + error.networkResponse.statusCode);

            // Local broadcast on action "errorStatusCode", with the HTTP code in "status_code",
            // for any receivers registered in the app.
            Intent intent = new Intent("errorStatusCode");
            intent.putExtra("status_code", error.networkResponse.statusCode);
            LocalBroadcastManager.getInstance(MainApplication.getAppContext()).sendBroadcast(intent);
        } else {
            logRequestDetails(logType, requestId, url, responseData, serverTime, duration);
        }

        if (null != error) {
            NetworkResponse errorResponse = error.networkResponse;
            if (null != errorResponse) {
                String responseString = decodeResponseBody(errorResponse);
                if (null != responseString) {
                    AppLogger.info("BaseRequest", "Error Response : " + responseString);
                }
            }
        }

        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            new LogoutManagerHelper().requestUserInfo();
        } else {
            // Wraps the original error as the cause, so listeners get the readable message and can
            // still reach the Volley error.
            super.onErrorResponse(new VolleyError(getErrorMessage(error), error));
        }
    }

    @Override
    protected Map<String, String> getRequestHeaders() {
        Map<String, String> params = super.getRequestHeaders();
        // putAll replaces any parent header with the same name.
        params.putAll(HeaderManager.getInstance().createHeaders(requestId, authToken));

        try {
            byte[] body = getRequestBody();
            String contentType = getRequestContentType();
            if (body != null && contentType != null) {
                // Multipart bodies are skipped, since they may hold binary parts that would not
                // read as UTF-8 text.
                if (!contentType.contains("multipart")) {
                    String requestIdBody = new String(body, StandardCharsets.UTF_8);
                    AppLogger.info("BaseRequest", "Body : " + requestIdBody);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("BaseRequest", Log.getStackTraceString(e));
        }
        String headersJson = StaticUtils.toJson(params);
        AppLogger.info("BaseRequest", "Header : " + headersJson);
        return params;
    }

}
