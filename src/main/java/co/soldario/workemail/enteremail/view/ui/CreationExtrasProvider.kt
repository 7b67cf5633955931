/*
 * Supplies CreationExtras for view-model creation: it uses the given provider's extras when a
 * provider was passed, and otherwise the activity's default extras.
 */
package co.soldario.workemail.enteremail.view.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProvider?.invoke()?.let { return it }
        return activity.defaultViewModelCreationExtras
    }
}
