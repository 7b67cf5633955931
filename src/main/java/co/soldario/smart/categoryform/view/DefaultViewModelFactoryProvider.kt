/*
 * Supplies the activity's default ViewModel factory, read from the activity on every invoke rather
 * than captured once.
 */
package co.soldario.smart.categoryform.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
