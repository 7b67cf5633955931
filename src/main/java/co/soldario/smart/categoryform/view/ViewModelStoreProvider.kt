/*
 * Supplies the activity's ViewModelStore, read from the activity on each invoke rather than
 * captured at construction.
 */
package co.soldario.smart.categoryform.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
