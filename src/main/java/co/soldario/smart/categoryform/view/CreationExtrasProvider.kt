package co.soldario.smart.categoryform.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras when available, otherwise the activity's default creation extras.
 */
class CreationExtrasProvider(
    private val extrasFactory: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * A null factory, or one that returns null, falls back to the activity defaults.
     */
    override fun invoke(): CreationExtras =
        extrasFactory?.invoke() ?: activity.defaultViewModelCreationExtras
}
