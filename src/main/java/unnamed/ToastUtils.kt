package unnamed

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Toasts shown by the chat screens.
 */
object ToastUtils {

    @JvmStatic
    fun showToast(fragment: Fragment, message: String, duration: Int) {
        unnamed.showToast(fragment, message, duration)
    }

    @JvmStatic
    fun showSuccessToast(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
