package unnamed;

import android.location.Location;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acknowledges a push to the server: posts the push id and, when known, the current location to
 * the ack URL the push named. Failures are only logged.
 */
public class SendAckUseCase {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void execute(NotificationData notificationData, Location location) {
        if (notificationData == null || notificationData.getAckUrl() == null) {
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("pushId", notificationData.getPushId());
            body.put("receivedTime", notificationData.getReceivedTime());
            if (location != null) {
                body.put("latitude", location.getLatitude());
                body.put("longitude", location.getLongitude());
            }
            Request request = new Request.Builder()
                    .url(notificationData.getAckUrl())
                    .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                    .build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger3.logException("SendAckUseCase", e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        } catch (JSONException | IllegalArgumentException e) {
            Logger3.logException("SendAckUseCase", e);
        }
    }
}
