/*
 * Trims surrounding whitespace, then upper-cases in Locale.ROOT, so " ab " gives "AB".
 */
package co.soldario.userchat.chatmessages.view.ui

import java.util.Locale

internal object TrimUpperCase : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value.trim().uppercase(Locale.ROOT)
}
