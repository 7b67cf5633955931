/*
 * Extension helpers for Android UI and data: formatting a Double, opening a URL through an
 * ACTION_VIEW intent, switching View visibility, observing LiveData once, and turning objects into
 * JSON or property maps.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

/**
 * Formats with the given number of digits after the decimal point.
 * */
fun Double.formatDouble(digits : Int) : String = String.format("%." + digits + "f", this)


 fun Activity.openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        })
    }

fun View.hide() {
    visibility = View.GONE

}

fun View.show() {
    visibility = View.VISIBLE
}
/**
 * Registers with observeForever, so no lifecycle bounds it. Null values are ignored and the
 * observer stays registered until the first non-null value arrives; it then removes itself before
 * calling observer.
 */
fun <T> LiveData<T>.observeOnce(
    observer: (T) -> Unit
) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            value?.let {
                removeObserver(this)
                observer(value)
            }
        }
    })
}

/**
 * Method for [Any] to json
 *
 */
fun Any.toJson2(): String {
    val gson = Gson()
    return gson.toJson(this)
}

/**
 * Keys are dropped, and each value must itself be a map or the cast fails.
 */
fun Map<String, Any>.toMapList(): ArrayList<Map<String, Any?>> {
    val returnList :  ArrayList<Map<String, Any?>> = arrayListOf()
    for (mapsValue in this.values){
        returnList.add(mapsValue as Map<String, Any>)
    }
    return  returnList
}


fun <T: Any> T.toMap(): Map<String, Any?> {
    @Suppress("UNCHECKED_CAST")
    val clazz = this::class as KClass<T>
    return clazz.memberProperties
        .filter { it.getter.call(this) != null }
        .associateBy( {it.name}, {it.getter.call(this)})
}
