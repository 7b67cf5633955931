package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import co.soldario.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet explaining the premium add-on. Opened from the payment summary for a user who has it, its
 * button confirms removing it (the callback reloads the quote); opened from home it only informs.
 */
class PremiumInfoDialog(
    private val isInfoOnly: Boolean,
    private val source: String?,
    private val onConfirm: (() -> Unit)?
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(48, 48, 48, 48)
        layout.addView(TextView(context).apply { setText(R.string.premium_info_message) })
        layout.addView(Button(context).apply {
            setText(if (isInfoOnly) R.string.premium_info_ok else R.string.premium_info_remove)
            setOnClickListener {
                Logger3.debug(TAG, "premium info confirmed from $source")
                dismissAllowingStateLoss()
                if (!isInfoOnly) onConfirm?.invoke()
            }
        })
        return layout
    }

    companion object {
        private const val TAG = "PremiumInfoDialog"

        fun show(fragmentManager: FragmentManager, isInfoOnly: Boolean, source: String?, onConfirm: (() -> Unit)?) {
            if (fragmentManager.isStateSaved) return
            PremiumInfoDialog(isInfoOnly, source, onConfirm).show(fragmentManager, TAG)
        }
    }
}
