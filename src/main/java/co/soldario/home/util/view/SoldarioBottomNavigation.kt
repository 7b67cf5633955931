/*
 * Material bottom navigation view whose only change is raising the reported item limit to 10, so
 * menus with more entries than the base class allows are accepted.
 */
package co.soldario.home.util.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class SoldarioBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    override fun getMaxItemCount(): Int {
        return 10 // Allow up to 10 items
    }

    companion object
}
