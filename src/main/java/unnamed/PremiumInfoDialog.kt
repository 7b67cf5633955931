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
    isInfoOnly: Boolean,
    source: String?,
    private val onConfirm: (() -> Unit)?
) : BottomSheetDialogFragment() {

    /**
     * For the fragment manager, which restores a shown sheet after recreation and hands it back its
     * arguments, so it shows the same button; the caller's callback is not restored.
     */
    constructor() : this(true, null, null)

    init {
        arguments = Bundle().apply {
            putBoolean(IS_INFO_ONLY, isInfoOnly)
            putString(SOURCE, source)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val isInfoOnly = requireArguments().getBoolean(IS_INFO_ONLY)
        val source = requireArguments().getString(SOURCE)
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
        private const val IS_INFO_ONLY = "isInfoOnly"
        private const val SOURCE = "source"

        fun show(fragmentManager: FragmentManager, isInfoOnly: Boolean, source: String?, onConfirm: (() -> Unit)?) {
            if (fragmentManager.isStateSaved) return
            PremiumInfoDialog(isInfoOnly, source, onConfirm).show(fragmentManager, TAG)
        }
    }
}
