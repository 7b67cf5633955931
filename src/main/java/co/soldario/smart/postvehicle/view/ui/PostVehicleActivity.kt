/*
 * Screen for posting a vehicle, built on a generated Hilt base class with a data-binding layout.
 * It gets PostVehicleViewModel through viewModels() and keeps its own selections, such as brand,
 * model, year, photos, features and the clicked image, in local fields.
 */
package co.soldario.smart.postvehicle.view.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import co.soldario.R
import co.soldario.smart.postvehicle.viewModel.PostVehicleViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityPostVehicleBinding
import unnamed.FeatureList
import unnamed.VehicleCategory
import unnamed.VehicleImage
import unnamed.VehicleImageAdapter
import unnamed.VehicleItem
import unnamed.VehiclePhoto

@AndroidEntryPoint
class PostVehicleActivity :
    Hilt_PostVehicleActivity<ActivityPostVehicleBinding>(R.layout.smart_activity_post_vehicle),
    View.OnClickListener {

    /**
     * Created lazily by the activity-ktx delegate on first access and kept across configuration
     * changes.
     */
    private val viewModel: PostVehicleViewModel by viewModels()

    private var imageIndex = 0
    private var imageClick: VehicleImage? = null

    private var vehicleList: ArrayList<VehicleItem> = arrayListOf()
    /**
     * The vehicle type starts as the CAR category's label.
     */
    private var vehicleType: String = VehicleCategory.CAR.label()

    /**
     * Brand, model and year start as empty strings.
     */
    private var brand: String = ""
    private var model: String = ""
    private var year: String = ""

    private val photos: ArrayList<VehiclePhoto> = arrayListOf()
    /**
     * Features start from FeatureList.defaults().
     */
    private val features = FeatureList.defaults()

    /**
     * The image-click callback stores the tapped position and image in imageIndex and imageClick,
     * replacing any earlier selection.
     */
    private val imageAdapter = VehicleImageAdapter(
        onImageClick = { i, image, _ ->
            imageIndex = i
            imageClick = image
        },
        onDeleteImageClick = { i, item -> }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.inject(this)
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    companion object
}
