/*
 * A horizontal LinearLayout that adds the given views with equal weights, so they share its width
 * evenly.
 */
package co.soldario.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class SoldaRioLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = HORIZONTAL
    }

    fun distributeChildren(values: List<View>) {
        // weightSum is the number of views and each weight is 1, so each view gets 1/n of the
        // width. Four views get a quarter each. An empty list adds nothing.
        weightSum = values.size.toFloat()
        for (child in values) {
            // Existing params must be LinearLayout.LayoutParams or the cast throws. Views without
            // params get MATCH_PARENT by WRAP_CONTENT.
            val layoutParams = (child.layoutParams as LinearLayout.LayoutParams?)
                    ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            child.layoutParams = layoutParams
            addView(child)
        }
    }
}
