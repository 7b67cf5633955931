/*
 * Bridges MyStoreListingRepository flows to LiveData. Each public call launches a coroutine in
 * viewModelScope on the IO dispatcher, collects the repository flow and posts every emitted
 * DataResult to a private MutableLiveData. Observers read those results through the read-only
 * getters. Listing loads request a page by offset and update a flag that decides whether later
 * unforced loads run.
 */
package co.soldario.smart.mystorelist.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DataResult
import unnamed.MyStoreListingRepository
import unnamed.MyStoreListingResult
import unnamed.RemoveListingResult
import unnamed.VehicleDetailsModel

class MyStoreListingViewModel(application: Application, private val myStoreListingRepository: MyStoreListingRepository): AndroidViewModel(application) {

    /**
     * Starts true so the first unforced request loads; it is rewritten after each listings page
     * arrives.
     */
    private var canLoadListings: Boolean = true
    val listings = ArrayList<VehicleDetailsModel>()
    /**
     * The private setter stops callers from swapping the instance, but they can still post values
     * because the type is MutableLiveData.
     */
    var listingLiveData = MutableLiveData<VehicleDetailsModel>()
        private set

    /**
     * These are kept mutable and private; the getters below expose them as LiveData so observers
     * cannot post into them.
     */
    private var listingsResult = MutableLiveData<DataResult<MyStoreListingResult>>()
    private var removeResult = MutableLiveData<DataResult<RemoveListingResult>>()
    private var formConfigResult = MutableLiveData<DataResult<Map<String, Any>>>()

    fun getFormConfigLiveData(): LiveData<DataResult<Map<String, Any>>> = formConfigResult
    fun getListingsLiveData(): LiveData<DataResult<MyStoreListingResult>> = listingsResult
    fun getRemoveLiveData(): LiveData<DataResult<RemoveListingResult>> = removeResult

    fun callForRemoveListing(model: VehicleDetailsModel) {
        // postValue is needed because collection runs on an IO thread, where setValue would throw;
        // if values arrive quickly, observers may see only the latest.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            myStoreListingRepository.removeListing(model).collect { value ->
                removeResult.postValue(value)
            }
        }
    }

    fun downloadFormConfigJson(url: String) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            myStoreListingRepository.getFormConfigJson(url).collect { value ->
                formConfigResult.postValue(value)
            }
        }
    }

    fun getMyStoreListings(force: Boolean) {
        // With force false and the flag false, nothing is launched and no result is posted.
        if(canLoadListings || force) {
            // The offset is read once, before launching, so it reflects listings at call time
            // rather than when the page arrives.
            val offset = listings.size
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                myStoreListingRepository.getListings(offset).collect { value ->
                    val total: Int = value.data?.page?.total ?: 0
                    val size: Int = value.data?.page?.listings?.size ?: 0
                    // Compares the items loaded so far, including this page, with total: 10 of 20
                    // allows another load, while 20 of 20 blocks it until forced.
                    canLoadListings = offset + size < total
                    listingsResult.postValue(value)
                }
            }
        }
    }
}
