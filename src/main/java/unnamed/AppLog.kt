/*
 * Small Android helpers that build random alphanumeric strings, look up string and drawable
 * resources from a Context or Fragment, treat a "null" string as empty, show toasts and split long
 * log messages. AppLog re-exposes several of them as @JvmStatic functions so Java code can call
 * them, and forwards debug logging to Logger3. The Fragment variants go through requireContext, so
 * they throw unless the fragment is attached.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.random.Random

fun randomString(length: Int): String {
    val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    // Each character is drawn on its own from the 62 listed ones; a length of zero or less gives
    // an empty range and so an empty string.
    return (1..length).map { chars[Random.nextInt(chars.length)] }.joinToString("")
}

fun Context.getContextDrawable(resource: Int): Drawable? {
    return ContextCompat.getDrawable(this, resource)
}

fun Fragment.getFragmentDrawable(resource: Int): Drawable? {
    return ContextCompat.getDrawable(requireContext(), resource)
}

fun Context.getContextString(resource: Int): String {
    return resources.getString(resource)
}

fun Fragment.getFragmentString(resource: Int): String {
    return requireContext().resources.getString(resource)
}

fun String?.isBlankOrNull(): Boolean {
    // True for null, empty, or the literal text "null" in any letter case; a whitespace-only
    // string such as " " returns false.
    return this.isNullOrEmpty() || this.equals("null", ignoreCase = true)
}

fun Any.showToast(context: Context) {
    // Concatenating with an empty string turns any receiver into its toString text.
    Toast.makeText(context, "" + this, Toast.LENGTH_SHORT).show()
}

fun logLong(TAG: String, message: String) {
    val BREAK_LINE_MAX_LENGTH = 4000
    // The range is inclusive, so a 9000-character message gives indices 0, 1 and 2, logged as
    // 0–4000, 4000–8000 and 8000–9000.
    for (index in 0..(message.length / BREAK_LINE_MAX_LENGTH)) {
        val start = index * BREAK_LINE_MAX_LENGTH
        // The end is clamped to the message length, so the last chunk may be shorter.
        val end = if ((index + 1) * BREAK_LINE_MAX_LENGTH > message.length) message.length
        else (index + 1) * BREAK_LINE_MAX_LENGTH
        LogUtil.log(TAG, message.substring(start, end))
    }
}

/**
 * The helpers above under the AppLog name the screens call them by, with debug logging (through
 * Logger3) and an error toast.
 */
object AppLog {
    @JvmStatic
    fun d(tag: String, message: Any?) = Logger3.d(tag, message)

    @JvmStatic
    fun debug(tag: String, message: Any?) = Logger3.debug(tag, message)

    @JvmStatic
    fun log(tag: String, message: Any?) = Logger3.log(tag, message)

    @JvmStatic
    fun showError(message: String?, context: Context?) {
        // Nothing is shown when the context is null or the message is null or empty.
        if (context != null && !message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun getString(context: Context, resource: Int): String = context.getContextString(resource)

    @JvmStatic
    fun getString(fragment: Fragment, resource: Int): String = fragment.getFragmentString(resource)

    @JvmStatic
    fun getDrawable(context: Context, resource: Int): Drawable? = context.getContextDrawable(resource)

    @JvmStatic
    fun randomString(length: Int): String = unnamed.randomString(length)
}
