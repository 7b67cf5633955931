/*
 * Returns this process's name through Application.getProcessName, available from API level 28.
 */
package unnamed

import android.app.Application

internal object ProcessNameProvider {

    fun currentProcessName(): String {
        return Application.getProcessName()
    }
}
