/*
 * Loads buy-store listings page by page through BuyStoreRepository and publishes each result
 * through LiveData. getBuyStoreListings starts a fetch on the IO dispatcher only when needsLoad or
 * shouldLoad is true, passing the size of listings along. Every collected DataResult goes through
 * updateListings, which recomputes needsLoad from the page counts before posting the result for
 * observers of getListingsLiveData.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.soldario.smart.mystorelist.data.model.remote.response.SmartStoreDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BuyStoreRepository
import unnamed.DataResult
import unnamed.ListingsResponse

class BuyStoreListingViewModel(
    application: Application,
    private val buyStoreRepository: BuyStoreRepository
) : AndroidViewModel(application) {

    /**
     * Its size is sent to fetchBuyStoreListings as the count already held, and getListings hands
     * out this same list instance.
     */
    private val listings = arrayListOf<SmartStoreDetailsModel>()

    private var listingsLiveData: MutableLiveData<DataResult<ListingsResponse>> = MutableLiveData()

    /**
     * Starts true so the first call always fetches; after that updateListings decides it.
     */
    private var needsLoad = true

    fun getListingsLiveData(): LiveData<DataResult<ListingsResponse>> {
        return listingsLiveData
    }

    fun getBuyStoreListings(
        endpoint: String,
        shouldLoad: Boolean,
        params: Map<String, String>
    ) {
        // When no more pages remain and shouldLoad is false, the call does nothing.
        if (needsLoad || shouldLoad) {
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                buyStoreRepository.fetchBuyStoreListings(
                    endpoint,
                    listings.size,
                    params
                ).collect {
                    updateListings(it)
                }
            }
        }
    }

    fun getListings(): ArrayList<SmartStoreDetailsModel> {
        return listings
    }

    private fun updateListings(response: DataResult<ListingsResponse>) {
        // A missing page counts as zero items of zero, which sets needsLoad to false.
        val totalCount = response.data?.page?.totalCount ?: 0
        val currentCount = response.data?.page?.items?.size ?: 0

        // Counts the listings held before this page plus this page: 20 of total 50 gives true;
        // a last page of 10 after 40 gives false.
        needsLoad = listings.size + currentCount < totalCount

        // postValue is used because collection runs on the IO dispatcher, off the main thread.
        listingsLiveData.postValue(response)
    }
}
