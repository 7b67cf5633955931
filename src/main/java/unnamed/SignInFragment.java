package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.registration.view.ui.RegistrationActivity;
import kotlin.Unit;

/**
 * New-user step after phone verification: the user picks a Google account so the registration
 * form starts with its name and email, or fills the form in by hand. When the registration chain
 * ends (result 150) the host closes with 150.
 */
public class SignInFragment extends Fragment implements View.OnClickListener {

    private GoogleSignInClient signInClient;
    private View progressBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_google_sign_in, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.google_sign_in_progress_bar);
        view.findViewById(R.id.google_sign_in_button).setOnClickListener(this);
        View manual = view.findViewById(R.id.action_skip);
        manual.setVisibility(View.VISIBLE);
        manual.setOnClickListener(this);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();
        signInClient = GoogleSignIn.getClient(requireActivity(), options);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.google_sign_in_button) {
            progressBar.setVisibility(View.VISIBLE);
            ((BaseAppCompatActivity) requireActivity()).launchForResult(signInClient.getSignInIntent(), result -> {
                onSignInResult(result);
                return Unit.INSTANCE;
            });
        } else if (v.getId() == R.id.action_skip) {
            openRegistration(null);
        }
    }

    private void onSignInResult(ActivityResult result) {
        progressBar.setVisibility(View.GONE);
        try {
            openRegistration(GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class));
        } catch (ApiException e) {
            Logger3.warn("SignInFragment", "Google sign-in failed: " + e.getStatusCode());
        }
    }

    private void openRegistration(GoogleSignInAccount account) {
        Intent intent = new Intent(requireActivity(), RegistrationActivity.class);
        if (account != null) {
            intent.putExtra("email", account.getEmail());
            intent.putExtra("fName", account.getGivenName());
            intent.putExtra("lName", account.getFamilyName());
        }
        ((BaseAppCompatActivity) requireActivity()).launchForResult(intent, result -> {
            if (result.getResultCode() == 150) {
                requireActivity().setResult(150, new Intent());
                requireActivity().finish();
            }
            return Unit.INSTANCE;
        });
    }
}
