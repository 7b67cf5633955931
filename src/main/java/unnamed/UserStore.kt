package unnamed

import androidx.lifecycle.LiveData
import co.soldario.core.data.local.AppDatabase

/**
 * Locally stored data the screens read outside Realm: the work-email company list, kept in the
 * app's Room database.
 */
class UserStore(private val localStorage: LocalStorage) {

    private val database: AppDatabase by lazy { AppDatabaseFactory.provide(localStorage) }

    fun getCompanyApi(): CompanyApi = CompanyApi(database.workEmailConfigDao())

    /** The stored company list for the work-email screen. */
    class CompanyApi(private val dao: WorkEmailConfigDao) {
        fun getCompanies(): LiveData<CompanyListResponse> = dao.getConfig()
    }
}
