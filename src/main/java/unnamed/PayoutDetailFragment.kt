/*
 * Screen for adding or editing a bank payout account. On view creation it reads two boolean
 * arguments, sets the toolbar, title and button text, and builds a terms checkbox with three
 * clickable links. Submit runs PayoutValidator on the fields and, if that passes, sends a request
 * through the view model. submitCallback then hides the loader and shows a success dialog that
 * finishes the activity, or an error message. In edit mode the fields are prefilled from the first
 * stored bank account, and the terms box is ticked after a delay. Any later edit to a field
 * unticks it.
 */
package unnamed

import android.os.Bundle
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat

import co.soldario.R
import co.soldario.activity.BaseAppCompatActivity
import co.soldario.payout.viewmodel.PayoutDetailViewModel

class PayoutDetailFragment : BaseFragment3() {

    // The view model takes a repository: it comes from the host activity's graph factory.
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Set in initViewModel, the last step of initialize; the submit listener is attached in the
     * same synchronous pass, so no click can reach it earlier.
     */
    private lateinit var viewModel: PayoutDetailViewModel
    /**
     * Assigned in onViewCreated before initialize; the watcher, loader and callback code all
     * dereference it, so none of them may run before that.
     */
    private lateinit var binding: FragmentPayoutDetailBinding

    /**
     * Found in bindViews; null until then, which is why setupActionBar uses safe calls.
     */
    private var toolbar: Toolbar? = null
    /**
     * Holds the first stored bank account in edit mode, otherwise stays null.
     */
    private var payoutAccount: BankAccount? = null

    /**
     * Both flags stay false when the fragment has no arguments or the keys are missing.
     */
    private var backVisible = false
    private var accountEditable = false

    /**
     * Attached only in edit mode: any change to a watched field clears the terms checkbox, so the
     * user must accept again after editing.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (binding.cbTerms.isChecked) {
                binding.cbTerms.isChecked = false
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Three outcomes: no error with data shows the success dialog; no error with null data shows a
     * generic message; an error shows its own message or the same generic text.
     */
    private val submitCallback = object : PayoutCallback {
            override fun onResult(data: UserProfile?, error: Exception?) {
                hideLoader()
                if (error == null) {
                    data?.let {
                        showSuccessDialog()
                    } ?: run {
                        StaticUtils.showErrorMessage("Technical Error. Please try again later !!")
                    }
                } else {
                    showError(error)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payout_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the inflated layout before initialize, because every later step reads through
        // binding.
        binding = FragmentPayoutDetailBinding.bind(view)
        initialize()
    }

    /**
     * Order matters: readArguments sets accountEditable and backVisible, which bindViews and
     * setupActionBar read. bindViews must find the toolbar before setupActionBar installs it.
     */
    private fun initialize() {
        readArguments()
        bindViews()
        setupActionBar()
        setupClickListeners()
        initViewModel()
    }

    private fun setupClickListeners() {
        binding.btnSubmit.setOnClickListener { onSubmitClicked() }
    }

    private fun setupActionBar() {
        toolbar?.setBackgroundColor(NetworkUtils.getColor(R.color.white))
        (activity as BaseAppCompatActivity).setSupportActionBar(toolbar)
        (activity as BaseAppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(
            false
        )
        toolbar?.elevation = 6f
        // When back is hidden, the up arrow is turned off explicitly rather than left in whatever
        // state the activity had.
        if (backVisible) {
            // A failure here is only logged, so the up arrow may be enabled without the tint or
            // the click handler.
            try {
                (activity as BaseAppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

                // Tints the navigation icon black with SRC_ATOP so it shows on the white toolbar
                // set above.
                toolbar?.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(requireContext(), R.color.black), BlendModeCompat.SRC_ATOP
                )
                toolbar?.setNavigationOnClickListener { view: View? -> activity?.onBackPressed() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            (activity as BaseAppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    private fun bindViews() {
        // The cast throws if the layout lacks R.id.tool_bar or it is not a Toolbar.
        toolbar = requireView().findViewById<View>(R.id.tool_bar) as Toolbar
        val header = requireView().findViewById<View>(R.id.txtTitle) as TextView

        if (accountEditable) {
            binding.btnSubmit.text = resources.getString(R.string.update_title)
            header.text = resources.getString(R.string.title_edit_payout_detail)
            // Also attaches the text watchers, so automatic unticking happens only in edit mode.
            loadExistingPayout()
        } else {
            binding.btnSubmit.text = resources.getString(R.string.save)
            header.text = resources.getString(R.string.title_add_payout_detail)
        }

        setupTermsText()
    }

    private fun onSubmitClicked() {
        if (validateInputs()) {
            submitPayoutDetail()
        }
    }

    /**
     * The fields are read by view as they stand: etMobile gives the account number, etEmail the
     * re-entered one, and etAccountNumber the IFSC code. All four values are trimmed.
     */
    private fun validateInputs(): Boolean {
        val beneficiaryName = binding.etName.text.toString().trim()
        val accountNumber = binding.etMobile.text.toString().trim()
        val reAccountNumber = binding.etEmail.text.toString().trim()
        val ifscCode = binding.etAccountNumber.text.toString().trim()

        val termsAccepted = binding.cbTerms.isChecked

        // The re-entered account number and the terms flag are only used for validation; the
        // submitted request below omits them.
        val request = PayoutDetailRequest(accountNumber, beneficiaryName, ifscCode, reAccountNumber, isTermsAndConditionSelected = termsAccepted)
        // The boolean result alone decides whether onSubmitClicked goes on to submit.
        return PayoutValidator.validate(request, mActivity)
    }


    /**
     * Re-reads and trims the fields instead of reusing the validated request. The loader shown
     * here is hidden only by submitCallback.
     */
    private fun submitPayoutDetail() {
        showLoader()

        val beneficiaryName = binding.etName.text.toString().trim()
        val accountNumber = binding.etMobile.text.toString().trim()
        val ifscCode = binding.etAccountNumber.text.toString().trim()

        // Positional order is account number, beneficiary name, then IFSC code.
        val request = PayoutDetailRequest(accountNumber, beneficiaryName, ifscCode)

        // Passes the edit flag along with the request, so the same call serves both add and
        // update.
        viewModel.requestForAddPayoutDetail(request, accountEditable, submitCallback)
    }

    private fun setupTermsText() {

        // The span offsets below are end-exclusive positions in this exact string. For example, 35
        // to 53 covers "Merchant Agreement" and 58 to 72 runs from "Privacy" to the end. Changing
        // the text means recomputing them.
        val text = "I agree to the Terms & Conditions, Merchant Agreement and Privacy policy"
        val spannableString = SpannableString(text)

        val termsConditionClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Handle Terms & Conditions click
                StaticUtils.openUrl(
                    requireActivity(),
                    "https://razorpay.com/terms/"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // This span skips super, so only the underline flag is changed on the paint here.
                ds.isUnderlineText = false
            }
        }

        val merchantAgreementClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                StaticUtils.openUrl(
                    requireActivity(),
                    "https://razorpay.com/agreement/"
                )
                // Handle merchant agreement click
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val privacyPolicyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                StaticUtils.openUrl(
                    requireActivity(),
                    "https://razorpay.com/privacy/"
                )
                // Handle privacy policy click
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // Set spans
        spannableString.setSpan(termsConditionClick, 15, 34,
            0)
        spannableString.setSpan(merchantAgreementClick, 35, 53, 0)
        spannableString.setSpan(privacyPolicyClick, 58, 72,
            0)
        val mainColor = ContextCompat.getColor(requireContext(), R.color.color_like_red)


        // Colours the same three ranges as the clickable spans, so each link is shown in
        // color_like_red.
        spannableString.setSpan(ForegroundColorSpan(mainColor), 15,34, 0)
        spannableString.setSpan(ForegroundColorSpan(mainColor), 35,53, 0)
        spannableString.setSpan(ForegroundColorSpan(mainColor), 58,72, 0)

        // Apply to TextView
        binding.cbTerms.apply {
            // Without LinkMovementMethod, taps on the ClickableSpans would not reach their
            // onClick.
            movementMethod = LinkMovementMethod.getInstance()
            // BufferType.SPANNABLE keeps the spans on the text the checkbox stores.
            setText(spannableString, TextView.BufferType.SPANNABLE)
            isSelected = true
        }
    }

    private fun loadExistingPayout() {
        // Only the first entry of this list is used; an empty list leaves payoutAccount null and
        // the fields unfilled.
        val accounts = UserInformationHelper.getInstance().currentUser.bankAccountsAlias

        if (accounts.size > 0) {
            payoutAccount = accounts[0]
            payoutAccount?.let {
                // Prefills through the layout's account variable before the watchers are attached
                // below, so this fill does not untick the box.
                binding.setAccount(it)
            }
        }

        binding.apply {
            etMobile.addTextChangedListener(textWatcher)
            etEmail.addTextChangedListener(textWatcher)
            etAccountNumber.addTextChangedListener(textWatcher)
            etName.addTextChangedListener(textWatcher)
        }

        // Ticks the terms box one second later on the main thread, even when no account was found.
        // Setting the check state does not fire the text watchers.
        Handler(Looper.getMainLooper()).postDelayed({ binding.cbTerms.isChecked = true }, 1000)
    }

    private fun showError(exception: Exception) {
        // Falls back to the generic text when the exception has no message.
        StaticUtils.showErrorMessage(exception.message ?: "Technical Error. Please try again later !!")
    }

    fun hideLoader() {
        // Skipped when the activity is null or finishing. runOnUiThread lets the callback call
        // this from any thread.
        if (mActivity != null && !mActivity.isFinishing) {
            mActivity.runOnUiThread {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    fun readArguments() {
        arguments?.let {
            // getBoolean returns false for a missing key.
            backVisible = it.getBoolean("IS_BACK_VISIBLE")
            accountEditable = it.getBoolean("IS_ACCOUNT_EDITABLE")
        }
    }

    fun initViewModel() {
        // ViewModelProvider(this) keeps the view model in this fragment's store, but builds it
        // with the activity's factory from the override above.
        viewModel = ViewModelProvider(this)[PayoutDetailViewModel::class.java]
    }

    fun showSuccessDialog() {
        // A finishing activity gets a plain message instead of a dialog, and is finished either
        // way.
        if (!requireActivity().isFinishing) {
            val confirmDialog = ConfirmDialog(
                requireActivity()
            ) { tag: Int, dialog: ConfirmDialog ->
                dialog.dismiss()
                // The positive button dismisses the dialog and then closes the hosting activity.
                requireActivity().finish()
            }
            confirmDialog.setTitleText(getString(R.string.payout_details_submitted))
            confirmDialog.setMessageText(getString(R.string.message_on_submit_payout_detail_success))
            confirmDialog.setPositiveButtonText("OKAY")
            confirmDialog.hideNegativeButton()
            confirmDialog.setMessageGravity(Gravity.CENTER)
            // Together with setCancelable(false), this means only the OKAY button can close the
            // dialog.
            confirmDialog.setCanceledOnTouchOutside(false)
            confirmDialog.setCancelable(false)
            confirmDialog.show()
        } else {
            StaticUtils.showMessage(getString(R.string.message_on_submit_payout_detail_success))
            requireActivity().finish()
        }
    }

    fun showLoader() {
        if (mActivity != null && !mActivity.isFinishing) {
            mActivity.runOnUiThread { binding.progressBar.visibility = View.VISIBLE }
        }
    }

    companion object
}
