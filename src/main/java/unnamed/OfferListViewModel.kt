package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The offers a list shows: the offers running now, fetched through OfferRemoteDataSource on the
 * app's "api" Retrofit (built as the DI graph builds it). A failed fetch leaves the list as it was.
 */
class OfferListViewModel(application: Application) : AndroidViewModel(application) {

    private val interceptor = NetworkInterceptor(application)
    private val remoteDataSource = OfferRemoteDataSourceFactory.provide(
        OfferApiFactory.provide(ApiRetrofitFactory.provide(OkHttpClientFactory.provide(interceptor))), application, interceptor)

    private val offerList = MutableLiveData<List<Advertisement>>()

    val offers: LiveData<List<Advertisement>>
        get() = offerList

    fun fetchOffers() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { remoteDataSource.fetchOffers() }
            if (result is DataResult.Success) {
                offerList.value = result.data
            }
        }
    }
}
