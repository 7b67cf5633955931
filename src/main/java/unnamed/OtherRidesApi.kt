package unnamed

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API of the user's own rides on the "api" Retrofit (ComponentFactory): one tab of "my
 * rides" (upcoming, recurring, other), paged by start index and count.
 */
interface OtherRidesApi {
    @GET("/ride/list/{tab}")
    suspend fun getRides(
        @Path("tab") tab: String,
        @Query("startIndex") startIndex: Int?,
        @Query("count") count: Int?
    ): Response<JsonObject>
}
