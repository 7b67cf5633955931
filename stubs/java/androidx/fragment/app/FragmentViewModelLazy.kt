// Stand-in for androidx.fragment:fragment-ktx (not served by Maven Central): the Kotlin view-model
// delegates for fragments, as thin wrappers over fragment 1.5.7 and lifecycle 2.6.1.
package androidx.fragment.app

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** A view model scoped to this fragment, made by the fragment's default factory. */
@MainThread
inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    createViewModelLazy(VM::class, { viewModelStore }, { defaultViewModelCreationExtras }, null)

/** A view model scoped to this fragment's activity, made by the activity's default factory. */
@MainThread
inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> =
    createViewModelLazy(
        VM::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

/** A view model of the given class from the given store, made with the given factory (by default this fragment's). */
@MainThread
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras = { defaultViewModelCreationExtras },
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory }, extrasProducer)
