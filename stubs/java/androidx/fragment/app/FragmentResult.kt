// Stand-in for androidx.fragment:fragment-ktx (not served by Maven Central): the Kotlin fragment-result
// helpers, as thin wrappers over FragmentManager of fragment 1.5.7.
package androidx.fragment.app

import android.os.Bundle

/** Sends a result under the key to the listener set on the parent fragment manager. */
fun Fragment.setFragmentResult(requestKey: String, result: Bundle) =
    parentFragmentManager.setFragmentResult(requestKey, result)

/** Listens, while this fragment is started, for results sent under the key. */
fun Fragment.setFragmentResultListener(requestKey: String, listener: (requestKey: String, bundle: Bundle) -> Unit) =
    parentFragmentManager.setFragmentResultListener(requestKey, this) { key, bundle -> listener(key, bundle) }
