/*
 * Zero-argument function that returns the fragment given at construction on every call.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
