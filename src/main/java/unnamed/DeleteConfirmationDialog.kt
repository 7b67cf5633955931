package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import co.soldario.R

/**
 * Asks the seller why a listing is being removed and reports the reason chosen.
 */
class DeleteConfirmationDialog(private val onReasonSelected: (String) -> Unit) : DialogFragment() {

    /**
     * For the fragment manager, which restores a shown dialog after recreation; the caller's
     * handler is not restored, so a reason picked there only closes the dialog.
     */
    constructor() : this({})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val reasons = resources.getStringArray(R.array.smart_remove_listing_reasons)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.smart_remove_listing_title)
            .setItems(reasons) { _, which -> onReasonSelected(reasons[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
