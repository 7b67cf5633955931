package unnamed

/**
 * Outcome of a backend call as the view models and screens observe it: loading, a success with
 * its body, or an error with a message (and the parsed body when the server sent one).
 * Failure is the general error case; Error is the form the remote data sources emit, so a
 * screen that checks `is DataResult.Failure` sees every error too.
 */
abstract class DataResult<out T>(open val data: T? = null, open val message: String? = null) {

    class Loading<out T>(val isLoading: Boolean = true) : DataResult<T>()

    class Success<out T>(override val data: T?, override val message: String? = null) : DataResult<T>(data, message)

    open class Failure<out T>(override val message: String?, override val data: T? = null) : DataResult<T>(data, message)

    class Error<out T>(message: String?, data: T? = null) : Failure<T>(message, data)
}
