/*
 * Lets the user enter an amount and send a payment request from inside the app. setPayload parses
 * the JSON payload into the request and its UI model, onCreateView binds that model, and
 * onViewCreated gets the view model, wires the amount field and transfer button, and starts
 * observing transfer results and the user profile. Typing pushes the parsed amount to the view
 * model; the button checks the amount, in-app support and connectivity before calling transfer. A
 * result clears the loading state and opens a dialog, and observers are removed again in
 * onDestroyView.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;

public class PaymentTransferFragment extends BaseFragment {
    private PaymentTransferFragmentBinding binding;
    /**
     * UI model from the payload; it is handed to both the view model and the binding, and the
     * button's amount check reads it rather than the view model.
     */
    private RideState transferParams;
    private TransferViewModelBase viewModel;
    private PaymentRequest transferDetail;

    /**
     * Empty, non-numeric or overflowing input counts as amount 0.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String amountStr = s.toString().trim();
            int amount = 0;
            if(!TextUtils.isEmpty(amountStr)){
                try {
                    amount = Integer.parseInt(amountStr);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
            }
            // For example "  250 " is trimmed and parsed to 250; rebinding the same params object
            // afterwards lets views that depend on the amount pick up the change.
            viewModel.setAmount(amount);
            binding.setTransferParams(transferParams);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // unused
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // unused
        }
    };
    private View.OnClickListener transferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null transferParams skips the amount check entirely; an amount of 0 or below stops
            // here before the in-app and network checks.
            if(transferParams != null && transferParams.getAmount() <= 0){
                StaticUtils.showShortToast("Transfer amount should be greater than Zero");
                return;
            }
            if(viewModel.canTransferInApp()){
                if(NetworkUtils.isConnected(activity)) {
                    // The loading state set here is cleared by transferResultObserver when a
                    // result arrives.
                    binding.setLoading(true);
                    viewModel.transfer();
                } else {
                    StaticUtils.showShortToast("Please check internet connection !!");
                }
            } else {
                StaticUtils.showShortToast("Please transfer amount via other payment app.");
            }
        }
    };
    private Observer<TransferResult> transferResultObserver = new Observer<TransferResult>() {
        @Override
        public void onChanged(TransferResult transferResult) {
            // Loading is cleared before the null check, so even a null result ends the loading
            // state without a dialog.
            binding.setLoading(false);
            boolean success = false;
            if(transferResult == null){
                return;
            }
            String message, title;
            ApiError error = transferResult.getError();
            // A missing error means success, which later makes the dialog finish the activity.
            if(error == null){
                title = "Transfer Success";
                message = transferResult.getMessage();
                success = true;
            } else {
                title = "Transfer Failure";
                message = error.getMessage();
            }
            showAlert(title, message, success);
        }
    };
    private Observer<UserProfile> userFetchObserver = new Observer<UserProfile>() {
        @Override
        public void onChanged(UserProfile profile) {
            // The profile value is not read; its arrival only triggers rebinding transferParams.
            binding.setTransferParams(transferParams);
        }
    };

    private boolean hasTransferObservers(){
        // Returns false instead of throwing when the view model or its LiveData is still null, so
        // removal can run at any time.
        return viewModel != null && viewModel.getTransferResult() != null && viewModel.getTransferResult().hasObservers();
    }

    private boolean hasUserObservers(){
        return viewModel != null && viewModel.getUserProfile() != null && viewModel.getUserProfile().hasObservers();
    }

    private void bindListeners() {
        binding.amountInput.addTextChangedListener(amountWatcher);
        binding.transferButton.setOnClickListener(transferClickListener);
    }

    private void observeViewModel() {
        // Both observers are tied to the view lifecycle owner, so they follow this view instance
        // rather than the fragment.
        viewModel.getTransferResult().observe(getViewLifecycleOwner(), transferResultObserver);
        viewModel.getUserProfile().observe(getViewLifecycleOwner(), userFetchObserver);
    }

    /**
     * It will setup UI and initialize view model
     */
    private void setupView() {
        // initViewModel must run first because the listeners and observers registered next all
        // read viewModel.
        initViewModel();
        bindListeners();
        observeViewModel();
    }

    private void initViewModel() {
        // ViewModelProvider(this) scopes the view model to the fragment, so a recreated view gets
        // the same instance and the payload setters run on it again.
        viewModel = new ViewModelProvider(this).get(TransferViewModelBase.class);
        viewModel.setPaymentRequest(transferDetail);
        viewModel.setTransferParams(transferParams);
    }

    private void removeTransferObserver(){
        detachTransferObserver();
    }

    private void detachTransferObserver(){
        if(hasTransferObservers()) {
            viewModel.getTransferResult().removeObserver(transferResultObserver);
            Logger.log("PaymentTransferFragment","remove paymentTransferResultObserver");
        }
    }

    private void removeUserObserver(){
        if(hasUserObservers()) {
            viewModel.getUserProfile().removeObserver(userFetchObserver);
            Logger.log("PaymentTransferFragment","remove userFetchObserver");
        }
    }

    /**
     * This method will show success or error message.
     */
    private void showAlert(String title,String message,final boolean finishOnClose){
        // Nothing is shown when there is no host activity or it is already finishing.
        if (activity != null && !activity.isFinishing()) {
            final ConfirmDialog yesNoAlert = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
                @Override
                public void onButtonClick(int completion, ConfirmDialog alertDialog) {
                    alertDialog.cancel();
                    // Only a successful transfer finishes the activity; after a failure the screen
                    // stays open.
                    if(finishOnClose) {
                        activity.finish();
                    }
                }
            });

            yesNoAlert.setTitleText(title);
            yesNoAlert.setMessageText(message);
            yesNoAlert.setPositiveButtonText("OK");
            yesNoAlert.hideNegativeButton();
            // Not cancelable, so OK is the only way to close it and reach the finish step.
            yesNoAlert.setCancelable(false);
            yesNoAlert.show();
        }
    }

    public void setPayload(String payload){
        // Must be called before onCreateView and onViewCreated, which bind transferParams and hand
        // transferDetail to the view model; otherwise both stay null.
        transferDetail = new PaymentTransferDataAdapter().fromJson(payload);
        transferParams = transferDetail.getPaymentTransferUIModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 150 triggers a reload, and only once the view model exists; requestCode
        // is not checked.
        if(resultCode == 150) {
            if(viewModel != null){
                viewModel.reload();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_transfer, container, false);
        binding.setTransferParams(transferParams);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        Logger.log("PaymentTransferFragment","calling removeAllObservers");
        // Both removals first check for registered observers, so they do nothing if none were
        // added.
        removeTransferObserver();
        removeUserObserver();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }
}
