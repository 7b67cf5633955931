/*
 * Logs the user out after uploading a device log: requestUserInfo fetches user information, on
 * success uploads the log, and the upload callback calls logout whether it succeeds or fails.
 * Logout commits the preference editor, deletes the stored user, opens the phone entry screen as a
 * new task, signs out of Google when a client is connected and clears the app's data with a shell
 * command. The repository is resolved from a Hilt entry point at construction, so the application
 * context must already be available.
 */
package unnamed

import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.content.Intent
import co.soldario.activity.EnterPhoneActivity
import co.soldario.application.MainApplication
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import com.hypertrack.hyperlog.sridelog.soldaRioLog
import com.hypertrack.hyperlog.utils.HLDateTimeUtility
import com.hypertrack.hyperlog.utils.UploadStateListener

class LogoutManagerHelper() {

    private lateinit var userInformationRepository: UserApiService

    init {
        initRepository()
    }

    fun requestUserInfo() {
        // A failed fetch shows the error as a toast and stops; logout is reached only through the
        // log upload.
        userInformationRepository.getUserInformation { _, ex ->
            if (ex != null) {
                StaticUtils.showShortToast(ex.message)
            } else {
                uploadLogFile()
            }
        }
    }

    fun logout() {
        // An exception in any step is logged and skips the steps after it, so a failure before
        // clearAppData leaves data in place.
        try {
            PreferenceStore.getEditor().commit()
            UserInformationHelper.getInstance().deleteCurrentUser()
            //navigate user to enter mobile no screen
            startEnterPhoneActivity()
            signOutGoogle()
            clearAppData()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            AppLogger.logException("LogoutManagerHelper", ex)
        }
    }

    private fun signOutGoogle() {
        val mGoogleApiClient = GoogleApiClient.Builder(MainApplication.getAppContext())
            .addApi(Auth.GOOGLE_SIGN_IN_API)
            .build()
        try {
            if (mGoogleApiClient.isConnected){
                Auth.GoogleSignInApi.signOut(mGoogleApiClient)
                mGoogleApiClient.disconnect()
            }
        } catch (ex: java.lang.Exception) {
            AppLogger.logError("LogoutManagerHelper", "Google clear data exception")
        }
    }

    private fun clearAppData() {
        try {
            val packageName: String = MainApplication.getAppContext().getPackageName()
            // pm clear wipes this package's data and stops the app, so it runs last.
            Runtime.getRuntime().exec("pm clear $packageName")
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    private fun initRepository() {
        val context: Context = MainApplication.getAppContext()
        userInformationRepository = EntryPointAccessors
            .fromApplication(context, UserService::class.java)
            .userInformationRepository()!!
    }

    private fun startEnterPhoneActivity() {
        val context : Context = MainApplication.getAppContext()
        val intent = Intent(context, EnterPhoneActivity::class.java)
        // NEW_TASK is required because the activity is started from the application context rather
        // than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("relogin", true)
        context.startActivity(intent)
    }

    private fun uploadLogFile() {
        // The path is underscore, Android id, slash, current time and .txt; with a current user,
        // the user id alias comes before the underscore.
        val fileName = "_" + StaticUtils.getAndroidId(MainApplication.getAppContext()) + "/" + HLDateTimeUtility.getCurrentTime() + ".txt"
        var userProfile = UserInformationHelper.getInstance().getCurrentUser()
        var url = if (userProfile != null) userProfile.getUserIdAlias() + "_" + StaticUtils.getAndroidId(MainApplication.getAppContext()) + "/" + HLDateTimeUtility.getCurrentTime() + ".txt" else fileName
        soldaRioLog.pushLogs(MainApplication.getAppContext(), url, false, object : UploadStateListener {
            override fun onSuccess(message: String) {
                logout()
            }

            override fun onError(throwable: Exception) {
                logout()
            }
        })

    }


    companion object
}
