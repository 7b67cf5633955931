/*
 * Form row that shows a horizontal list of image slots, letting the user fill an empty slot or
 * open filled ones in a full-screen viewer. setImages copies the given list into images and
 * attaches the shared adapter, which is what delivers click and delete callbacks. Clicking an
 * empty slot hands this row's form position and the image to onImageUpload, after a storage
 * permission check on API 32 and below. Clicking a filled slot rebuilds viewerImages from the
 * adapter's items and opens the viewer. Deleting clears the slot's url and uploaded flag in place.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import co.soldario.R
import co.soldario.activity.BaseAppCompatActivity
import java.util.Date

class ImagePickerViewHolder(
    activity: BaseAppCompatActivity,
    private val position: Int,
    viewsItem: ViewsItem,
    private val onImageUpload: (Int, UploadImage) -> Unit
) : FormViewHolder(activity, viewsItem) {
    private lateinit var viewer: ImageViewer<ViewerImage>
    private val viewBinding = ImagePickerViewBinding.inflate(LayoutInflater.from(activity))
    private val viewerImages = arrayListOf<ViewerImage>()
    private val images = arrayListOf<UploadImage>()

    private var selectedIndex: Int = 0

    private var lastUpdated = Date().time

    /**
     * Records the clicked index before delegating; deletion keeps the slot in the list but resets
     * it to empty so it can be filled again.
     */
    private val adapter: ImageUploadAdapter = ImageUploadAdapter(onImageClicked = { i, imageClick, imageView ->
        selectedIndex = i
        onImageClicked(i, imageClick, imageView)
    }, onImageDeleted = { i, image ->
        image.setUrl("")
        image.setUploaded(false)
        adapter.updateItem(i, image)
    })

    @SuppressLint("CheckResult")
    private fun onImageClicked(i: Int, image: UploadImage, view: AppCompatImageView) {
        // An empty or null url marks an unfilled slot, which triggers an upload instead of the
        // viewer.
        if(image.getUrl().isNullOrEmpty()) {
            // READ_EXTERNAL_STORAGE is only requested on API 32 and below; newer versions skip the
            // check.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (getActivity().hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE).not()) {
                    RuntimePermissions(getActivity()).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { p ->
                            if (p.isGranted()) {
                                // Upload proceeds only when the permission is granted; a denial
                                // does nothing.
                                onImageUpload.invoke(position, image)
                            }
                        }
                } else {
                    onImageUpload.invoke(position, image)
                }
            } else {
                onImageUpload.invoke(position, image)
            }
        } else {
            showViewer(i, view)
        }
    }

    private fun showViewer(i: Int, view: AppCompatImageView) {
        // The viewer list is rebuilt from the adapter's current items each time, so earlier
        // deletions and uploads are reflected.
        viewerImages.clear()
        adapter.getItems().forEach {
            val item = ViewerImage()
            item.setUrl(it.getUrl())
            item.setId(it.getId())
            viewerImages.add(item)
        }
        val builder = ImageViewer.Builder(getActivity(), viewerImages) { imageView, image ->
            com.bumptech.glide.Glide.with(getViewBinding().getRoot().context).load(image.getUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.gray_bg)
                .into(imageView)
        }
        // The start position is the first item whose id equals the clicked index; if no id
        // matches, indexOfFirst yields -1.
        viewer = builder.withStartPosition(viewerImages.indexOfFirst { it.getId() == i }).withTransitionFrom(view).withImageChangeListener { _, t ->
            val filterImages = adapter.getItems().filter { it.getId() == t.getId() }
            // When an item with the new page's id is found, the closing transition animates back
            // to its thumbnail.
            if (!filterImages.isNullOrEmpty())
                viewer.updateTransitionImage(filterImages[0].getImageView())
        }.show()
    }


    override fun getView(): View = viewBinding.getRoot()

    override fun isVisible(): Boolean = viewBinding.getRoot().visibility == View.VISIBLE

    override fun setVisible(visible: Boolean) = ViewUtils.setVisible(viewBinding.getRoot(), visible)

    fun binding(): ImagePickerViewBinding = viewBinding

    fun getViewBinding(): ImagePickerViewBinding = viewBinding

    /**
     * Falls back to a fixed message when the item has no error text.
     */
    fun getErrorText(): String =
        getViewsItem().getErrorText() ?: "Key `errorText` is missing inside the JSON"

    fun getImages(): ArrayList<UploadImage> = images

    fun getPosition(): Int = position

    fun setLabel(value: String): ImagePickerViewHolder {
        binding().tvLabel.text = value
        return this
    }

    fun setImages(listOfImages:ArrayList<UploadImage>, lyManager: RecyclerView.LayoutManager? = null):ImagePickerViewHolder{
        images.clear()
        images.addAll(listOfImages)
        // Defaults to a horizontal linear layout when no manager is passed.
        binding().rvImages.layoutManager = lyManager ?: LinearLayoutManager(binding().rvImages.context, LinearLayoutManager.HORIZONTAL, false)
        binding().rvImages.adapter = adapter
        adapter.setItems(images)
        return this
    }

    fun setMargins(
        left: Int?,
        top: Int?,
        right: Int?,
        bottom: Int?
    ): ImagePickerViewHolder {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Null margins become 0, and the new params replace the label's existing layout params.
        params.setMargins(left ?: 0, top ?: 0, right ?: 0, bottom ?: 0)
        binding().tvLabel.layoutParams = params
        return this
    }

    fun updateStatus(status: UploadImage):ImagePickerViewHolder{
        adapter.updateStatus(status)
        return this
    }

    companion object
}
