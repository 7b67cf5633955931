/*
 * Shows a subscription offer screen. Once the view exists, it reads the caller's origin arguments,
 * logs a view event and asks the view model to load subscription data. It observes that data only
 * when the network is available. The first non-null result hides the loader. If that result
 * carries no error, it also fills the binding, description, feature tabs and an embedded player
 * and stores the data. The observer then removes itself. The activate button opens the payment
 * summary screen with the stored data as JSON and logs an activation event; a 199 result is passed
 * to the host activity, which finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import co.soldario.R;
import co.soldario.paymentsummary.view.ui.PaymentSummaryActivity;
import co.soldario.subscription.viewmodel.SubscriptionMainViewModel;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
public class SubscriptionFragment extends HiltFragmentBase implements View.OnClickListener {

    private static final String TAG = "be7";
    /**
     * Set only by a successful load; until then the payment intent carries no data and both
     * activation event names keep their paid defaults.
     */
    private ApiResource subscriptionData;
    /**
     * Read from the "origin" argument; when null, the view and activation events are skipped, and
     * it is still sent as the payment source extra.
     */
    private String origin;
    /**
     * Captured in onCreate and used as the context for the network check, the pager adapter and
     * the contact launcher.
     */
    private Activity activity;
    private SubscriptionMainViewModel viewModel;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private View rootView;
    private SubscriptionBaseBinding binding;

    /**
     * One instance shared by observe and removeObserver; a null emission keeps it registered,
     * while any non-null emission, error or not, removes it after handling.
     */
    private final Observer<ApiResource> subscriptionObserver = new Observer<ApiResource>() {
        @Override
        public void onChanged(ApiResource apiResource) {
            // The loader is hidden on every emission, including null.
            hideLoader();
            if (apiResource != null) {
                if (apiResource.getError() == null) {
                    binding.setPlayerState(apiResource);
                    binding.descriptionText.setText(Html.fromHtml(apiResource.getDescription()));
                    // The adapter is recreated in each initialize, so adding tabs here does not
                    // duplicate them when the view is rebuilt.
                    setupViewPager(apiResource);
                    setSubscriptionData(apiResource);
                    showPlayer();
                }
                removeSubscriptionObserver();
            }
        }

        // Replaces the player container's content with a new player for the session user,
        // committing immediately even after state has been saved.
        private void showPlayer() {
            String userId = SessionManager2.getInstance().getUserId();
            YoutubePlayerFragment playerFragment = new YoutubePlayerFragment(userId);
            getChildFragmentManager().beginTransaction().replace(R.id.player_fragment,playerFragment).commitNowAllowingStateLoss();
        }

    };

    private void setSubscriptionData(ApiResource subscriptionData) {
        this.subscriptionData = subscriptionData;
        updateButtonVisibility();
    }

    /**
     * Adds one feature fragment per feature, in list order; a null resource adds nothing.
     */
    private void addPagerItems(ApiResource res) {
        if (res != null) {
            for (Feature f :
                    res.getFeatures()) {
                SubscriptionFeaturesFragment subscriptionFeaturesFragment = new SubscriptionFeaturesFragment(f.getDetails());
                pagerAdapter.addFragment(subscriptionFeaturesFragment, f);
            }
        }
    }

    /**
     * Does nothing when the host is gone or finishing; without loaded data only the origin extra
     * is sent, and plans are copied only when non-null.
     */
    private void startPaymentSummary() {
        Activity hostActivity = this.hostActivity;
        if (hostActivity != null && !hostActivity.isFinishing()) {
            Intent intent = new Intent(this.hostActivity, PaymentSummaryActivity.class);
            intent.putExtra("paymentSource", origin);
            if (subscriptionData != null) {
                PlanMapper planMapper = new PlanMapper();
                PaymentSummaryModel paymentSummaryModel = planMapper.toPaymentSummaryModel(subscriptionData);
                if (subscriptionData.getSubscriptionPlans() != null) {
                    paymentSummaryModel.setSubscriptionsPlans(subscriptionData.getSubscriptionPlans());
                }
                Gson gson = new Gson();
                intent.putExtra("paymentSummaryData", GsonInstrumentation.toJson(gson, paymentSummaryModel));
            }
            // onActivityResult matches on this request code.
            startActivityForResult(intent, 187);
        }
    }

    /**
     * A missing bundle or a null origin skips tracking; isUnlockEvent defaults to false.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            origin = bundle.getString("origin");
            boolean isUnlockEvent = bundle.getBoolean("isUnlockEvent", false);
            if (origin != null) {
                trackOrigin(origin, isUnlockEvent);
            }
        }
    }

    /**
     * Example: a type of "BUY_SUBSCRIPTION_FREE" matches case-insensitively and gives
     * "Activate_Subscription_Free"; an empty or absent type keeps "Activate_Subscription".
     */
    private String getActivateEventName() {
        String name = "Activate_Subscription";
        if (subscriptionData != null) {
            String type = (String) subscriptionData.getData().get("type");
            if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("buy_subscription_free")) {
                name = "Activate_Subscription_Free";
            }
        }
        return name;
    }

    /**
     * Uses the same type test for the EventLogger name: a free type gives "Activate_xPool_Free",
     * otherwise "Activate_xPool_Paid".
     */
    private String getActivateXPoolEventName() {
        String name = "Activate_xPool_Paid";
        if (subscriptionData != null) {
            String type = (String) subscriptionData.getData().get("type");
            if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("buy_subscription_free")) {
                name = "Activate_xPool_Free";
            }
        }
        return name;
    }

    private void loadSubscriptionData() {
        viewModel.loadSubscriptions(null, true);
    }

    /**
     * Hides the activate button for subscribed users; re-evaluated each time data is stored.
     */
    private void updateButtonVisibility() {
        binding.activateSubscriptionButton.setVisibility(AuthHolder.INSTANCE.isSubscribed() ? View.GONE : View.VISIBLE);
    }

    /**
     * True when the state has any observer at all, not just this fragment's.
     */
    private boolean hasActiveObservers() {
        return viewModel != null && viewModel.getSubscriptionState().hasObservers();
    }

    /**
     * LiveData delivers to a view-lifecycle observer only once started, which comes after
     * onViewCreated, so the pager and adapter created below exist before the first callback.
     */
    private void initialize() {
        readArguments();
        createViewModel();
        loadSubscriptionData();
        observeSubscriptionData(viewModel);
        bindViewPager();
        createPagerAdapter();
        setClickListeners();
    }

    private void setClickListeners() {
        binding.activateSubscriptionButton.setOnClickListener(this);
        binding.contactUsText.setOnClickListener(this);
    }

    private void createPagerAdapter() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), activity);
    }

    private void bindViewPager() {
        viewPager = rootView.findViewById(R.id.subscription_view_pager);
    }

    private void createViewModel() {
        viewModel = new ViewModelProvider(this).get(SubscriptionMainViewModel.class);
    }

    /**
     * removeObserver would be a no-op for an observer that is not registered; the guard only
     * avoids the log line.
     */
    private void removeSubscriptionObserver() {
        if (hasActiveObservers()) {
            viewModel.getSubscriptionState().removeObserver(subscriptionObserver);
            Logger3.log(TAG, "remove SubscriptionDataFetchObserver");
        }
    }

    private void openContactUs() {
        UserProfile userProfile = UserInformationHelper.getInstance().getUserProfile();
        ContactLauncher.getInstance().launch(userProfile, activity, TAG, new ContactCallback());
    }

    /**
     * Requires an origin; if the mapper returns null properties, neither event is logged.
     */
    private void sendActivateEvent() {
        if (origin != null) {
            PlanMapper planMapper = new PlanMapper();
            JSONObject properties = planMapper.buildEventProperties("Redirection", origin);
            String eventName = getActivateEventName();
            String eventNameForNewRelic = getActivateXPoolEventName();
            if (properties != null) {
                Analytics.getInstance().logEvent(eventName, StaticUtils.toEventParams(JSONObjectInstrumentation.toString(properties)));
                EventLogger.getInstance(getContext()).logEvent(eventNameForNewRelic, properties);
            }
        }
    }

    /**
     * Analytics gets View_Subscription for every origin; EventLogger gets Tapped_xPool only when
     * this is not an unlock event.
     */
    private void trackOrigin(String origin, boolean isUnlockEvent) {
        PlanMapper planMapper = new PlanMapper();
        JSONObject properties = planMapper.buildEventProperties("FROM", origin);
        if (properties != null) {
            Analytics.getInstance().logEvent("View_Subscription", StaticUtils.toEventParams(JSONObjectInstrumentation.toString(properties)));
            if (!isUnlockEvent)
                EventLogger.getInstance(getContext()).logEvent("Tapped_xPool", properties);
        }
    }

    /**
     * Without network the observer is never attached, so the loader set in onCreateView stays
     * visible and no tabs or player appear.
     */
    private void observeSubscriptionData(SubscriptionMainViewModel viewModel) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            viewModel.getSubscriptionState().observe(getViewLifecycleOwner(), subscriptionObserver);
        }
    }

    private void setupViewPager(ApiResource response) {
        addPagerItems(response);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current tab alive.
        viewPager.setOffscreenPageLimit(1);
    }

    public void hideLoader() {
        binding.setViewIntercom(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Payment screen reported success: pass the result on and close
        if (requestCode == 187) {
            // Other result or request codes are ignored and the fragment stays open.
            if (resultCode == 199) {
                Intent intent = new Intent();
                hostActivity.setResult(199, intent);
                hostActivity.finish();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Activate starts the payment screen first, then logs with names taken from whatever data
        // has loaded.
        switch (v.getId()) {
            case R.id.activate_subscription_button:
                startPaymentSummary();
                sendActivateEvent();
                break;

            case R.id.subscription_contact_us_tv:
                openContactUs();
                break;

        }
    }

    @AddTrace(name = "Subscription_F_onCreate")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The manual trace runs alongside the annotation and is stopped after super and the
        // activity capture.
        final Trace trace = FirebasePerformance.startTrace("Subscription_F_onCreate");
        super.onCreate(savedInstanceState);
        activity = getActivity();
        trace.stop();
    }

    @AddTrace(name = "Subscription_F_onCreateView")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Trace trace = FirebasePerformance.startTrace("Subscription_F_onCreateView");
        // Inflated without attaching to the container; the loader flag stays true until the first
        // emission.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);
        binding.setViewIntercom(true);
        rootView = binding.getRoot();
        trace.stop();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @AddTrace(name = "Subscription_F_onViewCreated")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Trace trace = FirebasePerformance.startTrace("Subscription_F_onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view lifecycle owner exists for observing.
        initialize();
        trace.stop();
    }


}
