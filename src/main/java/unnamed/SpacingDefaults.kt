/*
 * Declares a token value built from a block, plus three four-value spacing presets.
 */
package unnamed

val tokensLazy: lr5<id6> = kq0.d {
    i31.b
}
val largeSpacing = dd6(0.16f, 0.24f, 0.08f, 0.24f)
val mediumSpacing = dd6(0.08f, 0.12f, 0.04f, 0.12f)
val compactSpacing = dd6(0.08f, 0.12f, 0.04f, 0.1f)
