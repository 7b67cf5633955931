package unnamed

import retrofit2.Response
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * sMart store: JSON documents (form configs, metadata) by path or full URL, and the listings
 * (pages, search, post, edit, remove, photo upload).
 */
interface StoreApi {
    @GET
    suspend fun fetchJson(@Url extension: String): Response<Map<String, Any>>

    /** A page of listings for sale/rent ("smart/listings", or "smart/listings/search" with filters). */
    @GET
    suspend fun fetchListings(
        @Url path: String,
        @Query("offset") offset: Int,
        @QueryMap params: Map<String, String>
    ): Response<ListingsResponse>

    /** A page of the signed-in seller's own listings. */
    @GET("/smart/mylistings")
    suspend fun fetchMyListings(@Query("offset") offset: Int): Response<MyStoreListingResult>

    /** Deactivates a listing; the body carries its status and the seller's reason. */
    @POST("/smart/listings/{id}/remove")
    suspend fun removeListing(@Path("id") id: String, @Body listing: VehicleDetailsModel): Response<RemoveListingResult>

    /** Posts a new listing (the form's JSON). */
    @POST("/smart/listings")
    suspend fun postListing(@Body data: RequestBody): Response<PostVehicleResponse>

    /** Replaces the fields of one of the seller's listings. */
    @PUT("/smart/listings/{id}")
    suspend fun editListing(@Path("id") id: String, @Body data: RequestBody): Response<PostVehicleResponse>

    /** Uploads a photo (multipart field "file") for an imageable kind such as "listings". */
    @Multipart
    @POST("/smart/images/{imageable}")
    suspend fun uploadImage(
        @Path("imageable") imageable: String,
        @Query("id") id: String,
        @Part file: MultipartBody.Part
    ): Response<UploadImageResponse>
}
