package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import co.soldario.R;
import co.soldario.workemail.WorkEmailCodeSendActivity;

/**
 * Entry step of the legacy work-email flow (WorkEmailSendActivity): the user types the work
 * email, which is saved on the profile so that the server sends a code to it; the code step
 * (WorkEmailCodeSendActivity) follows. Saving with no email marks the step as seen, and the
 * host then closes.
 */
public class WorkEmailSendFragment extends Fragment {

    private EditText emailInput;
    private View progress;
    private boolean sending;
    private boolean verifyRequested;
    private String pendingCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_email_send_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailInput = view.findViewById(R.id.etEnterEmail);
        progress = view.findViewById(R.id.loadingLayout);
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            String email = emailInput.getText().toString().trim();
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                StaticUtils.showShortToast("Please enter a valid work email");
                return;
            }
            sendVerificationCode();
            verifyCode(null);
        });
    }

    /** Saves the typed work email (none when empty) with workEmailUpdated set. */
    public void sendVerificationCode() {
        Map<String, Object> value = new HashMap<>();
        String email = emailInput == null ? "" : emailInput.getText().toString().trim();
        if (!email.isEmpty()) {
            value.put("workEmail", email);
        }
        value.put("workEmailUpdated", true);
        sending = true;
        progress.setVisibility(View.VISIBLE);
        SessionManager.getInstance().updateUserData(value, "workEmail", (user, e) -> {
            sending = false;
            progress.setVisibility(View.GONE);
            if (e != null) {
                verifyRequested = false;
                StaticUtils.showShortToast(e.getMessage());
            } else if (verifyRequested) {
                verifyCode(pendingCode);
            }
        });
    }

    /**
     * Goes on to the code step, filled with the code when one is given; while the email is being
     * saved this waits for the answer. Without a work email on the profile the host closes.
     */
    public void verifyCode(@Nullable String code) {
        pendingCode = code;
        verifyRequested = sending;
        if (sending || !isAdded()) {
            return;
        }
        UserProfile user = SessionManager.getInstance().getCurrentUser();
        boolean fromMenu = getArguments() != null && getArguments().getBoolean("isScreenCalledFromMenu");
        if (user != null && user.getWorkEmailAlias() != null && !user.getWorkEmailAlias().isEmpty()) {
            Intent intent = new Intent(requireActivity(), WorkEmailCodeSendActivity.class);
            intent.putExtra("isScreenCalledFromMenu", fromMenu);
            intent.putExtra("verification_code", code);
            startActivity(intent);
        }
        requireActivity().setResult(150);
        requireActivity().finish();
    }
}
