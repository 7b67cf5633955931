/*
 * Backs the work-email screen. It suggests an address from a company's email format and the user's
 * names, validates the form, and sends analytics events built from the cached user. Saving goes
 * through SessionManager.updateUserData. Its callback posts a Result to resultLiveData, which
 * observers read through getResult().
 */
package co.soldario.workemail.enteremail.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import unnamed.Analytics
import unnamed.AppLog
import unnamed.Company
import unnamed.UserStore
import unnamed.CompanyListResponse
import unnamed.Result
import unnamed.SessionManager
import unnamed.StaticUtils
import unnamed.UserDataCallback
import unnamed.UserProfile

class WorkEmailViewModel(
    private val application: Application,
    private val dao: UserStore
) : ViewModel() {

    /**
     * Read from the session once, at construction. After that only setUser changes it, and
     * tracking and updateWorkEmail use this copy.
     */
    private var user = SessionManager.getInstance().currentUser
    /**
     * Written with postValue, so the update callback can report from any thread.
     */
    private val resultLiveData = MutableLiveData<Result<UserProfile, Exception>>()

    // Posts the outcome of user data updates to resultLiveData
    private val updateCallback = UserDataCallback { result, ex ->
        postResult(this@WorkEmailViewModel, result, ex)
    }

    fun getResult(): LiveData<Result<UserProfile, Exception>> = resultLiveData

    fun getUser(): UserProfile? = user

    fun setUser(value: UserProfile?) {
        user = value
    }

    /** "Not now": marks the work email as updated without sending one. */
    fun dismissWorkEmail() = updateWorkEmail()
    /**
     * Delegates to the company API exposed by the store; the view model keeps no copy of the list.
     */
    fun getCompanies(): LiveData<CompanyListResponse> {
        return dao.getCompanyApi().getCompanies()
    }

    fun buildEmailAddress(
        selectedCompany: Company, firstName: String, lastName: String
    ): String {
        AppLog.log("WorkEmailViewModel", "getEmailName:  ${Gson().toJson(selectedCompany)}  fName:  $firstName  lName:  $lastName")
        var userEmail = ""
        // Names are used exactly as given, with no lowercasing or trimming. For example, format
        // "firstName.lastNameInitial" with "Ann" and "Lee" gives "Ann.L". A null or unlisted
        // format matches no branch and leaves userEmail empty.
        when (selectedCompany.emailFormat) {
            "firstName" -> {
                userEmail = firstName
            }

            "lastName" -> {
                userEmail = lastName
            }

            "firstName.lastName" -> {
                userEmail = "$firstName.$lastName"
            }

            "firstName_lastName" -> {
                userEmail = "${firstName}_$lastName"
            }

            "firstNamelastName" -> {
                userEmail = firstName + lastName
            }

            "lastName_firstName" -> {
                userEmail = "${lastName}_$firstName"
            }

            "lastName.firstName" -> {
                userEmail = "$lastName.$firstName"
            }

            "firstName_lastNameInitial" -> {
                userEmail = "${firstName}_${lastName.take(1)}"
            }

            "firstName.lastNameInitial" -> {
                userEmail = "$firstName.${lastName.take(1)}"
            }

            "firstNamelastNameInitial" -> {
                userEmail = firstName + lastName.take(1)
            }

            "lastNamefirstName" -> {
                userEmail = lastName + firstName
            }

            "firstNameInitiallastName" -> {
                userEmail = firstName.take(1) + lastName
            }

            "firstNameInitial_lastName" -> {
                userEmail = "${firstName.take(1)}_$lastName"
            }

            "firstNameInitial.lastName" -> {
                userEmail = "${firstName.take(1)}.$lastName"
            }
        }
        // The log is written before the fallback below, so it shows "null" as the domain when the
        // company has none.
        AppLog.log("WorkEmailViewModel", "getEmailName:  finalEmail:  $userEmail@${selectedCompany.domain}")
        return if (userEmail.isNotEmpty()) {
            "${userEmail}@${selectedCompany.domain ?: "${selectedCompany.name}.com"}"
        } else {
            ""
        }
    }

    /**
     * Checks run in order and the first failure's message is returned; "" means the form passed. A
     * null company, or one without a name, fails before the email is examined.
     */
    fun validateForm(company: Company?, email: String?): String {
        return when {
            company?.name.isNullOrEmpty() -> "Please select your company"
            email.isNullOrEmpty() -> "Please enter your email address"
            !StaticUtils.isValidEmail(email) -> "Please enter valid email address"
            // This branch runs only after the empty check above has passed.
            !StaticUtils.isAllowedEmailDomain(email!!) -> "Public domain email is not allowed"
            else -> ""
        }
    }

    /**
     * Matching is exact and case-sensitive against the five listed origins.
     */
    fun isWorkEmailOrigin(origin: String?): Boolean {
        if (origin.isNullOrEmpty()) return false
        val allowedOrigins = listOf(
            "menu_work_email",
            "wallet_work_email",
            "update_from_profile",
            "company_offers",
            "filter_bottom_sheet"
        )
        return allowedOrigins.contains(origin)
    }

    /**
     * The event name depends on whether a non-empty alias was added. A null or empty alias counts
     * as skipped, and the ID is sent even when it is null.
     */
    fun trackOrganizationEmailResult() {
        val attributes = hashMapOf<String, Any?>()
        user?.workEmailAlias?.takeIf { it.isNotEmpty() }?.let {
            attributes["WorkEmail"] = it
        }
        attributes["UserObjectID"] = user?.externalClientIdAlias
        if (attributes.containsKey("WorkEmail"))
            Analytics.getInstance().trackEvent("Entered_Organization_Email", attributes)
        else
            Analytics.getInstance().trackEvent("Skipped_Organization_Email", attributes)
    }

    /**
     * Both attributes are null when no user is cached.
     */
    fun trackWorkEmailAdded() {
        val attributes = hashMapOf<String, Any?>()
        attributes["work email"] = user?.workEmailAlias
        attributes["userObjectID"] = user?.userIdAlias
        Analytics.getInstance().trackUserEvent("Work Email Added", attributes)
    }

    /**
     * Does nothing without a cached user. A null or empty email is left out, so only the
     * workEmailUpdated flag is written, as "Not now" relies on. The outcome arrives asynchronously
     * through updateCallback.
     */
    fun updateWorkEmail(email: String? = null) {
        if(user != null) {
            val value = HashMap<String, Any?>()
            email?.takeIf { it.isNotEmpty() }?.let {
                value["workEmail"] = it
            }
            value["workEmailUpdated"] = true
            SessionManager.getInstance()
                .updateUserData(value, "workEmail", updateCallback)
        }
    }

    companion object {
        /**
         * Wraps the profile and exception together, so observers get one Result for both success
         * and failure.
         */
        private fun postResult(
            model: WorkEmailViewModel,
            response: UserProfile?,
            exception: Exception?
        ) {
            model.resultLiveData.postValue(Result(response, exception))
        }
    }

}
