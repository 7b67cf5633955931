package unnamed

import androidx.lifecycle.LiveData

/** Room access to the work_email_config table (implemented by WorkEmailConfigDaoImpl). */
interface WorkEmailConfigDao {

    fun insert(response: CompanyListResponse): Long

    fun getConfig(): LiveData<CompanyListResponse>
}
