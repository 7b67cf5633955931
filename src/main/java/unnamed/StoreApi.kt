package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * sMart store JSON (form configs, listings metadata) fetched by its path or full URL.
 */
interface StoreApi {
    @GET
    suspend fun fetchJson(@Url extension: String): Response<Map<String, Any>>
}
