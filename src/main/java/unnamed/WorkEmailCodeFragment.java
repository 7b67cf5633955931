package unnamed;

import dagger.hilt.android.EntryPointAccessors;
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
import co.soldario.application.MainApplication;
import co.soldario.home.HomeActivity;

/**
 * Code step of the work-email verification: the user enters the code sent to the work email (a
 * "verification_code" argument fills it in). A checked code marks the email verified on the
 * stored user, with the client id the answer gives; from a menu the screen then closes,
 * otherwise the user goes on to home.
 */
public class WorkEmailCodeFragment extends Fragment {

    private EditText codeInput;
    private View progress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_email_code_send_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeInput = view.findViewById(R.id.edtPinVerification);
        progress = view.findViewById(R.id.loadingLayout);
        String code = getArguments() != null ? getArguments().getString("verification_code") : null;
        if (code != null) {
            codeInput.setText(code);
        }
        view.findViewById(R.id.verify_now_btn).setOnClickListener(v -> verify());
    }

    private void verify() {
        String code = codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            StaticUtils.showShortToast("Please enter the code sent to your work email");
            return;
        }
        progress.setVisibility(View.VISIBLE);
        EntryPointAccessors.fromApplication(MainApplication.getAppContext(), UserService.class).getApiService()
                .verifyWorkEmail(code, (user, e) -> {
                    progress.setVisibility(View.GONE);
                    if (e != null) {
                        StaticUtils.showShortToast(e.getMessage());
                    } else if (isAdded()) {
                        onVerified(user);
                    }
                });
    }

    private void onVerified(UserProfile user) {
        Map<String, Object> verified = new HashMap<>();
        verified.put("userId", user.getUserIdAlias());
        verified.put("isEmailVerified", true);
        // The answer names the verified mail's company as the user's client id.
        verified.put("externalClientId", user.getExternalClientIdAlias());
        UserInformationHelper.getInstance().updateSavedUserData(verified);
        boolean fromMenu = getArguments() != null && getArguments().getBoolean("isScreenCalledFromMenu");
        if (fromMenu) {
            requireActivity().setResult(android.app.Activity.RESULT_OK);
        } else {
            startActivity(new Intent(requireActivity(), HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        requireActivity().finish();
    }
}
