/*
 * Downloads metadata JSON for a URL: the repository's flow is collected on the IO dispatcher in
 * viewModelScope, and each DataResult is pushed into LiveData that observers read through
 * getMetaData; each call starts a separate collection.
 */
package co.soldario.smart.storetabs.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.AndroidViewModel
import unnamed.CategorySelectionRepository
import unnamed.DataResult
import androidx.lifecycle.MutableLiveData

class StoreTabsViewModel(
    application: Application,
    private val categorySelectionRepository: CategorySelectionRepository
): AndroidViewModel(application) {

    private var metaDataLiveData = MutableLiveData<DataResult<Map<String, Any>>>()

    fun getMetaData(): LiveData<DataResult<Map<String, Any>>> = metaDataLiveData

    fun downloadMetaDataJson(url: String){
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread; results that arrive in
            // quick succession may merge, so observers see only the latest.
            categorySelectionRepository.downloadJsonFromCdnAssets(url).collect { metaDataLiveData.postValue(it) }
        }
    }
}
