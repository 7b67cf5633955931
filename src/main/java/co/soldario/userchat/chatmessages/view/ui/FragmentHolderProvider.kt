/*
 * Returns the same fragment given at construction on every call.
 */
package co.soldario.userchat.chatmessages.view.ui

import androidx.fragment.app.Fragment

class FragmentHolderProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
