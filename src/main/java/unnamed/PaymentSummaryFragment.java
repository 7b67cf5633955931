/*
 * Drives a subscription checkout screen. After setSummaryModel supplies the models, setupView
 * wires the view models, adapters and click handlers. The buy button starts a transaction that is
 * routed to a payment gateway or, when nothing is payable, straight to a subscription reload and a
 * user refresh. Each gateway's outcome returns through a launcher or onActivityResult to
 * callPaymentAck, whose delayed acknowledgement feeds paymentAckObserver, then reloadSubscription
 * and observeUserFetch; userFetchObserver finally logs, broadcasts and closes the host. State is
 * shared through the two view models, summaryModel and uiModel, plus chosenApp and isRetryFlow,
 * and onDestroyView detaches the named observers.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.activity.PaymentStatusActivity;
import co.soldario.activity.PaytmPaymentActivity;
import co.soldario.paymentsummary.viewmodel.PaymentSummaryViewModel;
import co.soldario.stripe.view.ui.StripePaymentActivity;
import co.soldario.subscription.viewmodel.SubscriptionMainViewModel;
import co.soldario.userpass.v2.view.PayViaActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment summary screen: loads the subscription quote, starts a payment through Razorpay, UPI,
 * Paytm (the last two picked on the "pay via" screen) or Stripe, sends the acknowledgement,
 * refreshes the user and closes the host activity with result 199.
 */
@Instrumented
public class PaymentSummaryFragment extends BaseFragment2 {

    /**
     * Supplied by setSummaryModel; holds the payment data, plans and premium flag that most
     * handlers read, so it must be set before the view is created.
     */
    private PaymentSummaryModel summaryModel;
    private SubscriptionMainViewModel subscriptionViewModel;
    /**
     * Taken from summaryModel in setSummaryModel; bound to the layout and read for the selected
     * payment method, summary items and terms link.
     */
    private PaymentUiModel uiModel;
    private PaymentSummaryViewModel paymentSummaryViewModel;
    /**
     * Added as variant_id metadata on the purchase event only when it was set.
     */
    private String variantId;
    private RecyclerView primaryList;
    private RecyclerView secondaryList;
    private PaymentMethodAdapter primaryAdapter;
    private PlanAdapter secondaryAdapter;
    /**
     * Set by setUserId; used as the user id on the purchase event and passed to the premium info
     * dialog.
     */
    private String userIdentifier;
    private UserProfile user;
    /**
     * True while a buy started from the retry sheet is in progress; passed to fetchPaymentStatus
     * and cleared after every Razorpay result.
     */
    private boolean isRetryFlow = false;
    /**
     * Created in setupView; picks event names, builds order JSON, decides whether anything is
     * payable and which gateway to use.
     */
    private PaymentAnalyticsHelper helper;
    /**
     * The UPI app to pay with, set by the in-screen chooser or by the pay via screen; its package
     * name targets the UPI intent.
     */
    private UpiApp chosenApp;

    /**
     * Registered in observeSubscription and detached before reloadSubscription; turns a loaded
     * quote into the shown summary and the payment data that the buy flow later reads.
     */
    private final Observer<ApiResource> subscriptionResultObserver = new Observer<ApiResource>() {
        @Override
        public void onChanged(ApiResource apiResource) {
            // Hides the loader on every change, including null and error results.
            binding.setLoading(false);

            if (apiResource != null) {

                if (apiResource.getError() == null) {
                    if (apiResource.getData() != null) {
                        bindSubscriptionResult(apiResource);
                        summaryModel.setPaymentData(apiResource.getData());

                    }
                } else {
                    // Maps the server message to user text, falling back to the generic message.
                    String msg = ErrorMessages.getMessage(apiResource.getError().getMessage(), "Technical Error. Please try again later !!");
                    StaticUtils.showShortToast(msg);
                }
            }
        }
    };

    ListScreenBinding binding;

    /**
     * Rows of the summary list report taps here, and onPlanAction handles them by row id.
     */
    PlanActionListener actionHandler = (action, identifier) -> onPlanAction(action, identifier);

    /**
     * Called back by the plan dialog opened in openPlanSelection, which first stores the active
     * plan as the previous one.
     */
    PlanSelectionListener planSelectionListener = new PlanSelectionListener() {
        @Override
        public void onPlanSelected(ArrayList<SubscriptionPlan> plans) {

            PlanMapper mapper = new PlanMapper();
            SubscriptionPlan current = summaryModel.getPreviousSelectedPlan();
            SubscriptionPlan newPlan = mapper.findActivePlan(plans);
            // An empty id stands for no previous plan, so any newly active plan triggers a reload;
            // for example, previous p1 and new p2 reloads, while new p1 again does nothing.
            String currentPlanId = (current != null && current.getPlanId() != null) ? current.getPlanId() : "";

            if (newPlan != null && !newPlan.getPlanId().equals(currentPlanId)) {
                binding.setLoading(true);
                subscriptionViewModel.loadSubscriptions(newPlan.getPlanId(), summaryModel.isIncludePremium());
                // Registers subscriptionResultObserver again so the new quote gets bound.
                observeSubscription();
            }
        }
    };

    /**
     * Receives the transaction started by startPayment. Its three branches are a gateway payment,
     * a free subscription, and any other unpayable purchase, which goes straight to the user
     * refresh.
     */
    private final Observer<PaymentTransaction> paymentInitiateObserver = new Observer<PaymentTransaction>() {
        @Override
        public void onChanged(PaymentTransaction paymentTransaction) {

            if (paymentTransaction != null && paymentTransaction.getError() == null) {

                // Stored so that later steps (gateway routing, order JSON, the status screen and
                // the retry check) read this transaction.
                paymentSummaryViewModel.setPaymentResponse(paymentTransaction);
                Map<String, Object> passData = summaryModel.getPaymentData();

                // The loader is hidden here because the gateway screen takes over; the other
                // branches keep it shown until the user refresh completes.
                if (helper.hasPayableAmount(passData)) {
                    binding.setLoading(false);
                    routePaymentMethod(paymentTransaction);

                } else if (passData.containsKey("type") && Objects.equals(passData.getOrDefault("type", ""), "buy_subscription_free")) {
                    // A free subscription needs no gateway or acknowledgement: the plans are
                    // reloaded, then the user is refreshed.
                    reloadSubscription();

                } else {
                    observeUserFetch();
                }

            } else {

                // A null transaction also lands here, and logPaymentError then logs nothing.
                binding.setLoading(false);
                logPaymentError(paymentTransaction);
                StaticUtils.showShortToast("Technical Error. Please try again later !!");
            }
        }
    };

    /**
     * Runs from userFetchObserver when an acknowledgement was stored. A successful ack logs
     * success events only for the razorpay and UPI modes, an error ack logs failure events only
     * for UPI, and stripe, paytm or a null mode log nothing here.
     */
    private void checkAckFlow() {

        PaymentAckResponse response = paymentSummaryViewModel.getResponseData();

        String paymentMode = uiModel.getSelectedPaymentMethod();

        if (response != null) {

            ApiError error = response.getError();

            if (error == null && paymentMode != null) {

                if (paymentMode.equalsIgnoreCase("razorpay")) { // RazorPay
                    logPurchaseEvents(true);

                } else if (paymentMode.equalsIgnoreCase("UPI")) { // UPI
                    logPurchaseEvents(true);
                }
            } else if (error != null && paymentMode != null && paymentMode.equalsIgnoreCase("UPI")) {

                Logger3.warn("onPaymentAckAPIResponseReceived", error.getMessage());
                logPurchaseEvents(false);
            }
        }
    }

    /**
     * Tells in-process receivers of this action that the transaction finished; it is sent on the
     * success path and on the failed-ack path.
     */
    private void broadcastTxnComplete() {
        Intent intent = new Intent();
        intent.setAction("localPaymentTransactionCompleteIntent");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * End of each successful path; fires after fetchUserData and is observed with the fragment,
     * not its view, as owner.
     */
    private final Observer<UserProfile> userFetchObserver = new Observer<UserProfile>() {
        @Override
        public void onChanged(UserProfile userProfile) {

            binding.setLoading(false);

            // Free and unpayable purchases store no ack, so they skip the purchase-result events.
            if (paymentSummaryViewModel.hasResponseData()) {

                checkAckFlow();
            }
            broadcastTxnComplete();

            // finish only schedules the close, so the tracking below still runs.
            finishWithResult();

            Map eventParams = new HashMap<>();
            PlanMapper mapper = new PlanMapper();
            SubscriptionPlan plan = mapper.findActivePlan(summaryModel.getSubscriptionsPlans());
            if (plan != null) {
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                // Round-trips the active plan through Gson to get its fields as a map of event
                // parameters; with no active plan the map stays empty.
                eventParams = new Gson().fromJson(new Gson().toJson(plan), type);
            }

            Map metaData = new HashMap<>();
            if (variantId != null) {
                metaData.put("variant_id", variantId);
            }
            EventBus.INSTANCE.track(new AnalyticsEvent("SubscriptionBought", userIdentifier, eventParams, metaData), null);
        }
    };

    /**
     * Both adapters must exist (createAdapters) and both lists be bound (bindRecyclers) before
     * this runs.
     */
    private void bindAdapters() {

        primaryList.setAdapter(primaryAdapter);
        secondaryList.setAdapter(secondaryAdapter);
    }

    private void bindSummaryModel() {

        // Gives the payment view model the shared summary model it builds transactions and ack
        // maps from.
        paymentSummaryViewModel.setPaymentData(summaryModel);
    }


    /**
     * Sends the event with no parameters to both Analytics and EventBus.
     */
    private void logEvent(String eventName) {
        Analytics.getInstance().logEvent(eventName, null);
        EventBus.INSTANCE.track(new AnalyticsEvent(eventName, null, null, null), null);
    }

    /**
     * Analytics gets the event only when eventData is non-null, while EventLogger gets it in every
     * case, even as null; the toast is shown either way.
     */
    private void logAndToast(JSONObject eventData, String eventName, String toastMessage) {

        if (eventData != null) {
            Analytics.getInstance().logEvent(eventName,
                    StaticUtils.parseJsonToMap(eventData.toString()));
        }

        EventLogger.getInstance(getContext()).logEvent(eventName, eventData);

        Logger3.info("PaymentSummaryFragment", eventName);

        StaticUtils.showShortToast(toastMessage);
    }


    /**
     * Used by showUpiChooser; picking an app records it and asks the view model for a UPI request
     * URI.
     */
    private final UpiChooserListener upiChooserListener = new UpiChooserListener() {
        @Override
        public void onAppSelected(UpiApp app) {

            chosenApp = app;
            binding.setLoading(true);
            paymentSummaryViewModel.initiateUpiTransaction(upiTransactionCallback);
        }
    };

    private final UpiTransactionCallback upiTransactionCallback = new UpiTransactionCallback() {
        @Override
        public void onUpiRequest(Uri upiRequest) {
            // The chosen UPI app answers request 260, which sends the acknowledgement.
            binding.setLoading(false);
            startActivityForResult(new Intent(Intent.ACTION_VIEW, upiRequest).setPackage(chosenApp.getPackageName()), 260);
        }
    };

    /**
     * Shared acknowledgement step for every gateway. A null txnId does nothing and leaves the
     * loader as it was; otherwise the submission waits 2 * 1000 = 2000 ms on the main thread.
     */
    private void callPaymentAck(String txnId, Map<String, Object> ackMap) {

        if (txnId != null) {
            binding.setLoading(true);
            Handler h = new Handler(Looper.getMainLooper());
            Logger3.debug("callPaymentAckAPI:  ", "callPaymentAckAPI:  " + txnId);
            h.postDelayed(new Runnable() {
                @Override
                public void run() {

                    LiveData<PaymentAckResponse> liveData = paymentSummaryViewModel.submitPaymentAck(txnId,
                            ackMap);
                    try {
                        // If the view was destroyed during the delay, getViewLifecycleOwner
                        // throws; the catch prevents a crash, and the ack result then goes
                        // unobserved.
                        liveData.observe(getViewLifecycleOwner(), paymentAckObserver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 2 * 1000);
        }
    }

    /**
     * The summary is set on uiModel before its items are pushed into the adapter, and setViewModel
     * runs last so the layout rebinds to the updated model.
     */
    private void bindSubscriptionResult(ApiResource resource) {

        PaymentSummary summary = new PlanMapper().mapToSummary(resource);
        uiModel.setPaymentSummary(summary);

        summaryModel.setPlanInfo(resource.getPlanInfo());

        if (uiModel.getPaymentSummary() != null && uiModel.getPaymentSummary().getSummaryItems() != null) {

            primaryAdapter.setItems(uiModel.getPaymentSummary().getSummaryItems());
        }
        summaryModel.setPaymentInfo(resource.getPaymentInfo());
        binding.setViewModel(uiModel);
    }

    /**
     * The toast text follows the premium flag; the host gets an empty data Intent as its result
     * before it finishes.
     */
    private void finishWithResult() {

        if (summaryModel.isIncludePremium()) {
            StaticUtils.showLongToast("Tripsy premium activated successfully");
        } else {
            StaticUtils.showLongToast("Tripsy prime activated successfully");
        }
        Intent data = new Intent();
        activity.setResult(199, data);
        activity.finish();
    }

    /**
     * Applies only when the feature flag is on. Each setGravity call replaces the previous one, so
     * the button ends with CENTER_VERTICAL, and setPadding takes pixels.
     */
    private void styleStripeButton() {

        if (FeatureFlags.getInstance().isEnabled()) {

            binding.actionButton.setGravity(Gravity.START);
            binding.actionButton.setGravity(Gravity.CENTER_VERTICAL);
            binding.actionButton.setGravity(Gravity.CENTER_VERTICAL);
            binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_group_powered_stripe, 0);
            binding.actionButton.setPadding(24, 10, 24, 0);
        }
    }

    /**
     * Refreshes the subscription state after a free purchase or a successful ack, then moves on to
     * the user refresh whatever the outcome.
     */
    private void reloadSubscription() {

        binding.setLoading(true);
        // Detaches subscriptionResultObserver so the reload result is not bound into the summary
        // and payment data; only the observer added below handles it.
        removeSubscriptionObserver();
        subscriptionViewModel.loadSubscriptions(null, true);

        // Each call adds a new observer, and LiveData hands a new observer its latest value at
        // once.
        subscriptionViewModel.getSubscriptionState().observe(getViewLifecycleOwner(), new Observer<ApiResource>() {
            @Override
            public void onChanged(ApiResource apiResource) {

                if (apiResource != null && apiResource.getError() != null) {

                    String msg = ErrorMessages.getMessage(apiResource.getError().getMessage(), "Technical Error. Please try again later !!");
                    StaticUtils.showShortToast(msg);
                }
                // Reached on success, error and null alike, so this observer always continues to
                // the user refresh.
                observeUserFetch();
            }
        });
    }

    /**
     * Confirm action of the retry sheet: it flags the retry so the next fetchPaymentStatus call is
     * told, then replays the buy tap. Returns null for the Kotlin Unit that the sheet's callback
     * expects.
     */
    private Unit onRetryPayment() {

        isRetryFlow = true;
        binding.actionButton.performClick();
        logEvent("Tap_Retryonetimepayment_Button");
        return null;
    }

    /**
     * Cancel action of the retry sheet replays the buy tap without setting the retry flag.
     */
    private Unit onRetryCancel() {

        binding.actionButton.performClick();
        return null;
    }

    /**
     * Shown after a user-cancelled Razorpay payment for a recurring transaction; skipped once
     * state is saved, because showing a dialog fragment then throws.
     */
    private void showRetryDialog() {

        logEvent("View_Tryonetimepayment_Popup");
        TryOneTimePaymentBottomSheet sheet = new TryOneTimePaymentBottomSheet(this::onRetryPayment, this::onRetryCancel);
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!fragmentManager.isStateSaved()) {
            sheet.show(fragmentManager, "TryOneTimePaymentBottomSheet");
        }
    }


    /**
     * Success stores the response for checkAckFlow and refreshes. A failed response still logs,
     * broadcasts and closes, showing the result screen; a null response only shows the error and
     * leaves the screen open.
     */
    private final Observer<PaymentAckResponse> paymentAckObserver = new Observer<PaymentAckResponse>() {
        @Override
        public void onChanged(PaymentAckResponse paymentAckResponse) {

            if (paymentAckResponse != null && paymentAckResponse.getError() == null) {

                paymentSummaryViewModel.setResponseData(paymentAckResponse);
                reloadSubscription();

            } else {

                binding.setLoading(false);
                StaticUtils.showShortToast("Technical Error. Please try again later !!");

                if (paymentAckResponse != null) {

                    logPurchaseEvents(false);
                    broadcastTxnComplete();
                    showPaymentStatus(paymentAckResponse);
                    activity.finish();
                }
            }
        }
    };

    /**
     * Registered as a field so it exists before the fragment is created, as the Activity Result
     * API requires; RazorpayUtils launches the checkout through it.
     */
    ActivityResultLauncher<Intent> razorpayLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            int resultCode = result.getResultCode();
            Intent data = result.getData();

            Logger3.info("Razorpay Response : ", data == null ? "" : data.toString());

            // Built for every result but used only by the cancel and failure branches; it is null
            // if the pass id cannot be put.
            JSONObject eventData = buildPassJson();

            // 1: success, 2: cancelled by the user
            if (resultCode == 1) {

                if (data != null) {

                    String txnId = data.getStringExtra("txn_id");

                    if (NetworkUtils.isConnected(activity)) { // check for network

                        // The Razorpay path builds its ack with the same map as the Stripe and
                        // Paytm path.
                        Map<String, Object> ackMap = paymentSummaryViewModel.buildPaytmAckDataMap();
                        callPaymentAck(txnId, ackMap);
                    } else {
                        // Without a network connection nothing is acknowledged, and the error is
                        // reported instead.
                        ErrorReporter.report(activity, new Exception("There is a network issue. Please try later"), true);
                    }
                }
            } else if (resultCode == 2) {

                logAndToast(eventData, "Voucher_Buy_Cancelled", "Transaction canceled by user");

                // Retry is offered at most once per attempt: not during a retry itself, and only
                // for a recurring transaction.
                if (!isRetryFlow && paymentSummaryViewModel != null
                        && paymentSummaryViewModel.getPaymentResponse() != null
                        && paymentSummaryViewModel.getPaymentResponse().isRecurring()) {
                    showRetryDialog();
                }
            } else {

                // Any other result code, for example 0, counts as a failure.
                logAndToast(eventData, "Voucher_Buy_Failure", "Transaction failed, try again later");
            }
            // Cleared after every result so that only the payment started from the retry sheet is
            // sent as a retry.
            isRetryFlow = false;
        }
    });

    /** The payment app picked on the "pay via" screen and how it pays become this checkout's method. */
    ActivityResultLauncher<Intent> payViaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled or empty result leaves the app and the method unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The pay via screen returns both the app and its payment method name; the name
            // overwrites the method read by onBuyClicked and checkAckFlow.
            chosenApp = (UpiApp) result.getData().getSerializableExtra("EXTRA_APP_INFO_DATA");
            uiModel.setSelectedPaymentMethod(result.getData().getStringExtra("EXTRA_PAYMENT_METHOD"));
            binding.titleView.setText(chosenApp.getLabel());
        }
    });

    /** The result screen for an order the gateway left unpaid: its amount, id and the reason. */
    private void showPaymentStatus(PaymentAckResponse ack) {
        // Called only from the failed-ack branch, where the ack and its error are non-null; the
        // order is the transaction stored when payment started.
        PaymentTransaction order = paymentSummaryViewModel.getPaymentResponse();
        startActivity(new Intent(activity, PaymentStatusActivity.class)
                .putExtra("txnAmount", String.valueOf(order.getAmount()))
                .putExtra("orderId", order.getOrderId())
                .putExtra("exceptionMessage", ack.getError().getMessage()));
    }

    /** The graph's view models (PaymentSummaryViewModel, SubscriptionMainViewModel), through the Hilt host's factory. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // uiModel must already be set through setSummaryModel for this first binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_summary_fragment, container, false);
        binding.setViewModel(uiModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();


    }

    /**
     * The order matters: the view models must exist before observing and binding the summary
     * model, and the lists and adapters must exist before bindAdapters.
     */
    private void setupView() {

        loadCurrentUser();
        createViewModels();
        observeSubscription();
        setupEmptyState();
        setupBuyButton();
        bindSummaryModel();
        bindRecyclers();
        createAdapters();
        bindAdapters();
        setupSecondaryClick();
        createHelper();
        styleStripeButton();
    }

    private void setupEmptyState() {

    }

    private void createAdapters() {
        // The adapters start with the summary items and plans held in uiModel at setup; later
        // quotes replace the primary items through setItems.
        primaryAdapter = new PaymentMethodAdapter(uiModel.getPaymentSummary().getSummaryItems(), actionHandler);

        secondaryAdapter = new PlanAdapter(uiModel.getTermsAndConditions().getPlans());
    }

    private void setupBuyButton() {

        binding.actionButton.setOnClickListener(v -> onBuyClicked(v));
    }

    private void loadCurrentUser() {

        user = SessionManager.getInstance().getCurrentUser();
    }

    private void observeSubscription() {

        // Bound to the view lifecycle, so it stops with the view; repeat calls with the same
        // observer and owner add nothing.
        subscriptionViewModel.getSubscriptionState().observe(getViewLifecycleOwner(), subscriptionResultObserver);
    }
    private void createViewModels() {

        paymentSummaryViewModel = new ViewModelProvider(this).get(PaymentSummaryViewModel.class);
        subscriptionViewModel = new ViewModelProvider(this).get(SubscriptionMainViewModel.class);
    }

    private void setupSecondaryClick() {

        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openLink();
            }
        });
        // Tapping the title opens the pay via screen, whose result arrives in payViaLauncher.
        binding.titleView.setOnClickListener(v -> payViaLauncher.launch(new Intent(activity, PayViaActivity.class)));
    }

    private void bindRecyclers() {

        primaryList = binding.primaryList;
        secondaryList = binding.secondaryList;

    }

    private void createHelper() {

        helper = new PaymentAnalyticsHelper();
    }

    /**
     * Result of request 261 from the Stripe or Paytm screen; only the TXN_ID extra is read, and a
     * missing data Intent does nothing.
     */
    private void handlePaymentResult(Intent intentData) {

        if (intentData != null) {

            String txnId = intentData.getStringExtra("TXN_ID");
            if (NetworkUtils.isConnected(activity)) { // check for network

                Map<String, Object> ackMap = paymentSummaryViewModel.buildPaytmAckDataMap();
                callPaymentAck(txnId, ackMap);
            } else {
                ErrorReporter.report(activity, new Exception("There is a network issue. Please try later"), true);
            }
        }
    }

    /**
     * Result of request 260 from the UPI app. The app's own result is not read: the transaction id
     * comes from the view model and the ack uses the UPI map. Without a network connection or an
     * id nothing happens, and the loader is not shown.
     */
    private void handleAckResult() {

        if (NetworkUtils.isConnected(activity)) {

            String txnId = paymentSummaryViewModel.getResponseId();
            Map<String, Object> ackMap = paymentSummaryViewModel.buildUpiAckDataMap();
            if (txnId != null) {

                callPaymentAck(txnId, ackMap);
            }
        }
    }

    /**
     * Logs the tap and starts payment unless UPI is chosen with no installed UPI app. Then it
     * blocks the button for 3000 ms through ButtonReenableRunnable, even when payment was not
     * started.
     */
    private void onBuyClicked(View v) {

        Logger3.debug("buyCredit", "buy " + summaryModel.getPaymentSummaryType() + " button tapped");

        trackBuyTap();
        String paymentMode = uiModel.getSelectedPaymentMethod();

        if (uiModel.isUpiEnabled() && paymentMode.equalsIgnoreCase("UPI")) {
            List<UpiApp> apps = UpiAppsProvider.getInstance().getAvailableApps(getActivity());
            if (apps != null && !apps.isEmpty()) {
                startPayment();
            } else {
                StaticUtils.showShortToast("No supported apps available");
            }

        } else {

            startPayment();
        }
        binding.actionButton.setClickable(false);
        binding.actionButton.postDelayed(new ButtonReenableRunnable(this), 3000);
    }

    /**
     * Without a network connection only a toast is shown; otherwise the loader stays until
     * paymentInitiateObserver or a later step hides it.
     */
    private void startPayment() {

        if (NetworkUtils.isConnected(activity)) {
            binding.setLoading(true);
            paymentSummaryViewModel.fetchPaymentStatus(isRetryFlow).observe(getViewLifecycleOwner(), paymentInitiateObserver);
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }


    /**
     * Confirm action of the premium info dialog: reloads the quote without premium.
     */
    private Unit onPremiumInfoConfirm() {

        startSubscriptionPurchase(false);
        return null;
    }

    /**
     * Only the ids subscription and premium act; an empty id or any other id does nothing.
     */
    private void onPlanAction(int actionId, String id) {

        if (TextUtils.isEmpty(id)) return;

        switch (id) {
            case "subscription":
                trackEditPlan();
                openPlanSelection();
                break;

            case "premium":
                // With premium already included, the info dialog offers to remove it; without it,
                // the quote is reloaded with premium added.
                if (summaryModel.isIncludePremium()) {
                    Analytics.getInstance().logEvent("Tap_InfoPremium_PaymentSummary", null);
                    PremiumInfoDialog.Companion.show(getChildFragmentManager(), false, userIdentifier, this::onPremiumInfoConfirm);
                } else {
                    Analytics.getInstance().logEvent("Tap_AddPremium_PaymentSummary", null);
                    startSubscriptionPurchase(true);
                }
                break;
        }
    }


    /**
     * The event name comes from the helper for the summary type; a null name skips the general
     * logging, but the UPI check still runs.
     */
    private void trackBuyTap() {
        JSONObject orderJson = helper.buildAmountJson(paymentSummaryViewModel);
        String eventName = helper.getPurchaseEvent(summaryModel);

        trackUpiBuy(orderJson, eventName);

        if (eventName != null) {
            Analytics.getInstance().logEvent(eventName, StaticUtils.parseJsonToMap(orderJson.toString()));
            EventLogger.getInstance(getContext()).logEvent(eventName, orderJson);
            Logger3.info("PaymentSummaryFragment", eventName);
        }
    }

    /**
     * Adds a second EventLogger event only for the UPI buy event name, compared without regard to
     * case.
     */
    private void trackUpiBuy(JSONObject orderJson, String eventName) {
        if (eventName != null && eventName.equalsIgnoreCase("Buy_Subscription_UPI")) {
            EventLogger.getInstance(getContext()).logEvent("Buy_soldaRio_Prime_Now", orderJson);
        }
    }

    /**
     * Tagged as rider for the user type alias RIDER and as driver for everything else, including
     * no user; exceptions are only logged, so the plan dialog still opens.
     */
    private void trackEditPlan() {
        try {
            Map eventData = new HashMap<>();
            String planType = "";
            PlanMapper mapper = new PlanMapper();

            if (summaryModel.getSubscriptionsPlans() != null && !summaryModel.getSubscriptionsPlans().isEmpty()) {
                SubscriptionPlan currentPlan = mapper.findActivePlan(summaryModel.getSubscriptionsPlans());

                if (currentPlan != null) {
                    planType = currentPlan.getPlanType();
                    eventData.put("planType", planType);
                }
            }

            if (user != null && user.getUserTypeAlias() != null && user.getUserTypeAlias().equalsIgnoreCase("RIDER")) {
                Analytics.getInstance().logEvent("Rider_Edit Subscription Plan", eventData);
            } else {
                Analytics.getInstance().logEvent("Driver_Edit_Subscription_Plan", eventData);
            }
        } catch (Exception e) {
            Logger3.error("PaymentSummaryFragment", e);
        }
    }

    /**
     * Any mode other than razorpay, UPI, stripe or paytm leaves the transaction started with no gateway
     * opened; the loader is already hidden.
     */
    private void routePaymentMethod(PaymentTransaction response) {

        // The mode is read from the transaction through the helper and compared without regard to
        // case.
        String paymentMode = helper.getValidPaymentMethod(response);

        if (paymentMode.equalsIgnoreCase("razorpay")) {
            // The Razorpay result comes back in razorpayLauncher.
            RazorpayUtils.redirectToRazorpayPayment((AppCompatActivity) requireActivity(), response, razorpayLauncher);

        } else if (paymentMode.equalsIgnoreCase("UPI")) {
            // UPI first needs an app choice; the request is built only after onAppSelected.
            showUpiChooser();
        }else if (paymentMode.equalsIgnoreCase("stripe")) {
            openStripe(response);
        } else if (paymentMode.equalsIgnoreCase("paytm")) {
            openPaytm(response);
        }
    }

    private void openPaytm(PaymentTransaction response) {
        Intent i = new Intent(getActivity(), PaytmPaymentActivity.class);
        i.putExtra("PAYMENT_DATA", new Gson().toJson(response));
        // Returns TXN_ID like the card screen, so request 261 acknowledges it the same way.
        startActivityForResult(i, 261);
    }

    private void openStripe(PaymentTransaction response) {
        // Stripe needs the clientSecret from the transaction data map; its result reaches
        // onActivityResult on the same request code as Paytm's.
        String clientSecret = (String) response.getData().get("clientSecret");
        Intent i = new Intent(getActivity(), StripePaymentActivity.class);
        i.putExtra("clientSecret", clientSecret);
        i.putExtra("txnId", response.getTxnId());
        startActivityForResult(i, 261);
    }

    private void showUpiChooser() {

        // A null or empty app list only shows a toast, and the loader is already hidden at this
        // point.
        List<UpiApp> apps = UpiAppsProvider.getInstance().getAvailableApps(getActivity());
        if (apps != null && !apps.isEmpty()) {
            String title = getString(R.string.str_pay_with);
            UpiChooserSheet chooser = new UpiChooserSheet(apps, title, upiChooserListener);
            chooser.show(getActivity().getSupportFragmentManager(), chooser.getTag());
        } else {
            StaticUtils.showShortToast("No supported apps available");
        }
    }

    /**
     * Stores the active plan as the previous one so that planSelectionListener reloads only when
     * the choice changes.
     */
    private void openPlanSelection() {

        PlanMapper mapper = new PlanMapper();
        SubscriptionPlan planInfo = mapper.findActivePlan(summaryModel.getSubscriptionsPlans());
        summaryModel.setPreviousSelectedPlan(planInfo);

        PlanSelectionDialog.Companion.show(getChildFragmentManager(), summaryModel.getSubscriptionsPlans(), planSelectionListener);
    }

    /**
     * Opens the terms link; a null URL does nothing.
     */
    private void openLink() {

        String url = uiModel.getTermsAndConditions().getLinkUrl();
        if (url != null) {
            StaticUtils.openUrl(getActivity(), url);
        }
    }

    /**
     * Detaches the four named observers; the observer added by reloadSubscription is bound to the
     * view lifecycle and ends with the view.
     */
    private void removeAllObservers() {

        removeInitiateObserver();
        removeAckObserver();
        removeUserObserver();
        removeSubscriptionObserver();
    }

    private void removeAckObserver() {

        // hasObservers counts any observer, and removing one that is not registered has no effect,
        // so the check only decides whether the call and its log happen.
        if (hasAckObservers()) {
            paymentSummaryViewModel.getAckLiveData().removeObserver(paymentAckObserver);
            Logger3.debug("PaymentSummaryFragment", "remove paymentAcknowledgeResultObserver");
        }
    }

    private void removeInitiateObserver() {

        if (hasInitiateObservers()) {
            paymentSummaryViewModel.getPaymentLiveData().removeObserver(paymentInitiateObserver);
            Logger3.debug("PaymentSummaryFragment", "remove paymentInitiateResultObserver");
        }
    }

    private void removeSubscriptionObserver() {

        if (hasSubscriptionObservers()) {
            subscriptionViewModel.getSubscriptionState().removeObserver(subscriptionResultObserver);
            Logger3.debug("PaymentSummaryFragment", "remove SubscriptionResultObserver");
        }
    }

    private void removeUserObserver() {

        if (hasUserFetchObservers()) {
            paymentSummaryViewModel.getUserLiveData().removeObserver(userFetchObserver);
            Logger3.debug("PaymentSummaryFragment", "remove userFetchObserver");
        }
    }

    /**
     * The null checks cover view models or LiveData that were not yet created.
     */
    private boolean hasAckObservers() {
        return paymentSummaryViewModel != null && paymentSummaryViewModel.getAckLiveData() != null && paymentSummaryViewModel.getAckLiveData().hasObservers();
    }

    private boolean hasInitiateObservers() {
        return paymentSummaryViewModel != null && paymentSummaryViewModel.getPaymentLiveData() != null && paymentSummaryViewModel.getPaymentLiveData().hasObservers();
    }

    private boolean hasSubscriptionObservers() {
        if (subscriptionViewModel == null) return false;
        return subscriptionViewModel.getSubscriptionState().hasObservers();
    }

    private boolean hasUserFetchObservers() {
        return paymentSummaryViewModel != null && paymentSummaryViewModel.getUserLiveData() != null && paymentSummaryViewModel.getUserLiveData().hasObservers();
    }

    /**
     * Observers are removed before super tears down the view lifecycle.
     */
    @Override
    public void onDestroyView() {

        Logger3.debug("PaymentSummaryFragment", "calling removeAllObservers");
        removeAllObservers();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 260 is the UPI app request and 261 the Stripe or Paytm request; any other code goes
        // to super, and resultCode is only logged.
        Logger3.debug("onActivityResult", "requestCode" + requestCode + "intentData" + data + "resultCode" + resultCode);
        if (requestCode == 260) {
            handleAckResult();
        } else if (requestCode == 261) {
            handlePaymentResult(data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Logged only for a non-null transaction; the summary type is added when the model is set.
     */
    private void logPaymentError(PaymentTransaction response) {
        Map eventMap = new HashMap<>();

        if (response != null) {
            eventMap.put("userId", response.getUserId());
            if (summaryModel != null) {
                eventMap.put("paymentSummaryType", summaryModel.getPaymentSummaryType());
            }
            Analytics.getInstance().logEvent("Buy_Subscription_Error", eventMap);
        }
    }

    /**
     * The order JSON combines the stored transaction and the payment data. The result and paid
     * event names depend on the summary type and the flag, and the rider or driver event follows
     * through logPurchaseSuccess.
     */
    private void logPurchaseEvents(boolean isSuccess) {
        JSONObject orderJson = helper.buildOrderJson(paymentSummaryViewModel.getPaymentResponse(),
                summaryModel.getPaymentData());

        String resultEvent = helper.getPurchaseResultEvent(summaryModel.getPaymentSummaryType(), isSuccess);
        String paidEvent = helper.getPaidSubscriptionEvent(summaryModel.getPaymentSummaryType(), isSuccess);

        Map eventData = StaticUtils.parseJsonToMap(orderJson.toString());

        Analytics.getInstance().logEvent(resultEvent, eventData);
        Analytics.getInstance().logEvent(paidEvent, eventData);
        Analytics.getInstance().trackEvent(paidEvent, eventData);
        Analytics.getInstance().trackEvent("Buy_Subscription_Success", eventData);

        Logger3.info("PaymentSummaryFragment", resultEvent);

        logPurchaseSuccess();
    }

    private void logPurchaseSuccess() {

        // Every input is checked, so a missing transaction or missing payment data logs nothing.
        if (paymentSummaryViewModel != null && paymentSummaryViewModel.getPaymentResponse() != null && summaryModel != null && summaryModel.getPaymentData() != null) {

            JSONObject userJson = helper.buildOrderJson(paymentSummaryViewModel.getPaymentResponse(), summaryModel.getPaymentData());

            if (userJson != null) {

                Map userParams = StaticUtils.parseJsonToMap(userJson.toString());

                if (userParams != null) {

                    String eventName;

                    if (user != null && user.getUserTypeAlias() != null && user.getUserTypeAlias().equalsIgnoreCase("RIDER")) {

                        eventName = "Buy_Subscription_Success_Rider";
                    } else {

                        eventName = "Buy_Subscription_Success_Driver";
                    }

                    Analytics.getInstance().logEvent(eventName, userParams);
                    // Also copies the order fields onto the analytics user properties.
                    Analytics.getInstance().setUserProperties(userParams);
                }
            }
        }
    }

    private void observeUserFetch() {

        // The owner is the fragment, not its view, so onDestroyView removes this observer
        // explicitly.
        paymentSummaryViewModel.fetchUserData().observe(this, userFetchObserver);
    }

    /**
     * Returns null if putting the id throws JSONException, which logAndToast accepts.
     */
    private JSONObject buildPassJson() {

        JSONObject eventData = new JSONObject();
        try {
            eventData.put("PassId", (String) summaryModel.getPaymentData().get("id"));
        } catch (JSONException e) {
            e.printStackTrace(System.err);
            eventData = null;
        }
        return eventData;
    }

    /**
     * Reloads the quote for the active plan with premium on or off and re-registers the result
     * observer; the active plan must exist.
     */
    private void startSubscriptionPurchase(boolean isPremium) {
        ArrayList<SubscriptionPlan> plans = summaryModel.getSubscriptionsPlans();
        SubscriptionPlan plan = new PlanMapper().findActivePlan(plans);
        binding.setLoading(true);
        subscriptionViewModel.loadSubscriptions(plan.getPlanId(), isPremium);
        observeSubscription();
    }

    /**
     * Must run before the view is created; a null model leaves uiModel unchanged.
     */
    public void setSummaryModel(PaymentSummaryModel model) {
        this.summaryModel = model;
        if (model != null) {
            this.uiModel = model.getPaymentSummaryUIModel();
        }
        Log.i("PaymentSummaryFragment", "PaymentSummaryModel : " + new Gson().toJson(model));

    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    /**
     * Always kept in userIdentifier, but copied into summaryModel only if that model is already
     * set, so the call order with setSummaryModel matters.
     */
    public void setUserId(String userId) {

        userIdentifier = userId;
        if (this.summaryModel == null) {
            return;
        }

        this.summaryModel.setUserId(userId);
    }

}
