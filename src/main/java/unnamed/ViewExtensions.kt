package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager

/*
 * Small view, text and toast helpers that screens import as top-level functions.
 */

fun getStringResource(context: Context, resId: Int): String = context.getString(resId)

fun getStringResource(fragment: Fragment, resId: Int): String = fragment.getString(resId)

/** The string resource in the context's current locale. */
fun Context.localizedString(resId: Int): String = getString(resId)

/** Shows the view, or takes it out of the layout. */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun showView(view: View, visible: Boolean) = setVisible(view, visible)

fun hideView(view: View) = setVisible(view, false)

fun Context.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun showToast(fragment: Fragment, message: String, duration: Int = Toast.LENGTH_SHORT) {
    // A fragment that is no longer attached has no context to show a toast in.
    val context = fragment.context ?: return
    Toast.makeText(context, message, duration).show()
}

/** The first letter, upper-cased; null for an empty text. */
fun String.firstInitial(): String? = firstOrNull()?.uppercaseChar()?.toString()

/** Observes [liveData] for as long as this fragment's view lives. */
fun <T> Fragment.observeChanges(liveData: LiveData<T>, onChanged: (T?) -> Unit) {
    liveData.observe(viewLifecycleOwner) { onChanged(it) }
}

/** Registers a listener that reports only scroll-state changes; returned so it can be removed. */
fun ViewPager.addScrollStateListener(onStateChanged: (Int) -> Unit): ViewPager.OnPageChangeListener {
    val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrollStateChanged(state: Int) {
            onStateChanged(state)
        }
    }
    addOnPageChangeListener(listener)
    return listener
}
