package unnamed

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET

/**
 * In-app offers on the "api" Retrofit instance (ComponentFactory): the offers currently running.
 */
interface OfferApi {
    @GET("/offers")
    suspend fun fetchOffers(): Response<OffersResponse>
}

/** The app's answer envelope around the running offers ("result"). */
class OffersResponse(@SerializedName("result") val offers: List<Advertisement>?)
