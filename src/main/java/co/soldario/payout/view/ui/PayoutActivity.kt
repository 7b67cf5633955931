/*
 * Hosts the payout screens in one container. Intent extras pick the first screen: an editable
 * account form or a disclaimer. The disclaimer's onShowAccount callback then replaces it with a
 * read-only account form. Back presses do nothing unless the intent allowed dismissal.
 */
package co.soldario.payout.view.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import co.soldario.R
import unnamed.ActivityPayoutBinding
import unnamed.PayoutDetailFragment
import unnamed.PayoutDisclaimerFragment
import unnamed.PayoutListener

class PayoutActivity : Hilt_PayoutActivity(), PayoutListener {

    private lateinit var binding: ActivityPayoutBinding
    private var isAccountEditable: Boolean = false
    private var isBackVisible = true
    private var isDismissible = true

    private fun showAccountFragment(isEditable: Boolean) {
        val fragment = PayoutDetailFragment()
        val bundle = Bundle()
        bundle.putBoolean("IS_BACK_VISIBLE", isBackVisible)
        bundle.putBoolean("IS_ACCOUNT_EDITABLE", isEditable)
        fragment.arguments = bundle
        // Replace removes whatever the container holds, such as the disclaimer.
        // commitAllowingStateLoss lets this run even after the activity's state has been saved.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).disallowAddToBackStack().commitAllowingStateLoss()
    }

    private fun showDisclaimerFragment() {
        val fragment = PayoutDisclaimerFragment()
        val bundle = Bundle()
        bundle.putBoolean("IS_BACK_VISIBLE", isBackVisible)
        bundle.putInt("CENTER_IMAGE", R.drawable.ic_disclaimer)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, fragment).disallowAddToBackStack().commitAllowingStateLoss()
    }

    private fun readIntentExtras() {
        isAccountEditable = intent.getBooleanExtra("IS_ACCOUNT_EDITABLE", false)
        // When the extra is absent this gives false, overriding the field's initial true.
        isBackVisible = intent.getBooleanExtra("IS_BACK_VISIBLE", false)
        isDismissible =
            intent.getBooleanExtra("IS_ACTIVITY_DISMISSIBLE", true)
    }

    private fun showInitialFragment() {
        if (isAccountEditable) {
            showAccountFragment(isEditable = true)
        } else {
            showDisclaimerFragment()
        }
    }

    override fun onShowAccount() {
        showAccountFragment(isEditable = false)
    }

    override fun onBackPressed() {
        if (isDismissible) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payout)
        readIntentExtras()
        // Skipped on recreation, because the fragment manager restores the shown fragment itself
        // and adding again would stack a second one.
        if (savedInstanceState == null) showInitialFragment()
    }
}
