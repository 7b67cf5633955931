package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * sMeet matches on the "api" Retrofit instance (ComponentFactory): a page of the neighbours who
 * share the selected activity, and a change of a match's status.
 */
interface SMeetMatchesApi {
    @GET("/smeet/matches")
    suspend fun getMatches(
        @Query("userId") userId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("activity") activity: String,
    ): Response<SMeetMatchesResponse>

    @POST("/smeet/matches/status")
    suspend fun updateMatchStatus(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<MatchStatusResponse>
}
