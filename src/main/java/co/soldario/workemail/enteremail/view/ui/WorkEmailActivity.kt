/*
 * Collects and submits a work email address. When the view model's company list arrives, the
 * screen sorts it, fills the company dropdown and preselects a company: the user's saved company
 * name, or a guess from the words of their ride preference addresses. From the chosen company and
 * the user's names it proposes an email address and a row of tappable chips. Submit validates the
 * form through the view model and sends the address, and skip asks the view model to dismiss. Both
 * replies reach one result observer, which uses notNowClicked to tell them apart.
 */
package co.soldario.workemail.enteremail.view.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import co.soldario.R
import co.soldario.Exception.SoldarioException
import co.soldario.activity.BaseAppCompatActivity
import co.soldario.home.HomeActivity
import co.soldario.workemail.WorkEmailCodeSendActivity
import co.soldario.workemail.enteremail.viewmodel.WorkEmailViewModel
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import unnamed.ActivityWorkEmailBinding
import unnamed.AppLog
import unnamed.Analytics
import unnamed.ChipAdapter
import unnamed.Company
import unnamed.CompanyAdapter
import unnamed.CompanyFactory
import unnamed.CompanyRepository
import unnamed.ConfirmDialog
import unnamed.ErrorReporter
import unnamed.HelpBottomSheet
import unnamed.NetworkUtils
import unnamed.RidePreferenceManager
import unnamed.StaticUtils
import unnamed.ViewUtils

class WorkEmailActivity : Hilt_WorkEmailActivity<ActivityWorkEmailBinding>(R.layout.activity_work_email), View.OnClickListener {

    private val viewModel: WorkEmailViewModel by viewModels()

    private var origin: String = ""
    /**
     * Set to true by the skip link and to false by submit. The result observer opens the code
     * screen only while it is false.
     */
    private var notNowClicked = false
    private var companyAdapter: CompanyAdapter? = null

    /**
     * Rebuilt in full by rebuildEmailSuggestions. Order: first name, ".", last name, "@", company
     * domain.
     */
    private val emailSuggestions = arrayListOf<String>()
    private val companies = arrayListOf<Company>()
    /**
     * A company whose name matches one of these is never picked from ride addresses, neither by
     * word nor by substring.
     */
    private val defaultCompanies = CompanyRepository.defaultCompanies()

    private val emailChipAdapter = ChipAdapter {
        trackEvent("Tap_Chip_Emailverify")
        val current = binding.etEnterEmail.text?.toString() ?: ""
        binding.etEnterEmail.setText((current + it).lowercase())
        binding.etEnterEmail.moveCursorToEnd()
    }

    /**
     * origin stays "" when the extra is missing. isWorkEmailOrigin later decides with it where the
     * screen goes after success or skip.
     */
    private fun readOriginExtra() {
        intent.extras?.let {
            origin = it.getString("origin", "")
        }
    }

    /**
     * Runs on every companies emission and builds a fresh adapter from the current sorted
     * companies list.
     */
    private fun setupCompanyDropdown() {
        companyAdapter = CompanyAdapter(this, R.layout.adapter_work_email_company)
        binding.etDropdownCompany.setAdapter(companyAdapter)

        companyAdapter?.submit(companies)
        binding.etDropdownCompany.setOnItemClickListener { _, _, position, _ ->
            val selected = companyAdapter?.items?.get(position)
            binding.etDropdownCompany.setText(selected?.name ?: "")
            trackEvent("Select_Company_Emailverify")
            binding.etDropdownCompany.moveCursorToEnd()
            // Hide keyboard and remove focus
            StaticUtils.hideKeyboard(context)
            binding.etDropdownCompany.clearFocus()
        }

        binding.etDropdownCompany.setOnClickListener {
            trackEvent("Tap_Company_Emailverify")
        }

        // Chips wrap into scrolling rows of at most five.
        val layoutManager = ChipsLayoutManager.newBuilder(context)
            .setChildGravity(16)
            .setScrollingEnabled(true)
            .setMaxViewsInRow(5)
            .setOrientation(1)
            .build()

        binding.rvEmailChips.layoutManager = layoutManager
        binding.rvEmailChips.adapter = emailChipAdapter
    }

    private fun observeViewModel() {
        // A null companies field becomes an empty list. The dropdown and prefill run only after
        // this emission, so companies is filled before any lookup uses it.
        viewModel.getCompanies().observe(this, FunctionObserver { it ->
            it?.let {
                companies.clear()
                companies.addAll(it.companies ?: ArrayList())
                if (companies.size > 1) {
                    companies.sortWith(CompanyNameComparator())
                }
                setupCompanyDropdown()
                prefillCompany()
            }
        })

        // The progress bar is hidden for every reply. A successful reply with a non-empty alias,
        // and skip not pressed, stores the user and opens the code screen. Otherwise, if the reply
        // is flagged as updated, the screen finishes or goes home. An error is logged and shown,
        // with a fixed message used when it has none.
        viewModel.getResult().observe(this, FunctionObserver { result ->
            ViewUtils.hide(binding.pg)
            result?.let {
                if (it.getError() == null) {
                    val data = it.getData()
                    val alias = data?.getWorkEmailAlias()
                    if (!notNowClicked && data != null && alias != null && alias.isNotEmpty()) {
                        viewModel.setUser(data)
                        viewModel.trackWorkEmailAdded()
                        viewModel.trackOrganizationEmailResult()
                        openCodeSend()
                    } else if (data?.isWorkEmailUpdatedAlias() == true) {
                        finishOrGoHome()
                        viewModel.trackOrganizationEmailResult()
                    }
                } else {
                    Analytics.getInstance().logError(it.getError(), TAG, "sendWorkEmailToServer")
                    showErrorDialog(it.getError()?.message ?: "Something Went Wrong While Updating Work Email.")
                }
            }
        })
    }

    private fun showHelpSheet() {
        val helpBottomSheet = HelpBottomSheet()
        helpBottomSheet.show(supportFragmentManager, helpBottomSheet.tag)
    }

    /**
     * A non-empty saved company name wins. Otherwise each ride address is split into words. For
     * example, "Acme Corp, 5th St." becomes "Acme Corp  5th St " and then the words Acme, Corp,
     * 5th and St; the empty pieces are removed later.
     */
    private fun prefillCompany() {
        AppLog.d(TAG, "CurrentUser CompanyName:  " + viewModel!!.getUser()?.getCompanyNameAlias())
        if (!viewModel.getUser()?.getCompanyNameAlias().isNullOrEmpty()) {
            binding.etDropdownCompany.setText(viewModel.getUser()?.getCompanyNameAlias() ?: "")
        } else {
            val info = RidePreferenceManager.getInstance().getRidePreference(viewModel.getUser()?.getRidePreferenceIdAlias())
            AppLog.d(TAG, "RidePreference Start Address:  " + (info?.getStartAddress() ?: "NULL"));
            AppLog.d(TAG, "RidePreference End Address:  " + (info?.getEndAddress() ?: "NULL"));
            val addresses = arrayListOf<String>()
            val addAddress = { address: String? ->
                if (!address.isNullOrEmpty()) {
                    addresses.addAll(address.replace(",", " ").replace("-", " ").replace("/", " ").replace(".", " ").split(" "))
                }
            }
            // Words are gathered from end, start, start-via and end-via addresses. The substring
            // fallback below checks start, end, end-via and then start-via.
            addAddress(info?.getEndAddress())
            addAddress(info?.getStartAddress())
            addAddress(info?.getStartViaAddress())
            addAddress(info?.getEndViaAddress())

            // Empty pieces are dropped, and so are words equal to a default company name, ignoring
            // case.
            addresses.removeIf { it.isEmpty() || defaultCompanies.any { company -> company.name.equals(it, true) } }
            addresses.sort()
            // First tries an exact, case-insensitive match between a company name and a single
            // word. Only then does it try substring matching on each whole address.
            var company = findCompanyByDomains(addresses)
            if (company == null) {
                company = findMatchingCompany(info?.getStartAddress())
                if (company == null) {
                    company = findMatchingCompany(info?.getEndAddress())
                    if (company == null) {
                        company = findMatchingCompany(info?.getEndViaAddress())
                        if (company == null) {
                            company = findMatchingCompany(info?.getStartViaAddress())
                        }
                    }
                }
            }
            if (company != null) {
                AppLog.d(TAG, "RidePreference Company:  " + company.name);
                binding.etDropdownCompany.setText(company.name)
            }
            // Tracked whether or not a company was found.
            trackEvent("View_Autopopulate_Emailverify")
        }
        binding.etDropdownCompany.moveCursorToEnd()
        // The default isInitialLoad of true lets a saved work email win over a generated one.
        updateEmailField()
        // Added only after the setText calls above, so prefilling does not fire it. Every later
        // edit regenerates the email and overwrites whatever the user typed in the email field.
        binding.etDropdownCompany.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                AppLog.d(TAG, "Searching Company:  $s")
                rebuildEmailSuggestions()
                updateEmailField(false)
            }
        })
    }

    /**
     * Returns the first company, in sorted list order, whose name equals any given word, ignoring
     * case. An empty word list or a blank company name never matches.
     */
    private fun findCompanyByDomains(text: ArrayList<String>): Company? {
        return companies.firstOrNull { company ->
            if (text.isEmpty() || company.name.isNullOrEmpty()) return@firstOrNull false
            return@firstOrNull text.any { address -> company.name.equals(address, true) || address.equals(company.name, true) }
        }
    }

    /**
     * Matches when either string contains the other, ignoring case. For example, address "Acme
     * Tower" matches company "Acme", and company "Acme Tower Inc" matches address "Acme Tower".
     * Default companies are skipped.
     */
    private fun findMatchingCompany(address: String?): Company? {
        return companies.firstOrNull { company ->
            if (address.isNullOrEmpty() || company.name.isNullOrEmpty()) return@firstOrNull false
            if (defaultCompanies.any { it.name.equals(company.name, true) }) return@firstOrNull false
            return@firstOrNull company.name!!.contains(address, true) || address.contains(company.name!!, true)
        }
    }

    /**
     * When the dropdown is filled, the company is the exact name match or, failing that, one built
     * by CompanyFactory from the raw text. Names missing from the user become "". An empty
     * dropdown clears the email field. Every path ends by moving the cursor and rebuilding the
     * chips.
     */
    private fun updateEmailField(isInitialLoad: Boolean = true) {
        AppLog.d(TAG, "CurrentUser WorkEmail:  " + viewModel!!.getUser()?.getWorkEmailAlias())
        var emailText = ""
        if (isInitialLoad && !viewModel.getUser()?.getWorkEmailAlias().isNullOrEmpty()) {
            emailText = viewModel.getUser()?.getWorkEmailAlias() ?: ""
            binding.etEnterEmail.setText(emailText.lowercase())
        } else {
            emailText = binding.etDropdownCompany.text?.toString() ?: ""
            if (emailText.isNotEmpty()) {
                val text = binding.etDropdownCompany.text?.toString() ?: ""
                val company = findCompanyByDomains(arrayListOf(text)) ?: CompanyFactory.create(binding.etDropdownCompany.text.toString())
                val firstName = viewModel.getUser()?.getFirstNameAlias() ?: ""
                val lastName = viewModel.getUser()?.getLastNameAlias() ?: ""
                emailText = viewModel.buildEmailAddress(company, firstName, lastName)
                binding.etEnterEmail.setText(emailText.lowercase())
            } else {
                binding.etEnterEmail.setText(emailText)
            }
        }
        binding.etEnterEmail.moveCursorToEnd()
        rebuildEmailSuggestions()
    }

    private fun trackEvent(key: String) {
        Analytics.getInstance().track(key, null)
    }

    private fun finishOrGoHome() {
        // When the origin counts as work email, the screen returns result 150. Otherwise it opens
        // home and finishAffinity finishes this task's activities.
        if (viewModel!!.isWorkEmailOrigin(origin)) {
            closeScreen()
        } else {
            val homeIntent = Intent(BaseAppCompatActivity.currentActivity, HomeActivity::class.java)
            startActivity(homeIntent)
            finishAffinity()
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        // The only button just cancels the dialog. Because the dialog is not cancelable, the user
        // must tap OK.
        val dialog = ConfirmDialog(context) { _: Int, dialog1: ConfirmDialog -> dialog1.cancel() }
        dialog.setMessage(errorMessage)
        dialog.setGravity(Gravity.CENTER)
        dialog.setPositiveButton("OK")
        dialog.hideTitle()
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun EditText.moveCursorToEnd() {
        setSelection(text.length)
    }

    /**
     * The callback passed to launchForResult closes this screen with result 150.
     */
    private fun openCodeSend() {
        val intent = Intent(BaseAppCompatActivity.currentActivity, WorkEmailCodeSendActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("isScreenCalledFromMenu", viewModel!!.isWorkEmailOrigin(origin))
        bundle.putString("workEmail", binding.etEnterEmail.text.toString())
        intent.putExtras(bundle)
        launchForResult(intent) { closeScreen() }
    }

    /**
     * Example: first name "John", last name "Doe" and a company with domain acme.com give the
     * chips "john", ".", "doe", "@" and "acme.com". "." and "@" are added even when the names are
     * empty.
     */
    private fun rebuildEmailSuggestions() {
        // Clear the previous suggestions
        emailSuggestions.clear()

        // Add first name, last name and company domain
        if (!viewModel.getUser()?.getFirstNameAlias().isNullOrEmpty()) {
            emailSuggestions.add((viewModel.getUser()?.getFirstNameAlias() ?: "").lowercase())
        }
        emailSuggestions.add(".")
        if (!viewModel.getUser()?.getLastNameAlias().isNullOrEmpty()) {
            emailSuggestions.add((viewModel.getUser()?.getLastNameAlias() ?: "").lowercase())
        }
        emailSuggestions.add("@")
        val email = binding.etDropdownCompany.text?.toString() ?: ""
        val company = findCompanyByDomains(arrayListOf(email)) ?: CompanyFactory.create(binding.etDropdownCompany.text.toString())
        // The domain chip is added only when the resolved company has a non-empty name.
        if (!company.name.isNullOrEmpty()) {
            emailSuggestions.add(company.domain.toString().lowercase())
        }

        // Update the suggestions adapter
        emailChipAdapter.setSuggestions(emailSuggestions)
    }

    override fun closeScreen() {
        // The result carries code 150 and an empty intent.
        setResult(150, Intent())
        finish()
    }

    /**
     * Skip only starts the dismiss request; its reply is handled by the result observer in
     * observeViewModel.
     */
    override fun onClick(v: View?) {
        if (v == binding.txtWorkEmailSkip) {
            notNowClicked = true
            ViewUtils.show(binding.pg)
            trackEvent("Update_Not_Now_Clicked")
            viewModel!!.dismissWorkEmail()
        } else if (v == binding.txtHelp) {
            showHelpSheet()
        } else if (v == binding.btnSubmit) {
            val text = binding.etDropdownCompany.text?.toString() ?: ""
            // Resolves the company the same way as updateEmailField and rebuildEmailSuggestions,
            // so validation sees the company the email was built from.
            val company = findCompanyByDomains(arrayListOf(text)) ?: CompanyFactory.create(binding.etDropdownCompany.text.toString())
            val email = binding.etEnterEmail.text?.toString()
            val errorMessage = viewModel.validateForm(company, email)
            // An empty message from validateForm means the form is valid. Progress is shown only
            // after the network check passes; offline, the error is reported with code 1000
            // instead.
            if (errorMessage.isEmpty()) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    notNowClicked = false
                    ViewUtils.show(binding.pg)
                    viewModel.updateWorkEmail(binding.etEnterEmail.text?.toString())
                    trackEvent("Tap_Email_Emailverify")
                } else {
                    ErrorReporter.report(BaseAppCompatActivity.currentActivity, SoldarioException(1000), true)
                }
            } else {
                AppLog.showError(errorMessage, context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)
        // origin is read before the observers are registered, because finishOrGoHome and
        // openCodeSend both depend on it.
        readOriginExtra()
        observeViewModel()
        // The skip link is hidden only when the flag is explicitly false. A null flag leaves it
        // visible.
        if (viewModel!!.getUser()?.getWorkEmailVerificationSkippableAlias() != null && viewModel.getUser()!!.getWorkEmailVerificationSkippableAlias() == false) {
            ViewUtils.hide(binding.txtWorkEmailSkip)
        }
    }

    companion object {
        private const val TAG = "WorkEmailActivity"
    }
}
