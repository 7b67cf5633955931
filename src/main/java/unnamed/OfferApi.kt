package unnamed

import retrofit2.Response
import retrofit2.http.GET

/**
 * In-app offers on the "api" Retrofit instance (ComponentFactory): the offers currently running.
 */
interface OfferApi {
    @GET("/offers")
    suspend fun fetchOffers(): Response<List<Advertisement>>
}
