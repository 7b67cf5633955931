/*
 * A bottom sheet that asks the user for permission to read contacts. Each of its three buttons
 * logs an analytics event, then closes the sheet, starts the permission request, or calls
 * DenyHandler before closing. However the sheet closes, onDismiss checks the permission and starts
 * the contact sync on the activity-scoped view model only if access is granted. The view binding
 * exists only from onCreateView to onDestroyView, and db may be read only within that window.
 */
package unnamed

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.soldario.activity.BaseAppCompatActivity
import co.soldario.contactSync.viewmodel.ContactSyncViewModel

class ContactSyncBottomFragment : BaseBottomSheetFragment() {
    companion object {
        private const val TAG = "ContactSyncBottomFragment"
    }

    // The host activity's view model (built by its graph factory, it takes a repository): the sync
    // started on dismiss outlives this sheet.
    private val viewModel: ContactSyncViewModel by activityViewModels()
    private var binding: ContactSyncBottomSheetBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * binding is null.
     */
    private val db: ContactSyncBottomSheetBinding
        get() = checkNotNull(binding)

    /**
     * Null when the host is not a BaseAppCompatActivity; requireActivity throws if the fragment is
     * detached.
     */
    private val baseActivity: BaseAppCompatActivity?
        get() = requireActivity() as? BaseAppCompatActivity

    /**
     * Falls back to the plain activity when the cast fails, so the check still runs.
     */
    private val hasContactPermission: Boolean
        get() = PermissionUtils.checkSelfPermission(baseActivity ?: requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactSyncBottomSheetBinding.inflate(inflater, container, false)
        bindClickListeners()
        return db.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // Swallow the back key so the sheet can only be closed through its buttons
        dialog?.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
    }

    private fun requestContactPermission() {
        // If access is already granted, the sheet just closes and onDismiss starts the sync.
        if (hasContactPermission) {
            dismissAllowingStateLoss()
            return
        }
        // If baseActivity is null, no request is made and the sheet stays open.
        baseActivity?.requestContactsPermission(object : BaseAppCompatActivity.PermissionCallback {
            override fun onGranted() {
                dismissAllowingStateLoss()
            }

            override fun onDenied() {
                AppLogger.log(TAG, "Contact permission denied")
                // The sheet stays open after a denial, so the user can try again or close it.
                StaticUtils.showPermissionDialog(baseActivity)
            }
        })
    }

    private fun bindClickListeners() {
        db.iconImage.setOnClickListener {
            trackEvent("Tap_Close_ContactAccess")
            dismissAllowingStateLoss()
        }
        db.primaryButton.setOnClickListener {
            trackEvent("Tap_Allow_ContactAccess")
            requestContactPermission()
        }
        db.secondaryButton.setOnClickListener {
            trackEvent("Tap_Deny_ContactAccess")
            DenyHandler.handle()
            dismissAllowingStateLoss()
        }
    }

    private fun trackEvent(eventName: String) {
        AnalyticsManager.get().track(eventName, null)
        // Posts the same event name to the bus, passing the current screen in both screen
        // positions.
        EventBus.post(
            AnalyticsEvent(eventName, null, ScreenTracker.currentScreen(), ScreenTracker.currentScreen()),
            null
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The sheet can close through the close or deny buttons without a grant, so this check
        // decides whether the sync runs.
        if (hasContactPermission) {
            viewModel.fetchAndSyncContacts(
                context = activity?.applicationContext ?: requireContext()
            )
        }
    }
}
