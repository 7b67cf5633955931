/*
 * Retrofit API that POSTs a request body to a full URL given per call, returning the response body
 * as a string-keyed map.
 */
package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ReportApi {
    @POST
    suspend fun postBody(
        @Url url: String,
        @Body requestBody: RequestBody
    ) : Response<Map<String, Any>>
}
