/*
 * Supplies the activity's view-model store on each call, for use where a store producer function
 * is expected.
 */
package co.soldario.smart.mystorelist.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
