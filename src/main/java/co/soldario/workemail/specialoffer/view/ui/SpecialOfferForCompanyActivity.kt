/*
 * Shows a company offer screen: the close button finishes it, and the verify button opens
 * WorkEmailActivity with origin "company_offers" and logs a tap event. When that screen returns,
 * the current session user is checked, and a SpecialOfferPopup appears only if
 * isEmailVerifiedAlias is true.
 */
package co.soldario.workemail.specialoffer.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.soldario.R
import co.soldario.activity.BaseActivityDagger
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity
import unnamed.ActivitySpecialOfferForCompanyBinding
import unnamed.Analytics
import unnamed.SessionManager
import unnamed.SpecialOfferPopup

class SpecialOfferForCompanyActivity :
    BaseActivityDagger<ActivitySpecialOfferForCompanyBinding>(R.layout.activity_special_offer_for_company),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routes taps from the bound layout to onClick below.
        binding.clickListener = this
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.closeButton -> finish()

            binding.verifyButton -> {
                val bundle = Bundle().apply {
                    putString("origin", "company_offers")
                }

                val intent = Intent(this, WorkEmailActivity::class.java)
                    .putExtras(bundle)

                // The check runs in this callback, after the email screen returns, so a
                // verification finished there can count.
                launchForResult(intent) {
                    showOfferPopupIfEligible()
                }

                Analytics.getInstance()
                    .logEvent("Tap_Verify_Enterprise", null)
            }
        }
    }

    private fun showOfferPopupIfEligible() {
        val currentUser = SessionManager.getInstance().currentUser
        // A null user counts as unverified, so no popup is shown.
        val isVerified = currentUser?.isEmailVerifiedAlias ?: false

        if (!isVerified) return

        // The popup's callback closes this screen too.
        SpecialOfferPopup(this) {
            finish()
        }.show()

        Analytics.getInstance()
            .logEvent("View_EnterpriseOffer_Popup", null)
    }
}
