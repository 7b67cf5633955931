package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * The "I want to" chooser of the sMart screens: lists the config's post actions and reports the
 * position chosen.
 */
object ActionDialog {

    fun show(context: Context, config: ItemViewModel, onActionSelected: (Int) -> Unit) {
        val names = config.postActions.map { it.displayName }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle(config.title)
            .setItems(names) { dialog, which ->
                dialog.dismiss()
                onActionSelected(which)
            }
            .show()
    }
}
