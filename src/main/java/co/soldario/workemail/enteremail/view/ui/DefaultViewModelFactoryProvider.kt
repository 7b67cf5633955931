/*
 * Hands out the activity's default view-model factory each time it is invoked, as a reusable
 * function object.
 */
package co.soldario.workemail.enteremail.view.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
