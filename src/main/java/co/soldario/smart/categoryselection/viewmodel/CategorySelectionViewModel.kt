/*
 * Downloads two JSON documents through the repository on the IO dispatcher and exposes each stream
 * of results as LiveData for the UI to observe. Each download method collects the repository flow
 * with its own private collector. That collector forwards every emitted DataResult into the
 * matching MutableLiveData. Form configuration and metadata results go to separate fields and
 * share no state, and observers reach them only through the read-only getters.
 */
package co.soldario.smart.categoryselection.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.CategorySelectionRepository
import unnamed.DataResult

class CategorySelectionViewModel(application: Application, private val repository: CategorySelectionRepository) : AndroidViewModel(application) {

    /**
     * Only the collectors write to these fields; the getters hand them out typed as LiveData, so
     * callers cannot post to them.
     */
    private val formConfigLiveData = MutableLiveData<DataResult<Map<String, Any>>>()
    private val metaDataLiveData = MutableLiveData<DataResult<Map<String, Any>>>()


    /**
     * Downloads the form configuration JSON from the given url and posts each result.
     */
    fun downloadFormConfigJson(url: String) {
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared;
        // calling this twice starts two downloads that post to the same LiveData.
        viewModelScope.launch(Dispatchers.IO) {
            // Collection runs off the main thread, so the collector uses postValue; if several
            // results arrive before the main thread runs, observers may see only the last.
            repository.downloadJsonFromCdnAssets(url).collect(FormConfigCollector(this@CategorySelectionViewModel))
        }
    }

    fun downloadMetaDataJson(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.downloadJsonFromCdnAssets(url).collect(MetaDataCollector(this@CategorySelectionViewModel))
        }
    }

    fun getFormConfigLiveData(): LiveData<DataResult<Map<String, Any>>> {
        return formConfigLiveData
    }

    fun getMetaDataLiveData(): LiveData<DataResult<Map<String, Any>>> {
        return metaDataLiveData
    }

    private class FormConfigCollector(cVM: CategorySelectionViewModel) : FlowCollector<DataResult<Map<String, Any>>> {
        private val viewModel = cVM
        override suspend fun emit(globalFilter: DataResult<Map<String, Any>>) {
            postFormConfig(globalFilter)
        }

        private fun postFormConfig(p: DataResult<Map<String, Any>>) {
            viewModel.formConfigLiveData.postValue(p)
        }
    }

    private class MetaDataCollector(cVM: CategorySelectionViewModel) : FlowCollector<DataResult<Map<String, Any>>> {
        private val viewModel = cVM
        override suspend fun emit(globalFilter: DataResult<Map<String, Any>>) {
            postMetaData(globalFilter)
        }

        private fun postMetaData(p: DataResult<Map<String, Any>>) {
            viewModel.metaDataLiveData.postValue(p)
        }
    }
}
