/*
 * Converts an AnnotatedString into an Android SpannableString by copying its text and then
 * attaching platform spans for each span-style range and each TTS annotation range. The private
 * extension maps one SpanStyle onto a fixed series of setSpan calls over the same start and end,
 * and hands brush, font size, locale and background to SpanStyleApplier. Every span is added with
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge does not take on the style.
 */
package unnamed

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

private fun SpannableString.applySpanStyles(
    spanStyle: SpanStyle,
    start: Int,
    end: Int,
    density: Density,
    fontFamilyResolver: FontFamilyResolver
) {
    SpanStyleApplier.applyBrush(this, spanStyle.color, start, end)
    SpanStyleApplier.applyFontSize(this, spanStyle.fontSize, density, start, end)

    // A StyleSpan is added when either weight or style is set, and the missing one falls back to
    // Normal: a bold weight with no style yields bold upright text.
    if (spanStyle.fontWeight != null || spanStyle.fontStyle != null) {
        val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
        val fontStyle = spanStyle.fontStyle ?: FontStyle.Normal
        this.setSpan(
            StyleSpan(
                FontFamilyResolver.toAndroidTypefaceStyle(fontWeight, fontStyle.value)
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    if (spanStyle.fontFamily != null) {
        // Named families map straight to a TypefaceSpan by name. Other families need a resolved
        // Typeface, which is only attached on API 28 (P) and higher, so older devices get no
        // family span for them.
        if (spanStyle.fontFamily is NamedValue) {
            this.setSpan(TypefaceSpan(spanStyle.fontFamily.name), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Weight and style are left at their defaults; only family and synthesis are passed
                val typeface = fontFamilyResolver.createTypeface(
                    fontFamily = spanStyle.fontFamily,
                    fontSynthesis = spanStyle.fontSynthesis?.value ?: FontSynthesis.All.value
                )
                setSpan(
                    TypefaceSpanFactory.create(typeface),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // Underline and line-through are checked separately, so a combined decoration adds both spans.
    spanStyle.textDecoration?.let { decoration ->
        if (decoration.contains(TextDecoration.Underline)) {
            this.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (decoration.contains(TextDecoration.LineThrough)) {
            this.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    spanStyle.textGeometricTransform?.let { transform ->
        this.setSpan(ScaleXSpan(transform.scaleX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    SpanStyleApplier.applyLocaleList(this, spanStyle.localeList, start, end)
    SpanStyleApplier.applyBackground(this, spanStyle.background, start, end)
}

fun AnnotatedString.buildSpannableString(
    density: Density,
    resourceLoader: Font.ResourceLoader
): SpannableString {
    val result = SpannableString(this.text)
    val fontFamilyResolver = FontFamilyResolver(resourceLoader = resourceLoader)

    // Styles are applied in list order, and overlapping ranges each add their own spans.
    for (i in this.spanStyles.indices) {
        val range = this.spanStyles[i]
        result.applySpanStyles(range.item, range.start, range.end, density, fontFamilyResolver)
    }

    // Queries TTS annotations over the whole text, from 0 to length.
    for (range in this.getTtsAnnotations(0, this.length)) {
        result.setSpan(
            ParagraphStyleConverter.createSpan(range.item),
            range.start,
            range.end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return result
}
