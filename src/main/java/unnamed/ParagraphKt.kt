/*
 * Builds h45 paragraphs through gf. They come either from existing intrinsics or from if_
 * intrinsics, built from the text, style, spans, placeholders and density with the font loader
 * wrapped in j18. Also maps an rl7 alignment to an integer flag.
 */
package unnamed

fun createParagraphFromIntrinsics(
        paragraphIntrinsics: k45,
        maxLines: Int,
        ellipsis: Boolean,
        width: Float
): h45 {
    // The cast throws ClassCastException if the intrinsics are any k45 other than if_.
    return gf(
            paragraphIntrinsics = paragraphIntrinsics as if_,
            maxLines = maxLines,
            ellipsis = ellipsis,
            width = width
    )
}

fun createParagraph(
        text: String,
        style: qo7,
        spanStyles: List<zh.b<m37>>,
        placeholders: List<zh.b<ae5>>,
        maxLines: Int,
        ellipsis: Boolean,
        width: Float,
        density: tc1,
        resourceLoader: i62.a
): h45 {
    // The caller's font loader is wrapped here before the intrinsics can use it.
    val resourceResolver = j18(fontResourceLoader = resourceLoader)
    val paragraphIntrinsics = if_(
            text = text,
            style = style,
            spanStyles = spanStyles,
            placeholders = placeholders,
            density = density,
            resourceLoader = resourceResolver
    )

    return gf(
            paragraphIntrinsics = paragraphIntrinsics,
            maxLines = maxLines,
            ellipsis = ellipsis,
            width = width
    )
}

internal fun getAlignmentFlags(align: rl7?): Int {
    return mapAlignment(align = align)
}

// Alignments without a flag of their own, and null, map to 0.
private fun mapAlignment(align: rl7?): Int {
    return when (align) {
        rl7.b.d() -> 3

        rl7.b.e() -> 4

        rl7.b.a() -> 2

        rl7.b.f() -> 0

        rl7.b.b() -> 1

        else -> {
            0
        }
    }
}
