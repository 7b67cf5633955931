/*
 * Picks a bordered background for a view from a nullable flag: red when true, grey otherwise.
 */
package unnamed

import android.view.View
import androidx.core.content.res.ResourcesCompat
import co.soldario.R

object BorderStyler {
    @JvmStatic
    fun applyBorder(view: View, isdefault: Boolean?) {
        if (isdefault != null) {
            if (isdefault) {
                view.background = ResourcesCompat.getDrawable(view.context.resources, R.drawable.box_border_red, null)
            } else {
                view.background = ResourcesCompat.getDrawable(view.context.resources, R.drawable.box_border_grey_d, null)
            }
        } else {
            // Null is treated the same as false, so only an explicit true shows the red border.
            view.background = ResourcesCompat.getDrawable(view.context.resources, R.drawable.box_border_grey_d, null)
        }
    }
}
