/*
 * A TypefaceSpan built with a null family. Its draw and measure updates apply the stored typeface
 * and fake bold or italic when the paint's current typeface has that style but the stored one does
 * not.
 */
package co.soldario.utils.extensions

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypeFace
protected constructor() : TypefaceSpan(null as String?) {
    private var typeface: Typeface? = null

    private fun applyTypefaceStyle(paint: Paint, tf: Typeface) {

        // The paint must already have a typeface, otherwise reading .style throws.
        val oldStyle = paint.typeface.style
        // For example, old ITALIC (2) with a BOLD tf (1) gives 2 and ~1 = 2, so only the -0.25
        // skew is applied.
        val fakeStyle = oldStyle and tf.style.inv()

        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // typeface must be non-null before the span is drawn or measured, or !! throws.
        applyTypefaceStyle(textPaint, typeface!!)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypefaceStyle(textPaint, typeface!!)
    }

}
