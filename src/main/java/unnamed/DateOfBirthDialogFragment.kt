/*
 * Bottom sheet for viewing and changing the user's date of birth. A tap on the container opens a
 * date picker, whose listener updates dateText, birthDate and the title view. Save checks that a
 * date exists and that it differs from the one passed in, then sends it in the "editProfile" user
 * data update. The sheet closes after that, without waiting for the result. Each view event
 * arrives through onClick, because the binding's clickListener is set to this fragment in
 * onViewCreated.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class DateOfBirthDialogFragment(
    private val activity: Context,
    private val dateOfBirth: String
) : BottomSheetDialogFragment(), View.OnClickListener {

    private var binding: FragmentAddDateOfBirthBinding? = null
    /**
     * Starts as the passed-in value. It is both the displayed text and the value compared with
     * dateOfBirth on save to detect a change.
     */
    private var dateText: String = dateOfBirth
    /**
     * Parsed with the same FORAMT_18 pattern the picker text uses. It is null-checked before
     * saving, so a date that fails to parse is never sent.
     */
    private var birthDate =
        StaticUtils.parseUtcDate(dateOfBirth, DateUtils3.DateFormat2.FORAMT_18.dateFormat)


    private val onDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            dateText = "" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year
            val sdf =
                SimpleDateFormat(DateUtils3.DateFormat2.FORAMT_18.dateFormat, Locale.getDefault())
            birthDate =
                StaticUtils.parseUtcDate(dateText, DateUtils3.DateFormat2.FORAMT_18.dateFormat)
            binding?.titleView?.text = dateText
            binding?.titleView?.alpha = if (dateText.isEmpty()) .5f else 1f
            binding?.startIcon?.alpha = if (dateText.isNotEmpty()) 1f else .5f
        }

    private fun showDatePicker() {
        // The picker opens on today's date, not on the stored birth date.
        val mcurrentDate = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            activity,
            onDateSetListener,
            mcurrentDate.get(Calendar.YEAR),
            mcurrentDate.get(Calendar.MONTH),
            mcurrentDate.get(Calendar.DAY_OF_MONTH)
        )
        // Limits selection to dates up to now, so no future birth date can be picked.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    private fun showErrorDialog(message: String) {
        // The button callback only cancels the dialog.
        val builder = ConfirmDialog(activity) { _, dialog -> dialog.cancel() }
        builder.setMessage(message)
        builder.setGravity(Gravity.CENTER)
        builder.setButtonText("OK")
        builder.build()
        builder.setCancelable(false)
        builder.show()
    }

    override fun onClick(view: View) {
        if (view == binding?.endIcon)
            dismissAllowingStateLoss()
        else if (view == binding?.container) {
            showDatePicker()
        } else if (view == binding?.button) {
            // Empty only when no date was passed in and none has been picked yet.
            if (dateText.isEmpty()) {
                Toast.makeText(this.context, "Please Select Date.", Toast.LENGTH_LONG).show()
                return
            }
            // Skips the update when parsing failed or the text matches the original ignoring case.
            // Both cases fall through to the dismiss below.
            if (birthDate != null && !dateText.equals(dateOfBirth, true)) {
                Analytics.getInstance().logEvent("Dob_Save", null)
                val request: MutableMap<String, Any?> = HashMap()
                // Re-formats the parsed date from the display pattern into FORMAT_13 for the
                // request.
                val dateOfBirth = StaticUtils.dateToStringWithFormat(
                    birthDate,
                    DateUtils3.DateFormat2.FORMAT_13.dateFormat
                )
                request["dateOfBirth"] = dateOfBirth
                SessionManager.getInstance().updateUserData(request, "editProfile")
                { _, e ->
                    if (e == null) {
                        StaticUtils.showShortToast("Birth date updated successfully")
                    } else {
                        showErrorDialog(
                            e.message
                                ?: "Unable to update birth date, Please try again later !!"
                        )
                    }
                }
            }
            // Runs right after the update is requested, or when nothing was sent, so the sheet
            // closes in both cases.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddDateOfBirthBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.clickListener = this
        // Shows a placeholder pattern, dimmed to half alpha below, until a date exists.
        binding?.titleView?.text = if (dateText.isEmpty()) "DD/MM/YYYY" else dateText
        binding?.titleView?.alpha = if (dateText.isEmpty()) .5f else 1f
        binding?.startIcon?.alpha = if (dateText.isNotEmpty()) 1f else .5f
        Analytics.getInstance().logEvent("View_Dob_Popup", null)
    }
}
