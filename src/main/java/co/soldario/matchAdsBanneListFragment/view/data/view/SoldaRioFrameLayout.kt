/*
 * Adds a frame layout that can insert a child spanning its full width without triggering an
 * immediate layout pass.
 */
package co.soldario.matchAdsBanneListFragment.view.data.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class SoldaRioFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * This method arranges new view in layout
     */
    fun addFullWidthView(view: View) {
        // Index 0 places the view first among the children, so it is drawn beneath the existing
        // ones; passing true skips the requestLayout call that addView would make.
        addViewInLayout(
            view,
            0,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            true
        )
    }
}
