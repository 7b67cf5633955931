package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.UUID

/**
 * Starts an activity and hands its result to the callback, registering the result callback at the
 * time of the call (the key is unregistered once the result arrives).
 */
fun ComponentActivity.startActivityForResultCompat(intent: Intent, onResult: (ActivityResult) -> Unit) {
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register(
        "startActivityForResultCompat#" + UUID.randomUUID(),
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        launcher?.unregister()
        onResult(result)
    }
    launcher.launch(intent)
}
