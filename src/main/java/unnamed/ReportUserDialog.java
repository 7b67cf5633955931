package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import co.soldario.R;

/**
 * Asks why the other user of a chat is being reported (a reason and an optional description) and
 * hands the answer to its listener: status 1 when the user sent the report, 0 when cancelled.
 */
public class ReportUserDialog {

    /** Receives the outcome of the dialog. */
    public interface ReportListener {
        void onResult(int status, String report, String reportType);
    }

    private final FragmentActivity activity;
    private final ReportListener listener;

    public ReportUserDialog(FragmentActivity activity, ReportListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void display() {
        final String[] reasons = activity.getResources().getStringArray(R.array.report_user_reasons);
        final int[] selected = {0};
        final EditText description = new EditText(activity);
        description.setHint(R.string.report_user_description_hint);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.report_user_title)
                .setSingleChoiceItems(reasons, 0, (dialog, which) -> selected[0] = which)
                .setView(description)
                .setPositiveButton(R.string.report_user_submit, (dialog, which) ->
                        listener.onResult(1, description.getText().toString().trim(), reasons[selected[0]]))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onResult(0, null, null))
                .show();
    }
}
