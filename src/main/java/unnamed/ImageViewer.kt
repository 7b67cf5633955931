package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import co.soldario.utils.customviews.swipToDismiss.common.pager.MultiTouchViewPager

/**
 * Loads one image of the viewer into the view that shows it (Glide in the callers).
 */
fun interface ViewerImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}

/**
 * Told the position and the image each time the viewer pages to another image.
 */
fun interface ImageChangeListener<T> {
    fun onImageChange(position: Int, image: T)
}

/**
 * Full-screen, swipeable viewer of a list of images, opened from a thumbnail (the transition
 * view). Images are loaded by the caller's [ViewerImageLoader].
 */
class ImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    private var transitionView: ImageView? = builder.transitionView

    /** Opens the viewer at the start position (the first image when that is out of range). */
    fun show(): ImageViewer<T> {
        val pager = MultiTouchViewPager(builder.context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = ImagesAdapter()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                builder.imageChangeListener?.onImageChange(position, builder.images[position])
            }
        })
        if (builder.startPosition in builder.images.indices) {
            pager.currentItem = builder.startPosition
        }
        dialog.setContentView(pager)
        dialog.setOnDismissListener { transitionView?.visibility = View.VISIBLE }
        transitionView?.visibility = View.INVISIBLE
        dialog.show()
        return this
    }

    /** The thumbnail the viewer returns to when closed. */
    fun updateTransitionImage(imageView: ImageView?) {
        transitionView?.visibility = View.VISIBLE
        transitionView = imageView
        if (dialog.isShowing) imageView?.visibility = View.INVISIBLE
    }

    fun dismiss() = dialog.dismiss()

    private inner class ImagesAdapter : PagerAdapter() {
        override fun getCount(): Int = builder.images.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener { dialog.dismiss() }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            builder.imageLoader.loadImage(imageView, builder.images[position])
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    /** Collects the images, loader, start position, thumbnail and listener of a viewer. */
    class Builder<T>(
        internal val context: Context,
        internal val images: List<T>,
        internal val imageLoader: ViewerImageLoader<T>
    ) {
        internal var startPosition = 0
        internal var transitionView: ImageView? = null
        internal var imageChangeListener: ImageChangeListener<T>? = null

        fun withStartPosition(position: Int): Builder<T> = apply { startPosition = position }

        fun withTransitionFrom(imageView: ImageView?): Builder<T> = apply { transitionView = imageView }

        fun withImageChangeListener(listener: ImageChangeListener<T>): Builder<T> =
            apply { imageChangeListener = listener }

        fun show(): ImageViewer<T> = ImageViewer(this).show()
    }
}
