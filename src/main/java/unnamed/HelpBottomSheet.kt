package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.soldario.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Explains on the work-email screen why the work email is asked for and how it is verified.
 */
class HelpBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = EmailVerificationBottomSheetBinding.inflate(inflater, container, false).root
        view.findViewById<TextView>(R.id.verification_text)?.setText(R.string.work_email_help)
        return view
    }
}
