package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.soldario.application.MainApplication;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads the banners of one banner slot (<baseUrl>/api/banners?contentId=...) and posts the
 * BannerResponse; a failed load posts a response with an error, so the slot hides.
 */
public class BannerRepository {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final MutableLiveData<BannerResponse> response = new MutableLiveData<>();

    public LiveData<BannerResponse> getResponse() {
        return response;
    }

    public void request(String contentId) {
        HttpUrl base = HttpUrl.parse(AppConfig3.getInstance().url("api/banners"));
        if (base == null || contentId == null) {
            postError("no banner url");
            return;
        }
        HttpUrl url = base.newBuilder().addQueryParameter("contentId", contentId).build();
        Request.Builder builder = new Request.Builder().url(url);
        Map<String, String> headers = new RequestHeaderBuilder(MainApplication.getAppContext()).buildHeaders(null, null);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.logError("BannerRepository", e);
                postError(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response httpResponse) {
                BannerResponse banners = null;
                try (ResponseBody body = httpResponse.body()) {
                    if (httpResponse.isSuccessful() && body != null) {
                        banners = new Gson().fromJson(body.string(), BannerResponse.class);
                    }
                } catch (Exception e) {
                    Logger.logError("BannerRepository", e);
                }
                if (banners == null || banners.getBanners() == null) {
                    postError("banners not loaded (" + httpResponse.code() + ")");
                } else {
                    response.postValue(banners);
                }
            }
        });
    }

    private void postError(String message) {
        BannerResponse failed = new BannerResponse();
        ApiError error = new ApiError();
        error.setErrorMessage(message);
        failed.setError(error);
        response.postValue(failed);
    }
}
