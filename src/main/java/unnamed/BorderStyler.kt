package unnamed

import android.view.View
import co.soldario.R

object BorderStyler {
    @JvmStatic
    fun applyBorder(view: View, isdefault: Boolean?) {
        // A null flag is treated the same as false and gets the grey border.
        if (isdefault != null) {
            if (isdefault) {
                // True selects the red border; the theme argument is null.
                view.background = DrawableResources.getDrawable(view.context.resources, R.drawable.box_border_red, null)
            } else {
                view.background = DrawableResources.getDrawable(view.context.resources, R.drawable.box_border_grey_d, null)
            }
        } else {
            view.background = DrawableResources.getDrawable(view.context.resources, R.drawable.box_border_grey_d, null)
        }
    }
}
