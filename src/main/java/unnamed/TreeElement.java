/*
 * Drives a wallet screen that binds balance figures from a view model, shows a banner and a
 * balance snackbar, and opens refer, edit-profile and work-email screens. onViewCreated loads the
 * current user, gets the view model, posts the balance notice, adds the banner, binds, observes
 * the user live data and requests a refresh. onResume rebinds and also observes the helper's
 * current-user live data. userObserver pushes balances into the balance view model and clears the
 * loading flag, and onDestroyView detaches it. The user field is shared by the payout, feedback
 * and activity-result paths.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;
import co.soldario.activity.EditProfileActivity;
import co.soldario.referfriends.view.ui.ReferFriendActivity;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * bindBalanceViewModel hands this instance to the binding as its wallet handler.
 */
public class TreeElement extends BaseActivityFragment implements WalletHandler, ViewClickHandler {

    /**
     * Selects both the snackbar's action label and the screen the action opens in showSnackbar.
     */
    enum SnackbarAction {REFER, EDIT_PROFILE}

    /**
     * Set in onViewCreated and replaced by each valid update in onUserChanged. It is read by the
     * payout, feedback and result code.
     */
    private UserProfile user;
    private final String tag = "WalletFragment";
    private WalletBinding binding;
    private UserProfileViewModel walletViewModel;
    /**
     * Taken from walletViewModel in bindBalanceViewModel, which must run before userObserver
     * fires.
     */
    private BalanceViewModel balanceViewModel;
    /**
     * Captured in onCreateView through initViews, before showWalletBanner uses it in
     * onViewCreated.
     */
    private FragmentManager childFragmentManager;
    /**
     * Kept in a field so removeBalanceObserver can detach this same instance.
     */
    private final Observer<UserProfile> userObserver = new Observer<UserProfile>() {
        @Override
        public void onChanged(UserProfile userProfile) {
            // A null or invalid profile skips the balance update but still ends the loading state.
            if (userProfile != null && userProfile.isValid()) {
                double currentBalance = userProfile.getCurrentRideBalanceAlias();
                balanceViewModel.setRideBalance(currentBalance);

                double currentBalanceFromRecharge = userProfile.getCurrentRechargedBalanceAlias();
                // The recharged balance is shown to one decimal in the device locale, so 12.345
                // becomes 12.3.
                balanceViewModel.setRechargedBalance(String.format(Locale.getDefault(), "%.1f", currentBalanceFromRecharge));
                binding.setBalance(balanceViewModel);
                // This is true only when a bank account exists and the ride balance is zero or
                // below. With one account, a balance of 0 gives true and a balance of 5 gives
                // false.
                boolean balanceTransfered = hasPayoutRecord() && currentBalance <= 0 ? true : false;
                binding.setBalanceTransferred(balanceTransfered);
            }
            binding.setLoading(false);
        }
    };
    /**
     * After the cancel or ok action, the host activity is closed. Any other id just closes it.
     */
    private final ConfirmDialog.ConfirmListener dialogListener = new ConfirmDialog.ConfirmListener() {
        @Override
        public void onButtonClick(int element, ConfirmDialog dialog) {
            switch (element) {
                case R.id.dialog_cancel_btn:
                    requestFeedback();
                    break;
                case R.id.dialog_ok_btn:
                    startWorkEmailVerification();
                    break;
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    /**
     * Reads the fare and both leftover balances now, but queues the notice on the content layout
     * so the snackbar is built from that view's message queue.
     */
    @SuppressLint("DefaultLocale")
    private void postBalanceReminder() {
        FareCalculator calculator = new FareCalculator();
        double bookedAmount = calculator.getFare();

        // These are the values held before refreshWallet runs later in onViewCreated.
        double leftOverRideBal = walletViewModel.rideBalance();
        double leftOverDriveBal = walletViewModel.rechargedBalance();

        final String riderNote = getString(R.string.rider_note_text);
        final String driverNote = getString(R.string.driver_note_text);
        final double finalBookedAmount = bookedAmount;

        binding.contentLayout.post(() -> checkBalanceNotice(leftOverRideBal, riderNote, leftOverDriveBal, driverNote, finalBookedAmount));
    }

    private void refreshWallet() {
        walletViewModel.refresh();
    }

    /**
     * The null check matters because removeBalanceObserver can run from onDestroyView.
     */
    private boolean hasBalanceObservers() {
        return walletViewModel != null && walletViewModel.getUserLiveData().hasObservers();
    }

    private void initViews() {
        initChildFragmentManager();
    }

    @AddTrace(name = "Trans_Account_onCreateView")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The manual trace covers inflation and initViews. Loading starts as true, and only
        // userObserver clears it.
        Trace myTrace = FirebasePerformance.startTrace("Trans_Account_onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        initViews();
        binding.setLoading(true);
        View view = binding.getRoot();
        myTrace.stop();
        return view;
    }

    @Override
    public void onDestroy() {
        Logger3.debug(tag, "onDestroy fragment called");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger3.debug(tag, "onDestroyView called");
        // userObserver was registered with the view lifecycle owner, and it is removed here before
        // the view is torn down.
        removeBalanceObserver();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // On each resume this fetches the view model, rebinds the balance and observes the
        // helper's current user.
        super.onResume();
        initViewModel();
        bindBalanceViewModel();
        observeUser();
    }

    private void loadUser() {
        user = UserInformationHelper.getInstance().getCurrentUser();
    }

    @AddTrace(name = "Trans_Account_onViewCreated")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("Trans_Account_onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // The order matters here. The user and view model must exist before the reminder, banner
        // and bindings use them. Observing before refreshWallet lets userObserver receive the
        // refreshed user.
        loadUser();
        initViewModel();
        postBalanceReminder();
        showWalletBanner();
        bindBalanceViewModel();
        observeBalance();
        refreshWallet();
        myTrace.stop();
    }

    private void initChildFragmentManager() {
        childFragmentManager = getChildFragmentManager();
    }

    private void observeBalance() {
        walletViewModel.getUserLiveData().observe(getViewLifecycleOwner(), userObserver);
    }

    private void updatePayoutDetails() {
        // Hides the payout section for non-drivers or when the flag is off. A saved bank account
        // below makes it visible again.
        boolean showPayoutEnable = PayoutFeatureFlags.INSTANCE.isPayoutEnabled();
        if (!UserInformationHelper.getInstance().isDriver()
                || !showPayoutEnable) {
            binding.payoutLayout.setVisibility(View.GONE);
        }
        binding.setPayoutHandler(this);
        // Only the first bank account is shown.
        io.realm.RealmList<BankAccount> bankAccounts = user.getBankAccountsAlias();
        if (bankAccounts != null && bankAccounts.size() > 0) {
            BankAccount savedAccount = bankAccounts.get(0);
            if (savedAccount != null) {
                // An account is known to exist here, so the transferred flag depends only on the
                // ride balance.
                binding.setBalanceTransferred(balanceViewModel.getRideBalance() <= 0);
                binding.payoutLayout.setVisibility(View.VISIBLE);
                binding.accountTitleText.setText(savedAccount.getAccountTitle());
                binding.accountDetailsText.setText(savedAccount.getAccountDetails());
                binding.editPayoutText.setText(getResources().getString(R.string.lbl_edit_payout_details));
                binding.payoutInfoText.setText(getResources().getString(R.string.added_payout_info_message));
            }
        }
        // Applies the binding changes now instead of waiting for the next frame.
        binding.executePendingBindings();
    }

    private void initViewModel() {
        // A provider scoped to this fragment returns the same instance on later calls, so onResume
        // reuses it.
        walletViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
    }

    private void bindBalanceViewModel() {
        balanceViewModel = walletViewModel.balance();
        binding.setBalance(balanceViewModel);
        binding.setWalletHandler(this);
        binding.executePendingBindings();
    }

    private void showWalletBanner() {
        String planId = "";
        SessionPreferences preferences = SessionPreferences.getInstance();
        String section = "WALLET";
        planId = preferences.getBannerId(section);

        // A null or empty banner id hides the container. Otherwise the banner fragment replaces
        // the placeholder at once, with no back-stack entry, even after state has been saved.
        if (!TextUtils.isEmpty(planId)) {
            binding.bannerContainer.setVisibility(View.VISIBLE);
            ReferralBannerFragment mBannerSliderFragment = new ReferralBannerFragment();
            mBannerSliderFragment.setContentId(planId);
            mBannerSliderFragment.setSourceName(section);
            childFragmentManager.beginTransaction().replace(R.id.bannerSliderFragment, mBannerSliderFragment).disallowAddToBackStack().commitNowAllowingStateLoss();
        } else {
            binding.bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when the account list exists, is not empty and its first entry is not
     * null.
     */
    private boolean hasPayoutRecord() {
        io.realm.RealmList<BankAccount> bankAccounts = user.getBankAccountsAlias();
        BankAccount savedAccount = bankAccounts != null && bankAccounts.size() > 0
                ? bankAccounts.get(0) : null;
        return bankAccounts != null && bankAccounts.size() > 0 && savedAccount != null;
    }

    private void onUserChanged(UserProfile userProfile) {
        // Invalid updates are ignored and the previous user is kept.
        if (userProfile != null && userProfile.isValid()) {
            user = userProfile;
            updatePayoutDetails();
        }
    }

    private void checkBalanceNotice(double leftOverRideBal, String riderNote,
                                    double leftOverDrivebal, String driverNote,
                                    double bookedAmount) {
        // roleName stays empty when the view model has no user type, so only the booked-amount
        // branch can match.
        String roleName = "";
        if (!TextUtils.isEmpty(walletViewModel.userType())) {
            roleName = walletViewModel.userType();
        }
        // The branches are checked in order: a rider with ride balance, then a driver with
        // recharged balance, then a low booked amount. A rider with zero ride balance and a booked
        // amount of 20 gets the referral notice, while 30 gets none.
        if (roleName.equalsIgnoreCase("RIDER")
                && leftOverRideBal > 0) {
            showSnackbar(riderNote, SnackbarAction.EDIT_PROFILE);

        } else if (roleName.equalsIgnoreCase("DRIVER")
                && leftOverDrivebal > 0.0) {
            showSnackbar(driverNote, SnackbarAction.EDIT_PROFILE);
        } else if (bookedAmount <= 25d) {
            String currencySymbol = StaticUtils.getCurrencySymbol();
            // Uses the view model's currency symbol, falling back to the static one. The amount is
            // shown to two decimals, so 12.5 becomes 12.50.
            String extra = "" + walletViewModel.currencySymbolOrDefault(currencySymbol);
            String referralCopy = "Low Referral Balance : " + extra +
                    String.format("%.2f", bookedAmount);
            showSnackbar(referralCopy, SnackbarAction.REFER);
        }
    }

    private void observeUser() {
        UserInformationHelper.getInstance().getCurrentUserLiveData().observe(
                getViewLifecycleOwner(),
                this::onUserChanged
        );
    }

    private void startWorkEmailVerification() {
        //Show verification flow
        Intent verificationIntent = new Intent(getActivity(), WorkEmailActivity.class);
        // Logs the analytics event before launching.
        trackEmailVerificationClick();
        Bundle args = new Bundle();
        args.putString("origin", "wallet_work_email");
        verificationIntent.putExtras(args);
        // onActivityResult does not match request code 1000, so this flow's result only reaches
        // super.
        startActivityForResult(verificationIntent, 1000);
    }

    private void removeBalanceObserver() {
        if (hasBalanceObservers()) {
            walletViewModel.getUserLiveData().removeObserver(userObserver);
        }
    }

    private void trackEmailVerificationClick() {
        Map<String, String> eventDataMap = new HashMap<>();
        // The event carries the view model's user id and a fixed origin.
        eventDataMap.put("userId", walletViewModel.userId());
        eventDataMap.put("Origin", "Wallet");
        Analytics analytics = Analytics.getInstance();
        analytics.logEventWithJson("Email_Verification_from_redeem", eventDataMap);
    }

    private void requestFeedback() {
        // Feedback opens only when a valid cached user is present.
        if (this.user != null && this.user.isValid()) {
            ContactLauncher.getInstance().launch(this.user, getActivity(), "Feedback",
                    new ContactCallback());
        }
    }

    private void showSnackbar(final String copyText, final SnackbarAction action) {
        final String INFORMATION_TEXT = "REFER";
        // The REFER label is a literal, while the edit-profile label comes from resources.
        String text = action == SnackbarAction.REFER ?
                INFORMATION_TEXT :
                getString(R.string.edit_profile_button_text);
        Snackbar mSnackbar = Snackbar.make(binding.contentLayout,
                copyText,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both actions start from the host activity with request code 150.
                        if (action == SnackbarAction.REFER) {
                            Intent intent = new Intent(activity, ReferFriendActivity.class);
                            activity.startActivityForResult(intent, 150);
                        } else {
                            Intent editProfileIntent = new Intent(activity, EditProfileActivity.class);
                            Bundle args = new Bundle();
                            args.putBoolean("displayBackButton", true);
                            editProfileIntent.putExtras(args);
                            activity.startActivityForResult(editProfileIntent, 150);
                        }
                    }
                });
        mSnackbar.setActionTextColor(NetworkUtils.getColor(R.color.holo_blue_color));
        // This replaces the indefinite length set above with the network timeout value.
        mSnackbar.setDuration(NetworkConfig.timeoutMillis);
        View mSnackbarView = mSnackbar.getView();
        // Restyles the snackbar's message view, looked up by the material snackbar_text id.
        TextView mTextView = mSnackbarView.findViewById(R.id.snackbar_text);
        mTextView.setTypeface(ResourcesCompat.getFont(activity, R.font.poppins_regular));
        mTextView.setTextColor(Color.WHITE);
        mSnackbar.show();
    }

    private void openReferFriend() {
        Intent mIntent = new Intent(activity, ReferFriendActivity.class);
        mIntent.putExtra("origin", "Transaction History");
        mIntent.putExtra("appSource", "WP");
        Map<String, String> eventDataMap = new HashMap<>();
        eventDataMap.put("Origin", "Wallet");
        eventDataMap.put("appSource", "Wallet");
        Analytics analytics = Analytics.getInstance();
        analytics.logEventWithJson("Refer_Friend_Click", eventDataMap);
        // Started from this fragment with request code 150, so the result comes back to
        // onActivityResult below.
        startActivityForResult(mIntent, 150);
    }

    @Override
    public void onReferClicked(View view) {
        openReferFriend();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request and result codes both equal to 150 refresh the recharged balance from the
        // cached user. String.valueOf leaves it unrounded, so 12.34 shows as 12.34, while
        // userObserver would show 12.3.
        if (requestCode == 150 &&
                resultCode == 150) {
            //Referral balance updated
            if (user != null && user.isValid()) {
                String rechargeAmount = String.valueOf(user.getCurrentRechargedBalanceAlias());
                balanceViewModel.setRechargedBalance(rechargeAmount);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewClick(View v) {
        // Any view click reported here opens the driver role screen.
        RoleNavigator.INSTANCE.open(activity, "DRIVER", true);
    }
}
