package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the payment options; the picked one goes to the listener and the sheet
 * closes. A sheet rebuilt without its options (after a process restart) closes at once.
 */
class PaymentOptionsSheet : BottomSheetDialogFragment() {
    private var viewModel: PaymentViewModel? = null
    private var listener: WalletSelectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val padding = StaticUtils.dpToPxSystem(16)
        list.setPadding(padding, padding, padding, padding)
        val options = viewModel?.options
        if (options == null) {
            dismissAllowingStateLoss()
            return list
        }
        for (option in options) {
            val row = TextView(context)
            row.text = option.name
            row.textSize = 16f
            row.setPadding(0, padding / 2, 0, padding / 2)
            row.setOnClickListener {
                listener?.onWalletOptionSelected(option)
                dismissAllowingStateLoss()
            }
            list.addView(row)
        }
        return list
    }

    companion object {
        fun show(activity: FragmentActivity, viewModel: PaymentViewModel, listener: WalletSelectionListener) {
            val sheet = PaymentOptionsSheet()
            sheet.viewModel = viewModel
            sheet.listener = listener
            sheet.show(activity.supportFragmentManager, "PaymentOptionsSheet")
        }
    }
}
