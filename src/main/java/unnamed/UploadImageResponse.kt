package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The store's answer to an image upload: the url the image is served from.
 */
data class UploadImageResponse(@SerializedName("body") val body: Body? = null) {

    data class Body(@SerializedName("url") val url: String? = null)
}
