/*
 * Holds the post-vehicle screen's state as one MutableLiveData each for vehicle details, the
 * loading flag, the selected image, the form result wrapped in DataResult and the photo list. The
 * repository is passed in through the constructor.
 */
package co.soldario.smart.postvehicle.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.DataResult
import unnamed.PostFormModel
import unnamed.PostVehicleRepository
import unnamed.VehicleDetailsModel
import unnamed.VehicleImage
import unnamed.VehiclePhoto

class PostVehicleViewModel(
    application: Application,
    private val repository: PostVehicleRepository
) :
    AndroidViewModel(application) {

    /**
     * Each holder is created without a value, so observers receive nothing until one is set.
     */
    private var dataState: MutableLiveData<VehicleDetailsModel> = MutableLiveData()
    private var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private var selectedImageState: MutableLiveData<VehicleImage> = MutableLiveData()
    private var formState: MutableLiveData<DataResult<PostFormModel>> = MutableLiveData()
    private var photosState: MutableLiveData<ArrayList<VehiclePhoto>> = MutableLiveData()

}
