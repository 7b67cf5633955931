/*
 * Runs Google sign-in or sign-up inside a host activity. onViewCreated binds views, builds the
 * view model and Google client, then opens the account picker; a picker result leads to a silent
 * sign-in whose account is kept. The host then asks for location permission, and that outcome
 * (plus the last known location when granted) leads to submitRegistration, which sends the ID
 * token, phone number and device id to the view model. The view model's auth state returns through
 * resultObserver, which opens home or phone entry, or shows an error dialog. The host must be a
 * BaseAppCompatActivity and the arguments must carry an "origin" string.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;
import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.activity.EnterPhoneActivity;
import co.soldario.home.HomeActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

public class GoogleSignInFragment extends BaseFragment4 implements View.OnClickListener {
    private View progressBar;
    private GoogleSignInClient signInClient;
    private FusedLocationProviderClient locationClient;
    private GoogleSignInViewModel viewModel;
    private BaseAppCompatActivity activity;
    /**
     * Set by the permission callback; requestLastLocation queries the location client only while
     * this is true.
     */
    private boolean locationGranted;
    /**
     * Read from the "origin" argument; "signUp" selects the sign-up label and the view model's
     * signUp call, and any other value selects sign-in. bindViews and submitRegistration call
     * equals on it, so it must be non-null.
     */
    private String origin;
    private SignInButton signInButton;
    /**
     * Set by a successful silent sign-in; submitRegistration does nothing while it is null.
     */
    private GoogleSignInAccount account;

    /**
     * Both branches continue the flow: denial submits at once with whatever location is already
     * stored, and a grant fetches the last location first and submits afterwards.
     */
    private void registerActivityCallback() {
        activity.requestLocationPermission(new BaseAppCompatActivity.PermissionCallback() {
            @Override
            public void onDenied() {
                locationGranted = false;
                submitRegistration();
            }

            @Override
            public void onGranted() {
                locationGranted = true;
                requestLastLocation();
            }
        });
    }

    private void trySilentSignIn() {
        // A task that has already succeeded is handled synchronously; otherwise the listener runs
        // when the task completes, or immediately if it has already failed.
        Task<GoogleSignInAccount> task = signInClient.silentSignIn();
        if (task.isSuccessful()) {
            // There's immediate result available.
            onSilentSignInComplete(task);
        } else {
            task.addOnCompleteListener(task2 -> onSilentSignInComplete(task2));
        }
    }

    /**
     * Success, cancellation and network errors are handled explicitly; any other status hides the
     * progress bar and shows the button again.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        // A successful picker result is followed by a silent sign-in, which supplies the account
        // stored for registration.
        if (result.isSuccess()) {
            trySilentSignIn();
        } else if (result.getStatus().getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
            Analytics.getInstance().logEvent("Google Registration Dialog Closed", null);
            progressBar.setVisibility(View.GONE);
            signInButton.setVisibility(View.VISIBLE);
        } else if (result.getStatus().getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            Logger3.warn("GoogleSignInUSFragment", "Network error");
            progressBar.setVisibility(View.GONE);
            signInButton.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            signInButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses whatever LastKnownLocation.getCurrent returns at call time, so on the granted path it
     * runs only after onLocationResult has stored a location.
     */
    private void submitRegistration() {
        if (account != null) {
            String token = account.getIdToken();
            String mobile = SessionManager.getInstance().getMobileNumber();
            // requireActivity throws if the fragment is no longer attached when this runs.
            String deviceId = StaticUtils.getAndroidId(requireActivity());

            if (origin.equals("signUp")) {
                viewModel.signUp(token, mobile, deviceId, LastKnownLocation.getCurrent());
            } else {
                viewModel.signIn(token, mobile, deviceId, LastKnownLocation.getCurrent());
            }
        }
    }

    public void requestLastLocation() {
        try {
            if (locationGranted) {
                Task<Location> result = locationClient.getLastLocation();
                result.addOnCompleteListener(task1 -> onLocationResult(task1));
            }
        } catch (SecurityException e) {
            Logger3.debug("Exception: %s", e.getMessage());
        }
    }

    private void setupLocation() {
        createLocationClient();
    }

    private void createLocationClient() {
        locationClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    private void configureGoogleClient() {
        String clientId;
        // The server client id used for the ID token request comes from one of two string
        // resources, chosen by NetworkUtils.useClientId.
        if (NetworkUtils.useClientId()) {
            clientId = getString(R.string.client_id);
        } else {
            clientId = getString(R.string.default_web_client_id);
        }

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .requestProfile()
                .requestEmail()
                .build();

        // signInClient stays null when no activity is attached; signOutGoogle checks for that.
        if (getActivity() != null) {
            signInClient = GoogleSignIn.getClient(getActivity(), gso);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.google_sign_in_button) {
            // The retry button signs out a connected client before opening the picker again.
            signOutGoogle();
            launchSignInIntent();
            Analytics.getInstance().logEvent("Google Retry Button Tapped", null);
        }
    }

    private void observeViewModel() {
        // Bound to the view lifecycle owner, so updates stop once the fragment's view is
        // destroyed.
        viewModel.getAuthState().observe(getViewLifecycleOwner(), resultObserver);
    }

    private void createViewModel() {
        viewModel = new ViewModelProvider(this).get(GoogleSignInViewModel.class);
    }

    private void bindViews() {
        if (getActivity() != null) {
            // Both views are looked up in the host activity's hierarchy, not in this fragment's
            // inflated view.
            progressBar = getActivity().findViewById(R.id.google_sign_in_progress_bar);
            signInButton = getActivity().findViewById(R.id.google_sign_in_button);

            // The label is the sign-in button's first child, cast to TextView.
            TextView tv = (TextView) signInButton.getChildAt(0);

            if (origin.equals("signUp")) {
                tv.setText(R.string.sign_up_btn_text);
            } else {
                tv.setText(R.string.sign_in_btn_text);
            }

            signInButton.setOnClickListener(this);
        }
    }

    private void onLocationResult(Task<Location> task) {
        // A failed task or a null location stores an empty Location with a blank provider, so
        // submitRegistration always runs with some location set.
        if (task.isSuccessful()) {
            Location location = task.getResult();
            if (location != null) {
                LastKnownLocation.location = location;
            } else {
                Logger3.debug("GoogleSignInUSFragment" + "onComplete:  ", "Location is null");
                LastKnownLocation.location = new Location("");
            }
        } else {
            Logger3.debug("GoogleSignInUSFragment" + "onComplete:  ", "Task is not success");
            LastKnownLocation.location = new Location("");
        }

        submitRegistration();
    }

    /**
     * A failed silent sign-in hides the progress bar and shows the button again.
     */
    private void onSilentSignInComplete(Task<GoogleSignInAccount> task) {
        if (!task.isSuccessful()) {
            progressBar.setVisibility(View.GONE);
            signInButton.setVisibility(View.VISIBLE);
            return;
        }
        account = task.getResult();
        // Permission is requested only after the account is stored, because both callback branches
        // end in submitRegistration, which needs it.
        registerActivityCallback();
    }

    private final androidx.lifecycle.Observer<GoogleAuthState> resultObserver =
            new androidx.lifecycle.Observer<GoogleAuthState>() {
                // Closes the host activity; dialog and which are ignored.
                private void finishHost(DialogInterface dialog, int which) {
                    requireActivity().finish();
                }

                @Override
                public void onChanged(@Nullable GoogleAuthState result) {
                    if (result != null) {
                        // Both handlers run for each state; each acts only when its own outcome
                        // field is non-null.
                        handleSignInState(result);
                        handleSignUpState(result);

                        if (result.getError() != null) {
                            String errorMessage = result.getError().getMessage();
                            // An error with a null or empty message shows no dialog and keeps the
                            // Google session; the progress bar is hidden for every non-null state
                            // either way.
                            if (!TextUtils.isEmpty(errorMessage)) {
                                StaticUtils.showAlertWithListener(getActivity(), "",
                                        errorMessage, (dialog, which) -> finishHost(dialog, which));
                                signOutGoogle();
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                }
            };

    /**
     * A null intent or a null parsed result returns without showing the progress bar or changing
     * the button.
     */
    private kotlin.Unit handleActivityResult(ActivityResult result) {
        if (result.getData() != null) {
            GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(result.getData());
            if (googleSignInResult != null) {
                progressBar.setVisibility(View.VISIBLE);
                handleSignInResult(googleSignInResult);
            }
        }
        return null;
    }

    /**
     * The progress bar is hidden while the picker is open and shown again in handleActivityResult
     * when it returns a sign-in result.
     */
    private void launchSignInIntent() {
        progressBar.setVisibility(View.GONE);
        Intent signInIntent = signInClient.getSignInIntent();
        activity.launchForResult(signInIntent, result -> handleActivityResult(result));
    }

    private void stopObservingViewModel() {
        // Removes only observers bound to the view lifecycle owner, and only when a view model
        // exists and has observers.
        if (viewModel != null && viewModel.getAuthState().hasObservers()) {
            viewModel.getAuthState().removeObservers(getViewLifecycleOwner());
        }
    }

    private void logSignUpSuccess() {
        Analytics.getInstance().logEvent("Google Sign Up Successful", null);
    }

    private void logRegistrationOpened() {
        Analytics.getInstance().logEvent("US Google Registration Screen Opened", null);
    }

    private void logSignInSuccess() {
        Analytics.getInstance().logEvent("Google Sign In Successful", null);
    }

    private void handleSignInState(GoogleAuthState result) {
        // A null flag means this state carries no sign-in outcome; false means no user matched, so
        // the session is dropped and phone entry opens.
        if (result.getSignInSuccess() != null) {
            if (result.getSignInSuccess()) {
                logSignInSuccess();
                openHome();
            } else {
                StaticUtils.showLongToast("User not found !! Please enter phone number to continue");
                signOutGoogle();
                openPhoneEntry();
            }
        }
    }

    private void handleSignUpState(GoogleAuthState result) {
        // On false the account already exists, so the session is dropped and the host activity
        // closes instead of opening another screen.
        if (result.getSignUpSuccess() != null) {
            if (result.getSignUpSuccess()) {
                logSignUpSuccess();
                openHome();
            } else {
                StaticUtils.showLongToast("User already exists !! Please sign in to continue");
                signOutGoogle();
                activity.finish();
            }

            progressBar.setVisibility(View.GONE);
        }
    }

    private void signOutGoogle() {
        // Sign-out and disconnect run only when the client exists and its underlying API client is
        // connected.
        if (signInClient != null && signInClient.asGoogleApiClient().isConnected()) {
            signInClient.signOut();
            signInClient.asGoogleApiClient().disconnect();
        }
    }

    private void openPhoneEntry() {
        Intent intent = new Intent(activity, EnterPhoneActivity.class);
        intent.putExtra("fromUsNewVersion", true);
        // Both onward screens start through the host activity with request code 150.
        activity.startActivityForResult(intent, 150);
    }

    private void openHome() {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivityForResult(intent, 150);
    }

    @Override
    @AddTrace(name = "Registration_F_onCreate")
    public void onCreate(Bundle savedInstanceState) {
        // The trace brackets only the super call and the analytics event.
        Trace t = FirebasePerformance.startTrace("Registration_F_onCreate");
        super.onCreate(savedInstanceState);
        logRegistrationOpened();
        t.stop();
    }

    @Override
    @AddTrace(name = "Registration_F_onCreateView")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        Trace t = FirebasePerformance.startTrace("Registration_F_onCreateView");

        // The cast supplies the permission and result-launch helpers used later; the location
        // client is created here so it is ready before onViewCreated starts the flow.
        activity = (BaseAppCompatActivity) getActivity();
        setupLocation();
        View view = inflater.inflate(R.layout.fragment_google_sign_in, container, false);
        t.stop();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopObservingViewModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments leave origin null.
        if (getArguments() != null) {
            origin = getArguments().getString("origin");
        }

        // Views must exist before launchSignInIntent touches the progress bar, the view model
        // before it is observed, and the client before the picker intent is requested.
        bindViews();
        createViewModel();
        observeViewModel();
        configureGoogleClient();
        launchSignInIntent();
    }
}
