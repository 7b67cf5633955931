package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Uploads a profile photo in two sizes (thumbnail "imageFile" and full "fullImage") to the core
 * server. The callback gets a profile holding only the two stored image URLs, which the caller
 * then saves on the user.
 */
public class UserImageUploader {

    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Retrofit API of the photo upload. */
    interface ImageApi {
        @Multipart
        @POST("/user/images")
        Call<JsonObject> upload(@Part MultipartBody.Part imageFile, @Part MultipartBody.Part fullImage);
    }

    private final ImageApi imageApi;

    public UserImageUploader(Context context) {
        imageApi = ApiRetrofitFactory.provide(OkHttpClientFactory.provide(new NetworkInterceptor(context)))
                .create(ImageApi.class);
    }

    public void uploadImages(byte[] image, byte[] fullImage, final ImageUploadCallback callback) {
        imageApi.upload(part("imageFile", image), part("fullImage", fullImage)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                JsonElement result = body == null ? null : body.get("result");
                // Retrofit hands the answer over on its own thread off a device, so it is posted.
                if (response.isSuccessful() && result != null && result.isJsonObject()) {
                    MAIN.post(() -> callback.onComplete(new Gson().fromJson(result, UserProfile.class), null));
                } else {
                    MAIN.post(() -> callback.onComplete(null, new Exception("Unable to upload the photo. Please try again.")));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                MAIN.post(() -> callback.onComplete(null, new Exception(t.getMessage(), t)));
            }
        });
    }

    private static MultipartBody.Part part(String name, byte[] bytes) {
        return MultipartBody.Part.createFormData(name, name + ".jpg", RequestBody.create(JPEG, bytes));
    }
}
