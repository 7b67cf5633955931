// Stand-in for androidx.navigation:navigation-fragment-ktx (not served by Maven Central): the Kotlin
// findNavController extension, a thin wrapper over navigation-fragment 2.3.5.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The NavController of the NavHostFragment this fragment is in. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
