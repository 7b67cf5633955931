package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to a LinkedIn connect request: status 1 and the updated user, or an error.
 */
class LinkedInConnectResponse(
    @SerializedName("status") private val status: Int = 0,
    @SerializedName("result") private val user: Map<String, Any>? = null,
    @SerializedName("error") private val error: Error? = null
) {
    fun status(): Int = status

    fun user(): Map<String, Any>? = user

    fun error(): Error? = error

    override fun toString(): String = "LinkedInConnectResponse(status=$status, user=$user, error=$error)"

    /** The error part of the answer. */
    class Error(@SerializedName("message") private val message: String? = null) {
        fun message(): String? = message

        override fun toString(): String = "Error(message=$message)"
    }
}

/** The view model's name for the connect answer. */
typealias LinkedInResponse = LinkedInConnectResponse
