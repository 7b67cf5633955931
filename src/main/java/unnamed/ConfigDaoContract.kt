package unnamed

import androidx.lifecycle.LiveData

/** Room access to the global_config table (implemented by GlobalConfigDao). */
interface ConfigDaoContract {

    fun observeConfig(): LiveData<GlobalConfig>

    fun getConfig(): GlobalConfig?

    fun insert(config: GlobalConfig): Long
}
