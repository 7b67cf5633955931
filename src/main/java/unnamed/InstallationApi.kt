package unnamed

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit API of the "api" Retrofit instance (ComponentFactory): this installation's record.
 */
interface InstallationApi {

    /** Creates or updates the installation record; the answer is the record as saved. */
    @POST("/installation")
    suspend fun updateInstallation(@Body body: JsonObject): Response<JsonObject>
}
