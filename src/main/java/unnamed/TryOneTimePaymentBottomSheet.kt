package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import co.soldario.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet offered after a recurring payment failed: pay once instead (retry) or give up (cancel).
 */
class TryOneTimePaymentBottomSheet(
    private val onRetry: () -> Unit,
    private val onCancel: () -> Unit
) : BottomSheetDialogFragment() {

    /**
     * For the fragment manager, which restores a shown sheet after recreation; the caller's
     * callbacks are not restored, so either button there only closes the sheet.
     */
    constructor() : this({}, {})

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(48, 48, 48, 48)
        layout.addView(TextView(context).apply { setText(R.string.try_one_time_payment_message) })
        layout.addView(Button(context).apply {
            setText(R.string.try_one_time_payment)
            setOnClickListener { dismissAllowingStateLoss(); onRetry() }
        })
        layout.addView(Button(context).apply {
            setText(R.string.cancel_payment)
            setOnClickListener { dismissAllowingStateLoss(); onCancel() }
        })
        return layout
    }
}
