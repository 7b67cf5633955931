package unnamed

import androidx.lifecycle.LiveData
import co.soldario.core.data.local.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.GET

/**
 * Locally stored data the screens read outside Realm: the work-email company list, kept in the
 * app's Room database and refreshed from the core server whenever it is read.
 */
class UserStore(private val localStorage: LocalStorage) {

    private val database: AppDatabase by lazy { AppDatabaseFactory.provide(localStorage) }

    fun getCompanyApi(): CompanyApi = CompanyApi(database.workEmailConfigDao(), localStorage)

    /** Retrofit API of the company list. */
    interface CompaniesService {
        @GET("/work-email/companies")
        suspend fun getCompanies(): Response<CompanyListResponse>
    }

    /** The company list for the work-email screen. */
    class CompanyApi(private val dao: WorkEmailConfigDao, private val localStorage: LocalStorage) {

        /** The stored list; a fresh one from the server replaces it when it arrives. */
        fun getCompanies(): LiveData<CompanyListResponse> {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val service = ApiRetrofitFactory.provide(
                        OkHttpClientFactory.provide(NetworkInterceptor(localStorage.getContext()))
                    ).create(CompaniesService::class.java)
                    val response = service.getCompanies()
                    val companies = response.body()?.result
                    if (response.isSuccessful && companies != null) {
                        dao.insert(CompanyListResponse(1, companies))
                    }
                } catch (e: Exception) {
                    Logger3.error("UserStore", "Company list refresh failed: " + e.message)
                }
            }
            return dao.getConfig()
        }
    }
}
