/*
 * Supplies CreationExtras for view-model creation, taking them from the producer when one is given
 * and otherwise using the activity's defaults.
 */
package co.soldario.smart.mystorelist.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
