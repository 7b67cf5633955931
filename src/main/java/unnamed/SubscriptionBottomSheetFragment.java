/*
 * Bottom sheet that shows subscription plans and leads to payment. The caller sets data, flags and
 * links through the setters before showing it; onCreateView then inflates the binding and runs
 * setupViews, which creates the view model only when the sheet should show or data was supplied,
 * loads plans when online, observes results and loads an optional web page. A result with a
 * summary replaces subscriptionData and picks the plan to display; choosing a different plan in
 * the selection dialog reloads. Buying opens the payment summary for result, and result code 199
 * closes the sheet.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.soldario.R;
import co.soldario.paymentsummary.view.ui.PaymentSummaryActivity;
import co.soldario.subscription.viewmodel.SubscriptionMainViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Instrumented
public class SubscriptionBottomSheetFragment extends BaseBottomSheetFragment {

    /**
     * Assigned in onCreateView; every view method below dereferences it, so they may run only
     * after the view is created.
     */
    private ActivityItemBinding binding;
    private SubscriptionMainViewModel viewModel;
    /**
     * Either passed in through setSubscriptionData or replaced by each successful load; the plan
     * dialog, plan tracking and payment summary all read it.
     */
    private ApiResource subscriptionData;
    /**
     * Boxed, but it starts as FALSE and the setter takes a primitive, so unboxing in the
     * conditions below never meets null.
     */
    private Boolean shouldShowSheet = Boolean.FALSE;
    private boolean loaderVisible = true;
    private String paymentSource;
    private String eventTrigger = null;
    private String htmlVariantLink;
    /**
     * Null means the caller never set it: only an explicit false installs the back-key handler,
     * and only a non-null value goes into the buy-tap payload.
     */
    private Boolean skippable = null;
    private UserProfile currentUser;

    /**
     * Reloads only when the chosen plan id differs from the one saved in openPlanSelection; for
     * example previous "A" and chosen "B" shows progress and loads "B", while choosing "A" again
     * does nothing.
     */
    PlanSelectionListener planSelectedListener = new PlanSelectionListener() {
        @Override
        public void onPlanSelected(ArrayList<SubscriptionPlan> subscriptionPlans) {
            SubscriptionPlan selectedPlan = new PlanMapper().findSelectedPlan(subscriptionPlans);

            SubscriptionPlan preElectedId = subscriptionData.getPreviousSelectedPlan();
            // A missing previous plan compares as "", so any chosen plan with a non-null id
            // triggers a load.
            String previousSelectedPlanId = "";
            if (preElectedId != null && preElectedId.getPlanId() != null) {
                previousSelectedPlanId = preElectedId.getPlanId();
            }

            if (selectedPlan != null && selectedPlan.getPlanId() != null && !selectedPlan.getPlanId().equals(previousSelectedPlanId)) {
                showProgress();
                viewModel.loadSubscriptions(selectedPlan.getPlanId(), subscriptionData.isIncludePremium());
            }
        }
    };


    private Observer<ApiResource> subscriptionObserver = new Observer<ApiResource>() {
        @Override
        public void onChanged(ApiResource resource) {

            // Progress is hidden for every emission, including errors and null, so each finished
            // load clears the indicator.
            hideProgress();
            if (resource != null) {
                if (resource.getError() == null) {
                    showSubscriptionData(resource);
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                }
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
        }
    };

    private void showSubscriptionData(ApiResource resource) {
        // Content is shown only when a summary exists; setupViews also calls this with the data
        // supplied before any load, which may be null.
        if (resource != null && resource.getSummary() != null) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            setSubscriptionDataInternal(resource);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    private void updateLoaderVisibility(Boolean isLoaderVisible) {
        // Toggles iconView, which setupListeners wires to close the sheet.
        if (isLoaderVisible) {
            binding.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.iconView.setVisibility(View.GONE);
        }
    }


    private void openPaymentSummary() {
        if (requireActivity() != null && !requireActivity().isFinishing()) {
            Intent intent = new Intent(requireActivity(), PaymentSummaryActivity.class);
            if (subscriptionData != null) {
                PlanMapper planMapper = new PlanMapper();
                // The plan list is copied into the summary separately, and only when present.
                PaymentSummaryModel paymentSummaryModel = planMapper.toPaymentSummary(subscriptionData);
                if (subscriptionData.getSubscriptionPlans() != null) {
                    paymentSummaryModel.setSubscriptionsPlans(subscriptionData.getSubscriptionPlans());
                }
                Gson gson = new Gson();
                String paymentSummary = GsonInstrumentation.toJson(gson, paymentSummaryModel);
                intent.putExtra("paymentSummaryData", paymentSummary);
                intent.putExtra("htmlVariantLink", htmlVariantLink);
                Map<String, Object> attributes = new HashMap<>();
                // Analytics attributes come from the selected plan, or else the first plan; the
                // plan goes through JSON into a Map so each of its fields becomes an attribute.
                SubscriptionPlan item = planMapper.findSelectedPlan(subscriptionData.getSubscriptionPlans());
                if (item == null && subscriptionData.getSubscriptionPlans().size() > 0) {
                    item = subscriptionData.getSubscriptionPlans().get(0);
                }
                if (item != null) {
                    String jsonContent = GsonInstrumentation.toJson(new Gson(), item);
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    attributes = GsonInstrumentation.fromJson(new Gson(), jsonContent, type);
                }
                Map<String, Object> experiments = new HashMap<>();
                experiments.put("variant_id", htmlVariantLink);
                AnalyticsEvent event = new AnalyticsEvent("SubscriptionBuyTapped", paymentSource, attributes, experiments);
                EventTracker.INSTANCE.track(event, null);
            }
            // Added whether or not data exists; request code 187 is the one matched in
            // onActivityResult.
            intent.putExtra("paymentSource", paymentSource);
            startActivityForResult(intent, 187);
        }
    }

    private void fetchSubscriptionsIfLoggedIn() {
        // A null plan id with includePremium true loads the default plans; viewModel exists here
        // because initViewModel runs first and creates it whenever shouldShowSheet is true.
        if (shouldShowSheet && NetworkUtils.isConnected(requireActivity())) {
            showProgress();
            viewModel.loadSubscriptions(null, true);
        }
    }

    /**
     * Returns false when no view model was created, so removeObservers does nothing in that case.
     */
    private boolean hasObservers2() {
        boolean ishasObservers = false;
        if (viewModel != null) {
            ishasObservers = viewModel.getSubscriptionState().hasObservers();
        }
        return ishasObservers;
    }

    private void setupViews() {
        // Order matters: initViewModel must precede fetching and observing, which both use
        // viewModel, and showSubscriptionData renders the supplied data right away before any load
        // returns.
        loadUserInfo();
        updateBuyButtonVisibility();
        setupListeners();
        initViewModel();
        fetchSubscriptionsIfLoggedIn();
        observeSubscriptions();
        loadHtmlVariant();
        showSubscriptionData(subscriptionData);
        updateLoaderVisibility(loaderVisible);
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("variant_id", htmlVariantLink);
        // The variant map goes in the fourth argument, the same position openPaymentSummary uses
        // for experiments, and the attributes are null.
        AnalyticsEvent event = new AnalyticsEvent("SubscriptionPageView", paymentSource, null, attributes);
        EventTracker.INSTANCE.track(event, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Overview mode, a wide viewport and an initial scale of 1 let the page render zoomed out
        // to fit the sheet width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setInitialScale(1);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of passing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged; the sheet stays open with whatever the page shows.
                Logger3.debug("SubscriptionBottomSheetFragment", "Error: " + description);
            }
        });
        // Only reached through loadHtmlVariant, which checks that the link is non-null.
        webView.loadUrl(htmlVariantLink);
    }

    private void setupListeners() {
        // Dismissing with state loss allowed means tapping close after the state is saved does not
        // throw.
        binding.iconView.setOnClickListener(view -> dismissAllowingStateLoss());
        binding.actionButton.setOnClickListener(view -> {
            trackBuyTap();
            openPaymentSummary();
        });
              // Tapping the plan header tracks the event and then opens the plan selection dialog.
              binding.headerLayout.setOnClickListener(this::onSubscribeClicked);
    }

    private void loadUserInfo() {
        currentUser = SessionManager.getInstance().getCurrentUser();
    }

    private void observeSubscriptions() {
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed;
        // this requires the same condition initViewModel uses.
        if (shouldShowSheet || subscriptionData != null) {
            if (viewModel != null) {
                viewModel.getSubscriptionState().observe(getViewLifecycleOwner(), subscriptionObserver);
            }
        }
    }

    private void updateBuyButtonVisibility() {
        // This sets the first visibility; setSubscriptionDataInternal sets it again from whether
        // the loaded data has plans.
        if (shouldShowSheet) {
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    private void initViewModel() {
        if (shouldShowSheet || subscriptionData != null) {
            // Scoped to this fragment, so repeated calls return the same instance and it survives
            // configuration changes.
            viewModel = new ViewModelProvider(this).get(SubscriptionMainViewModel.class);
        }
    }

    private void onSubscribeClicked(View view) {
        trackViewPlans();
        // Tracking runs first because it reads the currently bound plan item.
        openPlanSelection();
    }

    private void loadHtmlVariant() {
        if (htmlVariantLink != null) setupWebView(binding.webView);
    }

    private void openPlanSelection() {
        PlanMapper subscriptionMapper = new PlanMapper();
        SubscriptionPlan selectedPlan = subscriptionMapper.findSelectedPlan(subscriptionData.getSubscriptionPlans());
        // Saves the current selection as the previous plan, which the selection listener compares
        // against to decide whether to reload.
        subscriptionData.setPreviousSelectedPlan(selectedPlan);
        PlanSelectionDialog.Companion.show(getChildFragmentManager(), subscriptionData.getSubscriptionPlans(), planSelectedListener);
    }

    private void removeObservers() {
        if (hasObservers2()) {
            // Removed explicitly in onDestroy; hasObservers2 covers the case with no view model.
            viewModel.getSubscriptionState().removeObserver(subscriptionObserver);
            Logger3.info("SubscriptionBottomSheetFragment", "remove SubscriptionDataFetchObserver");
        }
    }

    private void trackBuyTap() {
        try {
            Map<String, Object> payload = new HashMap<>();
            // Only non-null values go into the payload, and any failure is caught and logged so
            // the tap still opens the payment summary.
            if (eventTrigger != null) {
                payload.put("eventTrigger", eventTrigger);
            }
            if (skippable != null) {
                payload.put("skippable", skippable);
            }
            Analytics.getInstance().logEventWithJson("Tap_Buy_Sub_Sheet", payload);
        } catch (Exception e) {
            Logger3.error("SubscriptionBottomSheetFragment", e);
        }
    }

    private void trackViewPlans() {
        try {
            Map<String, Object> payloadMap = new HashMap<>();
            // An unset item makes this throw; the exception is caught and no event is sent. Only a
            // user type of "RIDER", in any case, sends the rider event; any other type or a
            // missing user sends the driver event.
            payloadMap.put("planType", binding.getItem().getPlanType());
            if (currentUser != null && currentUser.getUserTypeAlias() != null && currentUser.getUserTypeAlias().equalsIgnoreCase("RIDER")) {
                Analytics.getInstance().logEventWithJson("Rider_View_Subscription_Plans", payloadMap);
            } else {
                Analytics.getInstance().logEventWithJson("Driver_View_Subscription_Plans", payloadMap);
            }
        } catch (Exception e) {
            Logger3.error("SubscriptionBottomSheetFragment", e);
        }
    }

    private void selectDefaultPlan() {
        SubscriptionPlan selectedDefaultPlan = null;
        // Picks the first plan whose selected flag is TRUE, skipping null flags; for example flags
        // [null, false, true, true] pick index 2, and no TRUE falls back to index 0, which
        // setSubscriptionDataInternal ensures exists.
        for (int i = 0; i < subscriptionData.getSubscriptionPlans().size(); i++) {
            if (subscriptionData.getSubscriptionPlans().get(i).getSelected() != null && subscriptionData.getSubscriptionPlans().get(i).getSelected()) {
                selectedDefaultPlan = subscriptionData.getSubscriptionPlans().get(i);
                break;
            }
        }
        if (selectedDefaultPlan == null) {
            binding.setItem(subscriptionData.getSubscriptionPlans().get(0));
        } else {
            binding.setItem(selectedDefaultPlan);
        }
    }

    private void setSubscriptionDataInternal(ApiResource resource) {
        // Replaces the stored data so later plan selection and payment use the latest result.
        subscriptionData = resource;
        if (subscriptionData.getSubscriptionPlans() != null && subscriptionData.getSubscriptionPlans().size() > 0) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            selectDefaultPlan();
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    private void makeBackgroundTransparent() {
        if (getView() != null) {
            // The parent is the sheet container; clearing its tint and background leaves only the
            // fragment's own layout background visible.
            View parent = (View) getView().getParent();
            parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
            parent.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            parent.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void showProgress() {
        // Loading state is shown through the divider view.
        binding.divider.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.divider.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 187 is the request code from openPaymentSummary; result code 199 closes the sheet, and
        // any other result leaves it open.
        if (requestCode == 187 && resultCode == 199) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(requireContext());
        // Opens fully expanded instead of at the collapsed peek height.
        bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // Only when skippable is explicitly false does the back key finish the hosting activity;
        // returning false still lets the dialog handle the key itself.
        if (skippable != null && !skippable) {
            bottomSheet.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        requireActivity().finish();
                    }
                    return false;
                }
            });
        }
        return bottomSheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container here because the dialog fragment places the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_bottom_sheet, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeObservers();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Intent intent = new Intent();
        // Every dismissal sends this in-process broadcast so local receivers can react to the
        // sheet closing.
        intent.setAction("ON_DISMISS_FRAGMENT");
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
        Logger3.info("SubscriptionBottomSheetFragment", "OnDismiss");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        makeBackgroundTransparent();
    }

    public void setEventTrigger(String eventTrigger) {
        this.eventTrigger = eventTrigger;
    }

    public void setHtmlVariantLink(String htmlVariantLink) {
        this.htmlVariantLink = htmlVariantLink;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Committing with state loss allowed avoids an exception when showing after the host
            // saved its state; any failure is logged and the sheet is not shown.
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("BaseBottomSheetFragment", "Exception", e);
        }
    }

    /**
     * Like the other setters, this must be called before the view is created, because setupViews
     * reads the value once.
     */
    public void setLoaderVisible(boolean loaderVisible) {
        this.loaderVisible = loaderVisible;
    }

    public void setSkippable(Boolean skippable) {
        this.skippable = skippable;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public void setSubscriptionData(ApiResource subscriptionData) {
        this.subscriptionData = subscriptionData;
    }

    /**
     * Decides whether the header shows at first, whether a view model is created and whether plans
     * are fetched when the view is built.
     */
    public void setShouldShowSheet(boolean shouldShowSheet) {
        this.shouldShowSheet = shouldShowSheet;
    }
}
