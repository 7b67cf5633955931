/*
 * Loads the user's "other" rides page by page and publishes each successful page as a map through
 * ridesLiveData. fetchRides asks the API client for a page on the IO dispatcher, and the listener
 * parses the JSON reply and decides from the page size whether another fetch is allowed. reset
 * reopens paging and clears the local list before starting over.
 */
package co.soldario.myrides.other.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ApiCalls
import unnamed.ApiClient

class OtherRidesViewModel(application: Application, myRidesRepository: ApiClient) :
    AndroidViewModel(application) {
    private val repository: ApiClient
    /**
     * Set to false once a page comes back smaller than pageSize; while false, fetchRides does
     * nothing until reset is called.
     */
    private var canLoadMore = true
    val pageSize = 20
    val rides = ArrayList<Map<String, Any>>()
    private var mutableRidesLiveData = MutableLiveData<Map<String, Any>?>()
    val ridesLiveData: LiveData<Map<String, Any>?>
        get() = mutableRidesLiveData

    init {
        repository = myRidesRepository
    }

    /**
     * The offset passed to the API is the current size of rides, so the page requested depends on
     * how many entries that list holds.
     */
    fun fetchRides() {
        if (canLoadMore) {
            viewModelScope.launch(Dispatchers.IO) { repository.loadRides(ApiClient.RideType.OTHER, rides.size, pageSize, listener) }
        }
    }

    fun reset() {
        canLoadMore = true
        rides.clear()
    }

    /**
     * Replies with a null body or a status other than 1 are ignored, leaving both the LiveData and
     * canLoadMore unchanged.
     */
    private val listener: ApiCalls.ResponseCallback<JsonObject> = object : ApiCalls.ResponseCallback<JsonObject>() {
        override fun onResponse(`object`: JsonObject?) {
            if (`object` != null) {
                try {
                    val map: Map<String, Any>? = GsonInstrumentation.fromJson(
                        Gson(), `object`.toString(),
                        object : TypeToken<Map<String?, Any?>?>() {}.type
                    )
                    if (null != map) {
                        // Gson parses untyped JSON numbers as Double, so the status is read as a
                        // Number and converted to Int.
                        val status: Int? = (map["status"] as Number?)?.toInt()
                        if (status == 1) {
                            val result = map["result"]
                            // Paging stays open only for a full page: 20 entries give true, 7 give
                            // false, and a missing result counts as 0, so it also gives false.
                            val resultMap = result as Map<String, Any>?
                            canLoadMore = (resultMap?.size ?: 0) >= pageSize
                            mutableRidesLiveData.postValue(resultMap)
                        }
                    }
                } catch (e: Exception) {
                    Analytics.getInstance().logException(
                        e,
                        "OtherRidesViewModel",
                        "fetchOtherRidesResponseListener : catch block"
                    )
                }
            }
        }

        // Failures are only logged; observers receive no value and canLoadMore keeps its previous
        // state.
        override fun onError(error: Exception) {
            Analytics.getInstance().logException(
                error,
                "OtherRidesViewModel",
                "fetchOtherRidesResponseListener : onError"
            )
        }
    }

    companion object
}
