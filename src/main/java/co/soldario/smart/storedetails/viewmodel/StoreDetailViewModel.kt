/*
 * Fetches a form configuration JSON through the repository off the main thread and passes each
 * result its flow emits to observers as LiveData.
 */
package co.soldario.smart.storedetails.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DataResult
import unnamed.StoreDetailsRepository

class StoreDetailViewModel(
    application: Application,
    private val repository: StoreDetailsRepository
) : AndroidViewModel(application) {

    private var resultLiveData = MutableLiveData<DataResult<Map<String, Any>>>()

    fun downloadFormConfigJson(url: String) {
        // Runs on the IO dispatcher inside viewModelScope, so collection stops when the ViewModel
        // is cleared; postValue is required off the main thread and may merge rapid emissions into
        // the latest.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            repository.downloadJsonFromCdnAssets(url).collect { result ->
                resultLiveData.postValue(result)
            }
        }
    }

    /**
     * Hands out the holder typed as read-only LiveData.
     */
    fun getResultLiveData(): LiveData<DataResult<Map<String, Any>>> = resultLiveData
}
