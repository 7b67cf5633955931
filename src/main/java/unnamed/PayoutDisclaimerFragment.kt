package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.soldario.R

/**
 * The payout disclaimer shown before the payout form: its picture comes from the "CENTER_IMAGE"
 * argument, and its action button asks the host ([PayoutListener]) to show the account form.
 */
class PayoutDisclaimerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payout_explainer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = arguments?.getInt("CENTER_IMAGE", 0) ?: 0
        if (image != 0) {
            view.findViewById<ImageView>(R.id.ivDisclaimer)?.setImageResource(image)
        }
        view.findViewById<View>(R.id.btnAction)?.setOnClickListener {
            (activity as? PayoutListener)?.onShowAccount()
        }
    }
}
