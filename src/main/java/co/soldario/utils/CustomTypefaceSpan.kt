/*
 * A span that forces one given Typeface onto the paint, both when drawing and when measuring. When
 * the paint's previous typeface had bold or italic but the new one lacks it, the style is
 * simulated with fake bold or a skew.
 */
package co.soldario.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, newType: Typeface) : TypefaceSpan(family) {
    private val typeface: Typeface = newType

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typeface)
    }

    companion object {

        /**
         * fake keeps the old style bits that tf lacks. For example, old BOLD_ITALIC (3) with a
         * NORMAL tf (0) gives 3 and ~0 = 3, so both fake bold and skew are set. An old BOLD with a
         * BOLD tf gives 0, so nothing is faked.
         */
        private fun applyStyle(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            // A paint without a typeface counts as style 0, so nothing is faked.
            if (old == null) {
                oldStyle = 0
            } else {
                oldStyle = old.style
            }

            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.setFakeBoldText(true)
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.setTextSkewX(-0.25f)
            }

            paint.setTypeface(tf)
        }
    }

}
