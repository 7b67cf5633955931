package unnamed;

import co.soldario.activity.EnterPhoneActivity;
import co.soldario.activity.PhoneVerificationActivity;
import co.soldario.activity.ReviewActivity;
import co.soldario.activity.ViaRouteScreenActivity;
import co.soldario.countrymanager.us.search.route.view.SearchRouteUSActivity;
import co.soldario.deleteAccount.view.DeleteAccountActivity;
import co.soldario.home.HomeActivity;
import co.soldario.linkedinconnect.view.ui.LinkedInSignInActivity;
import co.soldario.notification.taphandlers.RideRequestTapHandler;
import co.soldario.onboardinglogin.view.ui.OnboardingLoginActivity;
import co.soldario.otheruserprofile.view.ui.OtherUserProfileActivity;
import co.soldario.paymentsummary.view.ui.PaymentSummaryActivity;
import co.soldario.payout.view.ui.PayoutActivity;
import co.soldario.ridepreference.RidePreferenceActivity;
import co.soldario.ridepreference.view.ui.OnboardingRidePreferenceActivity;
import co.soldario.sMeet.master.view.ui.SMeetMasterActivity;
import co.soldario.search.address.view.SearchAddressActivity;
import co.soldario.search.route.view.SearchRouteActivity;
import co.soldario.smart.categoryform.view.CategoryFormActivity;
import co.soldario.smart.categoryselection.view.ui.SmartCategorySelectionActivity;
import co.soldario.smart.mystorelist.view.MyStoreListingsActivity;
import co.soldario.smart.postvehicle.view.ui.PostVehicleActivity;
import co.soldario.smart.searchstore.view.ui.SearchStoreActivity;
import co.soldario.smart.storedetails.view.ui.StoreDetailsActivity;
import co.soldario.splash.view.ui.SplashActivity;
import co.soldario.subscription.view.ui.SubscriptionActivity;
import co.soldario.subscriptionSetting.view.SubscriptionSettingsActivity;
import co.soldario.transaction.TransactionActivity;
import co.soldario.userchat.view.ui.ChatActivity;
import co.soldario.usermessageofferlist.view.ui.UserMessagesOfferListActivity;
import co.soldario.usersettings.UserSettingsActivity;
import co.soldario.webView.WebViewActivity;
import co.soldario.workemail.WorkEmailCodeSendActivity;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-scope graph that ComponentFactory builds for each activity. Each activity's Hilt base
 * casts it to its own injector interface, whose method hands over to inject(activity).
 */
public abstract class ActivityGraph implements ActivityComponent,
        GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        PostVehicleActivityInjector,
        DeleteAccountInjector,
        TransactionInjector,
        StoreDetailsListener,
        UserSettingsActivityComponent,
        SearchAddressActivityInjector,
        PaymentSummaryActivityComponent,
        WorkEmailActivityInjector,
        ViaRouteScreenActivityComponent,
        RideRequestTapListener,
        WebViewBinder,
        SplashActivityInjector,
        UserMessagesOfferListComponent,
        SmartCategorySelectionActivityInjector,
        OtherUserProfileActivityComponent,
        RidePreferenceActivityInjector,
        SubscriptionActivityInjector,
        SearchAddressInjector,
        SearchStoreActivityInjector,
        WorkEmailCodeSendActivityInjector,
        PayoutActivityInjector,
        LinkedInSignInActivityInjector,
        PhoneVerificationActivityComponent,
        ReviewActivityComponent,
        SubscriptionSettingsInjector,
        SMeetMasterActivityInjector,
        OnboardingLoginListener,
        ChatActivityListener,
        MyStoreListingsActivityInjector,
        SearchRouteUSActivity_GeneratedInjector,
        CategoryFormActivityInjector,
        SearchRouteActivityInjector,
        EnterPhoneActivityComponent,
        HomeActivityInjector,
        OnboardingRidePreferenceActivityInjector {

    public abstract FragmentGraphBuilder fragmentGraphBuilder();

    public abstract DefaultViewModelFactories.InternalFactoryFactory viewModelFactories();

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return fragmentGraphBuilder();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactories();
    }

    public abstract void inject(PostVehicleActivity postVehicleActivity);

    public abstract void inject(DeleteAccountActivity deleteAccountActivity);

    public abstract void inject(TransactionActivity transactionActivity);

    @Override
    public final void injectTransactionActivity(TransactionActivity transactionActivity) {
        inject(transactionActivity);
    }

    public abstract void inject(StoreDetailsActivity storeDetailsActivity);

    @Override
    public final void showStoreDetails(StoreDetailsActivity storeDetailsActivity) {
        inject(storeDetailsActivity);
    }

    public abstract void inject(UserSettingsActivity userSettingsActivity);

    @Override
    public final void injectUserSettingsActivity(UserSettingsActivity userSettingsActivity) {
        inject(userSettingsActivity);
    }

    public abstract void inject(SearchAddressActivity searchAddressActivity);

    @Override
    public final void injectSearchAddressActivity(SearchAddressActivity searchAddressActivity) {
        inject(searchAddressActivity);
    }

    public abstract void inject(PaymentSummaryActivity paymentSummaryActivity);

    @Override
    public final void injectActivity(PaymentSummaryActivity paymentSummaryActivity) {
        inject(paymentSummaryActivity);
    }

    public abstract void inject(WorkEmailActivity workEmailActivity);

    public abstract void inject(ViaRouteScreenActivity viaRouteScreenActivity);

    @Override
    public final void injectViaRouteScreenActivity(ViaRouteScreenActivity viaRouteScreenActivity) {
        inject(viaRouteScreenActivity);
    }

    public abstract void inject(RideRequestTapHandler rideRequestTapHandler);

    @Override
    public final void onRideRequestTap(RideRequestTapHandler rideRequestTapHandler) {
        inject(rideRequestTapHandler);
    }

    public abstract void inject(WebViewActivity webViewActivity);

    @Override
    public final void bindWebView(WebViewActivity webViewActivity) {
        inject(webViewActivity);
    }

    public abstract void inject(SplashActivity splashActivity);

    public abstract void inject(UserMessagesOfferListActivity userMessagesOfferListActivity);

    @Override
    public final void injectUserMessagesOfferListActivity(UserMessagesOfferListActivity userMessagesOfferListActivity) {
        inject(userMessagesOfferListActivity);
    }

    public abstract void inject(SmartCategorySelectionActivity smartCategorySelectionActivity);

    public abstract void inject(OtherUserProfileActivity otherUserProfileActivity);

    @Override
    public final void injectActivity(OtherUserProfileActivity otherUserProfileActivity) {
        inject(otherUserProfileActivity);
    }

    public abstract void inject(RidePreferenceActivity ridePreferenceActivity);

    public abstract void inject(SubscriptionActivity subscriptionActivity);

    public abstract void inject(co.soldario.countrymanager.us.search.address.view.SearchAddressActivity searchAddressActivity);

    @Override
    public final void injectSearchAddressActivity(co.soldario.countrymanager.us.search.address.view.SearchAddressActivity searchAddressActivity) {
        inject(searchAddressActivity);
    }

    public abstract void inject(SearchStoreActivity searchStoreActivity);

    public abstract void inject(WorkEmailCodeSendActivity workEmailCodeSendActivity);

    @Override
    public final void injectWorkEmailCodeSendActivity(WorkEmailCodeSendActivity workEmailCodeSendActivity) {
        inject(workEmailCodeSendActivity);
    }

    public abstract void inject(PayoutActivity payoutActivity);

    @Override
    public final void injectPayoutActivity(PayoutActivity payoutActivity) {
        inject(payoutActivity);
    }

    public abstract void inject(LinkedInSignInActivity linkedInSignInActivity);

    @Override
    public final void injectLinkedInSignInActivity(LinkedInSignInActivity linkedInSignInActivity) {
        inject(linkedInSignInActivity);
    }

    public abstract void inject(PhoneVerificationActivity phoneVerificationActivity);

    @Override
    public final void injectPhoneVerificationActivity(PhoneVerificationActivity phoneVerificationActivity) {
        inject(phoneVerificationActivity);
    }

    public abstract void inject(ReviewActivity reviewActivity);

    @Override
    public final void injectReviewActivity(ReviewActivity reviewActivity) {
        inject(reviewActivity);
    }

    public abstract void inject(SubscriptionSettingsActivity subscriptionSettingsActivity);

    @Override
    public final void injectSubscriptionSettingsActivity(SubscriptionSettingsActivity subscriptionSettingsActivity) {
        inject(subscriptionSettingsActivity);
    }

    public abstract void inject(SMeetMasterActivity sMeetMasterActivity);

    @Override
    public final void injectSMeetMasterActivity(SMeetMasterActivity sMeetMasterActivity) {
        inject(sMeetMasterActivity);
    }

    public abstract void inject(OnboardingLoginActivity onboardingLoginActivity);

    @Override
    public final void onLoginActivity(OnboardingLoginActivity onboardingLoginActivity) {
        inject(onboardingLoginActivity);
    }

    public abstract void inject(ChatActivity chatActivity);

    @Override
    public final void attachTo(ChatActivity chatActivity) {
        inject(chatActivity);
    }

    public abstract void inject(MyStoreListingsActivity myStoreListingsActivity);

    public abstract void inject(SearchRouteUSActivity searchRouteUSActivity);

    public abstract void inject(CategoryFormActivity categoryFormActivity);

    public abstract void inject(SearchRouteActivity searchRouteActivity);

    @Override
    public final void injectSearchRouteActivity(SearchRouteActivity searchRouteActivity) {
        inject(searchRouteActivity);
    }

    public abstract void inject(EnterPhoneActivity enterPhoneActivity);

    @Override
    public final void injectEnterPhoneActivity(EnterPhoneActivity enterPhoneActivity) {
        inject(enterPhoneActivity);
    }

    public abstract void inject(HomeActivity homeActivity);

    @Override
    public final void injectHomeActivity(HomeActivity homeActivity) {
        inject(homeActivity);
    }

    public abstract void inject(OnboardingRidePreferenceActivity onboardingRidePreferenceActivity);

    @Override
    public final void injectOnboardingRidePreferenceActivity(OnboardingRidePreferenceActivity onboardingRidePreferenceActivity) {
        inject(onboardingRidePreferenceActivity);
    }
}
