/*
 * Supplies the activity's default view-model factory, reading it on each call rather than keeping
 * it from construction.
 */
package co.soldario.smart.mystorelist.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
