/*
 * Builds the app's dependency graph by hand. ComponentFactory.builder() takes an
 * ApplicationModule, and build() returns AppComponentImpl, which holds one lazily resolved
 * provider per application-level binding; each provider is a ComponentProvider whose integer id
 * picks the switch case that constructs it. Network data moves through fixed layers: an
 * OkHttpClient feeds one of four Retrofit instances, those yield API interfaces, the APIs feed
 * remote data sources that also take the Context and an interceptor, and the data sources feed
 * repositories and managers. Child graphs form a chain from application to retained to activity to
 * fragment, and the activity graph also builds the view-model graph. No provider runs during
 * construction, so every field must be set before the first get().
 */
package co.soldario.application;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import co.soldario.activity.EnterPhoneActivity;
import co.soldario.activity.PhoneVerificationActivity;
import co.soldario.activity.ReviewActivity;
import co.soldario.activity.ViaRouteScreenActivity;
import co.soldario.contactSync.viewmodel.ContactSyncViewModel;
import co.soldario.core.data.local.AppDatabase;
import co.soldario.countrymanager.us.search.route.view.SearchRouteUSActivity;
import co.soldario.deleteAccount.view.DeleteAccountActivity;
import co.soldario.home.HomeActivity;
import co.soldario.linkedinconnect.view.ui.LinkedInSignInActivity;
import co.soldario.linkedinconnect.viewmodel.LinkedInConnectViewModel;
import co.soldario.myrides.other.viewmodel.OtherRidesViewModel;
import co.soldario.myrides.recurring.viewmodel.RecurringRideViewModel;
import co.soldario.notification.taphandlers.RideRequestTapHandler;
import co.soldario.onboardinglogin.view.ui.OnboardingLoginActivity;
import co.soldario.otheruserprofile.view.ui.OtherUserProfileActivity;
import co.soldario.paymentsummary.view.ui.PaymentSummaryActivity;
import co.soldario.paymentsummary.viewmodel.PaymentSummaryViewModel;
import co.soldario.payout.view.ui.PayoutActivity;
import co.soldario.payout.viewmodel.PayoutDetailViewModel;
import co.soldario.postride.PostRidesV2Fragment;
import co.soldario.ridepreference.RidePreferenceActivity;
import co.soldario.ridepreference.view.ui.OnboardingRidePreferenceActivity;
import co.soldario.rides.RidesFragment;
import co.soldario.sMeet.master.view.ui.SMeetMasterActivity;
import co.soldario.sMeet.matches.viewmodel.SMeetMatchesViewModel;
import co.soldario.search.address.view.SearchAddressActivity;
import co.soldario.search.route.view.SearchRouteActivity;
import co.soldario.smart.categoryform.view.CategoryFormActivity;
import co.soldario.smart.categoryform.viewModel.CategoryFormViewModel;
import co.soldario.smart.categoryselection.view.ui.SmartCategorySelectionActivity;
import co.soldario.smart.categoryselection.view.ui.fragments.categories.view.CategoriesFragment;
import co.soldario.smart.categoryselection.viewmodel.CategorySelectionViewModel;
import co.soldario.smart.mystorelist.view.MyStoreListingsActivity;
import co.soldario.smart.mystorelist.viewmodel.MyStoreListingViewModel;
import co.soldario.smart.postvehicle.view.ui.PostVehicleActivity;
import co.soldario.smart.postvehicle.viewModel.PostVehicleViewModel;
import co.soldario.smart.searchstore.view.ui.SearchStoreActivity;
import co.soldario.smart.storedetails.view.ui.StoreDetailsActivity;
import co.soldario.smart.storedetails.viewmodel.StoreDetailViewModel;
import co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view.BuyStoreFragment;
import co.soldario.smart.storetabs.view.ui.fragments.buystorelist.viewmodel.BuyStoreListingViewModel;
import co.soldario.smart.storetabs.viewmodel.StoreTabsViewModel;
import co.soldario.splash.view.ui.SplashActivity;
import co.soldario.splash.viewmodel.SplashViewModel;
import co.soldario.subscription.view.ui.SubscriptionActivity;
import co.soldario.subscription.viewmodel.SubscriptionMainViewModel;
import co.soldario.subscriptionSetting.view.SubscriptionSettingsActivity;
import co.soldario.subscriptionSetting.viewmodel.SubscriptionSettingsViewModel;
import co.soldario.transaction.TransactionActivity;
import co.soldario.transaction.transactionhistory.viewmodel.TransactionHistoryViewModel;
import co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel;
import co.soldario.userchat.chatmessages.view.ui.ChatMessagesFragment;
import co.soldario.userchat.chatmessages.viewmodel.ChatMessagesViewModel;
import co.soldario.userchat.recentchat.view.ui.RecentChatFragment;
import co.soldario.userchat.recentchat.viewmodel.RecentChatViewModel;
import co.soldario.userchat.view.ui.ChatActivity;
import co.soldario.usermessageofferlist.usermessage.view.ui.UserMessagesFragment;
import co.soldario.usermessageofferlist.view.ui.UserMessagesOfferListActivity;
import co.soldario.usersettings.UserSettingsActivity;
import co.soldario.webView.WebViewActivity;
import co.soldario.workemail.WorkEmailCodeSendActivity;
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity;
import co.soldario.workemail.enteremail.viewmodel.WorkEmailViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.AccountApi;
import unnamed.AccountApiFactory;
import unnamed.AccountRemoteDataSource;
import unnamed.AccountRemoteDataSourceFactory;
import unnamed.AccountRepository;
import unnamed.AccountRepositoryFactory;
import unnamed.ActivityGraph;
import unnamed.ActivityGraphBuilder;
import unnamed.AddressSearchFragment;
import unnamed.AddressSearchFragmentInjector;
import unnamed.AddressSearchPresenter;
import unnamed.ApiClient;
import unnamed.ApiClientFactory;
import unnamed.ApiRetrofitFactory;
import unnamed.AppDatabaseFactory;
import unnamed.AppGraph;
import unnamed.ApplicationModule;
import unnamed.ApplicationProvider;
import unnamed.AuthApi;
import unnamed.AuthApiFactory;
import unnamed.AuthRemoteDataSource;
import unnamed.AuthRemoteDataSourceFactory;
import unnamed.AuthRepository;
import unnamed.AuthRepositoryFactory;
import unnamed.BuyStoreListingViewModelKey;
import unnamed.BuyStoreRemoteDataSource;
import unnamed.BuyStoreRemoteDataSourceFactory;
import unnamed.BuyStoreRepositoryImpl;
import unnamed.PostVehicleRemoteDataSource;
import unnamed.CategoryFormRemoteDataSourceFactory;
import unnamed.PostVehicleRepositoryImpl;
import unnamed.CategoryFormViewModelKey;
import unnamed.CategorySelectionRemoteDataSource;
import unnamed.CategorySelectionRemoteDataSourceFactory;
import unnamed.CategorySelectionRepository;
import unnamed.CategorySelectionRepositoryImpl;
import unnamed.CategorySelectionViewModelKey;
import unnamed.ChatMessagesApi;
import unnamed.ChatMessagesApiFactory;
import unnamed.ChatMessagesRemoteDataSource;
import unnamed.ChatMessagesRemoteDataSourceFactory;
import unnamed.ChatMessagesRepositoryImpl;
import unnamed.ViewModelNames;
import unnamed.ChatRetrofitFactory;
import unnamed.ConfigApi;
import unnamed.ConfigApiFactory;
import unnamed.ConfigRemoteDataSource;
import unnamed.ConfigRemoteDataSourceFactory;
import unnamed.ConfigRepository;
import unnamed.ConfigRepositoryFactory;
import unnamed.ContactSyncApi;
import unnamed.ContactSyncApiFactory;
import unnamed.ContactSyncBottomFragment;
import unnamed.ContactSyncRemoteDataSource;
import unnamed.ContactSyncRemoteDataSourceFactory;
import unnamed.ContactSyncRepository;
import unnamed.ContactSyncRepositoryFactory;
import unnamed.ViewModelNameProvider;
import unnamed.ContextProvider;
import unnamed.FragmentGraph;
import unnamed.FragmentGraphBuilder;
import unnamed.GeoLookup;
import unnamed.GeoLookupApi;
import unnamed.GeoLookupApiFactory;
import unnamed.GeoLookupFactory;
import unnamed.GeoLookupRemoteDataSource;
import unnamed.GeoLookupRemoteDataSourceFactory;
import unnamed.HomeActivityInjector;
import unnamed.HomeApi;
import unnamed.HomeApiFactory;
import unnamed.HomeRemoteDataSource;
import unnamed.HomeRemoteDataSourceFactory;
import unnamed.HomeRepository;
import unnamed.HomeRepositoryFactory;
import unnamed.InstallationApi;
import unnamed.InstallationApiFactory;
import unnamed.InstallationHelper;
import unnamed.InstallationHelperFactory;
import unnamed.InstallationListener;
import unnamed.InstallationListenerFactory;
import unnamed.InstallationRemoteDataSource;
import unnamed.InstallationRemoteDataSourceFactory;
import unnamed.InstanceProvider;
import unnamed.LinkedInApi;
import unnamed.LinkedInApiFactory;
import unnamed.LinkedInConnectViewModelKey;
import unnamed.LinkedInRemoteDataSource;
import unnamed.LinkedInRemoteDataSourceFactory;
import unnamed.LinkedInRepositoryImpl;
import unnamed.LocalStorage;
import unnamed.LocalStorageFactory;
import unnamed.MatchesApi;
import unnamed.MatchesApiFactory;
import unnamed.MatchesRemoteDataSource;
import unnamed.MatchesRemoteDataSourceFactory;
import unnamed.MatchingRidesServiceFactory;
import unnamed.MyRidesFragment;
import unnamed.MyRidesFragmentInjector;
import unnamed.MyStoreListingRemoteDataSource;
import unnamed.MyStoreListingRemoteDataSourceFactory;
import unnamed.MyStoreListingRepositoryImpl;
import unnamed.MyStoreListingViewModelKey;
import unnamed.NeighbourMasterFragment;
import unnamed.NetworkCache;
import unnamed.NetworkCacheFactory;
import unnamed.NetworkInterceptor;
import unnamed.NetworkSettings;
import unnamed.OfferApi;
import unnamed.OfferApiFactory;
import unnamed.OfferFragment;
import unnamed.OfferFragmentInjector;
import unnamed.OfferRemoteDataSource;
import unnamed.OfferRemoteDataSourceFactory;
import unnamed.OfferRepository;
import unnamed.OfferRepositoryFactory;
import unnamed.OkHttpClientFactory;
import unnamed.OnboardingLoginActivityInjector;
import unnamed.OtherRidesApi;
import unnamed.OtherRidesApiFactory;
import unnamed.OtherRidesFragment;
import unnamed.OtherRidesRemoteDataSource;
import unnamed.OtherRidesRemoteDataSourceFactory;
import unnamed.OtherRidesViewModelName;
import unnamed.PaymentSummaryApi;
import unnamed.PaymentSummaryApiFactory;
import unnamed.PaymentSummaryFragment;
import unnamed.PaymentRemoteDataSource;
import unnamed.PaymentSummaryRemoteDataSourceFactory;
import unnamed.PaymentRepository;
import unnamed.PaymentSummaryRepositoryFactory;
import unnamed.PaymentSummaryViewModelName;
import unnamed.PayoutApi;
import unnamed.PayoutApiFactory;
import unnamed.PayoutDetailFragment;
import unnamed.PayoutDetailViewModelKey;
import unnamed.PayoutRemoteDataSource;
import unnamed.PayoutRemoteDataSourceFactory;
import unnamed.PayoutRepository;
import unnamed.PayoutRepositoryFactory;
import unnamed.PlaceSearchFragment;
import unnamed.PlaceSearchFragmentInjector;
import unnamed.PostRideFragment;
import unnamed.PostRideFragmentInjector;
import unnamed.PostVehicleViewModelKey;
import unnamed.Preconditions2;
import unnamed.PrimaryNetworkInterceptorFactory;
import unnamed.PrimaryNetworkSettingsFactory;
import unnamed.ProfileApi;
import unnamed.ProfileApiFactory;
import unnamed.ProfileFragment;
import unnamed.ProfileRemoteDataSource;
import unnamed.ProfileRemoteDataSourceFactory;
import unnamed.ProfileRepository;
import unnamed.ProfileRepositoryFactory;
import unnamed.ReviewFragment;
import unnamed.RecentChatApi;
import unnamed.RecentChatApiFactory;
import unnamed.RecentChatRemoteDataSource;
import unnamed.RecentChatRemoteDataSourceFactory;
import unnamed.RecentChatRepositoryImpl;
import unnamed.RecentChatViewModelNames;
import unnamed.RecentSearchPresenter;
import unnamed.RecentSearchPresenterFactory;
import unnamed.RecurringRideFragment;
import unnamed.RecurringRideRepository;
import unnamed.RecurringRideRepositoryFactory;
import unnamed.RecurringRideViewModelRef;
import unnamed.ResponseModel;
import unnamed.ResponseModelFactory;
import unnamed.ResponseRemoteDataSource;
import unnamed.ResponseRemoteDataSourceFactory;
import unnamed.RetainedGraph;
import unnamed.RetainedGraphBuilder;
import unnamed.RideDomainModel;
import unnamed.RideDomainModelFactory;
import unnamed.RidesFilterFragment;
import unnamed.RideInvitesRemoteDataSource;
import unnamed.RideInvitesRemoteDataSourceFactory;
import unnamed.RideInvitesRepository;
import unnamed.RideInvitesRepositoryFactory;
import unnamed.RideListFragment;
import unnamed.RideListFragmentInjector;
import unnamed.RideListRemoteDataSource;
import unnamed.RideListRemoteDataSourceFactory;
import unnamed.RideMatchesManager;
import unnamed.RideMatchesManagerFactory;
import unnamed.RideMatchesRepository;
import unnamed.RideRequestActions;
import unnamed.RideRequestManager;
import unnamed.RideRequestManagerFactory;
import unnamed.RideRequestRepository;
import unnamed.RideRequestsFragment;
import unnamed.RideSummaryApi;
import unnamed.RideSummaryApiFactory;
import unnamed.RideSummaryRemoteDataSource;
import unnamed.RideSummaryRemoteDataSourceFactory;
import unnamed.RideSummaryRepository;
import unnamed.RideSummaryRepositoryFactory;
import unnamed.RideTrackingManager;
import unnamed.RideTrackingManagerFactory;
import unnamed.RidesActionHandler;
import unnamed.RidesActionManager;
import unnamed.RidesActionManagerFactory;
import unnamed.RidesActionRemoteDataSource;
import unnamed.RidesActionRemoteDataSourceFactory;
import unnamed.RidesActionRepository;
import unnamed.RidesActionRepositoryFactory;
import unnamed.RidesApi;
import unnamed.RidesApiFactory;
import unnamed.RidesHelper;
import unnamed.RidesHelperFactory;
import unnamed.RidesRemoteDataSource;
import unnamed.RidesRemoteDataSourceFactory;
import unnamed.RidesService;
import unnamed.RidesServiceFactory;
import unnamed.RouteFetcher;
import unnamed.RouteFetcherFactory;
import unnamed.RouteSearchPresenter;
import unnamed.SMeetMatchesApi;
import unnamed.SMeetMatchesApiFactory;
import unnamed.SMeetMatchesFragment;
import unnamed.SMeetMatchesRemoteDataSource;
import unnamed.SMeetMatchesRemoteDataSourceFactory;
import unnamed.SMeetMatchesRepository;
import unnamed.SMeetMatchesRepositoryFactory;
import unnamed.SMeetMatchesViewModelKey;
import unnamed.ScopedProviders;
import unnamed.SearchAddressApi;
import unnamed.SearchAddressApiFactory;
import unnamed.SearchAddressFragment;
import unnamed.SearchAddressFragmentInjector;
import unnamed.SearchAddressRemoteDataSource;
import unnamed.SearchAddressRemoteDataSourceFactory;
import unnamed.SearchAddressRouteRepository;
import unnamed.SearchAddressRouteRepositoryFactory;
import unnamed.SecondaryNetworkInterceptorFactory;
import unnamed.SecondaryNetworkSettingsFactory;
import unnamed.ServiceRetrofitFactory;
import unnamed.SplashApi;
import unnamed.SplashApiFactory;
import unnamed.SplashInteractor;
import unnamed.SplashRemoteDataSource;
import unnamed.SplashRemoteDataSourceFactory;
import unnamed.SplashRepositoryImpl;
import unnamed.SplashRetrofitFactory;
import unnamed.SplashViewModelKey;
import unnamed.StoreApi;
import unnamed.StoreApiFactory;
import unnamed.StoreDetailsRemoteDataSource;
import unnamed.StoreDetailRemoteDataSourceFactory;
import unnamed.StoreDetailsRepository;
import unnamed.StoreDetailsRepositoryImpl;
import unnamed.StoreDetailViewModelName;
import unnamed.StoreTabsFragment;
import unnamed.StoreTabsClassNames;
import unnamed.SubscribedFragment;
import unnamed.SubscribedFragmentInjector;
import unnamed.SubscriptionApi;
import unnamed.SubscriptionApiFactory;
import unnamed.SubscriptionMainViewModelKey;
import unnamed.SubscriptionPlansFragment;
import unnamed.SubscriptionRemoteDataSource;
import unnamed.SubscriptionRemoteDataSourceFactory;
import unnamed.SubscriptionRepository;
import unnamed.SubscriptionSettingsViewModelKey;
import unnamed.TertiaryNetworkInterceptorFactory;
import unnamed.TertiaryNetworkSettingsFactory;
import unnamed.TradeInOfferApi;
import unnamed.TradeInOfferApiFactory;
import unnamed.TradeInOfferFragment;
import unnamed.TradeInOfferFragmentInjector;
import unnamed.TradeInOfferRemoteDataSource;
import unnamed.TradeInOfferRemoteDataSourceFactory;
import unnamed.TradeInOfferRepository;
import unnamed.TradeInOfferRepositoryFactory;
import unnamed.TransactionApi;
import unnamed.TransactionApiFactory;
import unnamed.TransactionHistoryFragment;
import unnamed.TransactionHistoryFragmentInjector;
import unnamed.TransactionHistoryRepository;
import unnamed.TransactionHistoryRepositoryFactory;
import unnamed.TransactionHistoryViewModelNames;
import unnamed.TransactionRemoteDataSource;
import unnamed.TransactionRemoteDataSourceFactory;
import unnamed.TransportModeApi;
import unnamed.TransportModeApiFactory;
import unnamed.TransportModeChooserFragment;
import unnamed.TransportModeChooserMasterViewModelFactory;
import unnamed.TransportModeChooserViewModelNames;
import unnamed.TransportModeRemoteDataSource;
import unnamed.TransportModeRemoteDataSourceFactory;
import unnamed.TransportModeRepository;
import unnamed.TransportModeRepositoryFactory;
import unnamed.TripService;
import unnamed.TripApiFactory;
import unnamed.TripFragment;
import unnamed.TripFragmentInjector;
import unnamed.TripModel;
import unnamed.TripModelFactory;
import unnamed.TripRemoteDataSource;
import unnamed.TripRemoteDataSourceFactory;
import unnamed.UserChatFragment;
import unnamed.UserMessagesApi;
import unnamed.UserMessagesApiFactory;
import unnamed.UserMessagesRemoteDataSource;
import unnamed.UserMessagesRemoteDataSourceFactory;
import unnamed.UserMessagesRepository;
import unnamed.UserMessagesRepositoryFactory;
import unnamed.SettingsApi;
import unnamed.UserSettingsApiFactory;
import unnamed.UserSettingsRemoteDataSource;
import unnamed.UserSettingsRemoteDataSourceFactory;
import unnamed.UserSettingsRepository;
import unnamed.UserSettingsRepositoryFactory;
import unnamed.UserStore;
import unnamed.UserStoreFactory;
import unnamed.ViewModelGraph;
import unnamed.ViewModelGraphBuilder;
import unnamed.WorkEmailViewModelNames;

/**
 * Entry point to the graph. Callers obtain a Builder from builder(), supply the ApplicationModule,
 * and call build() to get the AppGraph. Every other nested type is reached only through methods of
 * the AppComponentImpl that build() returns.
 */
public final class ComponentFactory {
    /**
     * Returns a fresh Builder on every call. No state is shared between builders, so two callers
     * cannot overwrite each other's module.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single input the application graph needs. applicationModule must be called
     * before build(), because build() hands the stored field to the constructor and every provider
     * later reads Context and Application from it.
     */
    public static final class Builder {
        /**
         * Stays null until applicationModule(...) is called. build() passes this field to
         * Preconditions2.checkSet before it constructs anything.
         */
        private ApplicationModule applicationModule;

        /**
         * The argument passes through Preconditions2.requireNonNullObject before it is stored.
         * Calling this again replaces the earlier module, and only the last one reaches build().
         * It returns this so the setter and build() can be chained.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions2.requireNonNullObject(applicationModule);
            return this;
        }

        /**
         * Each call constructs a new AppComponentImpl with its own set of providers. Calling
         * build() twice on one Builder therefore gives two independent graphs that share only the
         * ApplicationModule object, and no instance held by one graph's providers is visible to
         * the other.
         */
        public AppGraph build() {
            Preconditions2.checkSet(applicationModule, ApplicationModule.class);
            return new AppComponentImpl(applicationModule);
        }

        /**
         * The constructor is private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {}
    }

    /**
     * Application-level graph. Each field below is an InstanceProvider created once in the
     * constructor and read by ComponentProvider cases through the appComponent reference. Accessor
     * overrides such as configRepository() simply call get() on the matching field. Many bindings
     * are reachable only indirectly, through the inject methods of the activity and fragment
     * graphs or through ViewModelProvider.
     */
    private static final class AppComponentImpl extends AppGraph {
        /**
         * Filled by id 6 from the application Context. The primary (5), secondary (34) and
         * tertiary (89) interceptors all read this one provider, so all three are built with
         * whatever cache object it yields.
         */
        private InstanceProvider<NetworkCache> networkCacheProvider;
        private InstanceProvider<NetworkSettings> primaryNetworkSettingsProvider;
        /**
         * The interceptor that most remote data sources receive, and the only one used by
         * okHttpClient(). The HTTP client behind all four Retrofit instances is therefore built
         * with this interceptor, never with the secondary or tertiary one.
         */
        private InstanceProvider<NetworkInterceptor> primaryNetworkInterceptorProvider;
        /**
         * Retrofit built over okHttpClient() by id 4. It is the source for most API interfaces:
         * installation, payment summary, profile, ride summary, the rides service, SMeet matches,
         * account, config, auth, user settings, home, trip, offer, other rides, transaction, user
         * messages, trade-in offer, store, LinkedIn, payout and subscription. The
         * NotifyUserRepository in injectRidesFragment also calls create on it.
         */
        private InstanceProvider<Retrofit> apiRetrofitProvider;
        private InstanceProvider<InstallationApi> installationApiProvider;
        private InstanceProvider<InstallationRemoteDataSource> installationRemoteDataSourceProvider;
        private InstanceProvider<InstallationListener> installationListenerProvider;
        private InstanceProvider<InstallationHelper> installationHelperProvider;
        private InstanceProvider<PaymentSummaryApi> paymentSummaryApiProvider;
        private InstanceProvider<PaymentRemoteDataSource> paymentSummaryRemoteDataSourceProvider;
        private InstanceProvider<PaymentRepository> paymentSummaryRepositoryProvider;
        private InstanceProvider<ProfileApi> profileApiProvider;
        private InstanceProvider<ProfileRemoteDataSource> profileRemoteDataSourceProvider;
        private InstanceProvider<ProfileRepository> profileRepositoryProvider;
        private InstanceProvider<RideSummaryApi> rideSummaryApiProvider;
        private InstanceProvider<RideSummaryRemoteDataSource> rideSummaryRemoteDataSourceProvider;
        private InstanceProvider<RideSummaryRepository> rideSummaryRepositoryProvider;
        /**
         * RidesService built from apiRetrofitProvider by id 19. It has the same type as
         * matchingRidesServiceProvider, which is built from serviceRetrofitProvider instead, so
         * the field name alone decides which endpoint set a consumer gets. The ride list (18),
         * response (46), rides-action (48) and ride invites (75) data sources read this one.
         */
        private InstanceProvider<RidesService> ridesServiceProvider;
        private InstanceProvider<RideListRemoteDataSource> rideListRemoteDataSourceProvider;
        private InstanceProvider<RideDomainModel> rideDomainModelProvider;
        private InstanceProvider<SMeetMatchesApi> sMeetMatchesApiProvider;
        private InstanceProvider<SMeetMatchesRemoteDataSource> sMeetMatchesRemoteDataSourceProvider;
        private InstanceProvider<SMeetMatchesRepository> sMeetMatchesRepositoryProvider;
        private InstanceProvider<LocalStorage> localStorageProvider;
        private InstanceProvider<AppDatabase> appDatabaseProvider;
        private InstanceProvider<AccountApi> accountApiProvider;
        private InstanceProvider<AccountRemoteDataSource> accountRemoteDataSourceProvider;
        private InstanceProvider<AccountRepository> accountRepositoryProvider;
        private InstanceProvider<ConfigApi> configApiProvider;
        private InstanceProvider<ConfigRemoteDataSource> configRemoteDataSourceProvider;
        private InstanceProvider<ConfigRepository> configRepositoryProvider;
        private InstanceProvider<AuthApi> authApiProvider;
        /**
         * The secondary pair (ids 35 and 34) is read only by the auth remote data source (id 32).
         * Auth requests still travel through okHttpClient(), which carries the primary
         * interceptor.
         */
        private InstanceProvider<NetworkSettings> secondaryNetworkSettingsProvider;
        private InstanceProvider<NetworkInterceptor> secondaryNetworkInterceptorProvider;
        private InstanceProvider<AuthRemoteDataSource> authRemoteDataSourceProvider;
        private InstanceProvider<AuthRepository> authRepositoryProvider;
        private InstanceProvider<SettingsApi> userSettingsApiProvider;
        private InstanceProvider<UserSettingsRemoteDataSource> userSettingsRemoteDataSourceProvider;
        private InstanceProvider<UserSettingsRepository> userSettingsRepositoryProvider;
        private InstanceProvider<HomeApi> homeApiProvider;
        private InstanceProvider<HomeRemoteDataSource> homeRemoteDataSourceProvider;
        private InstanceProvider<HomeRepository> homeRepositoryProvider;
        /**
         * Holds a TripService even though the field is named for an API. Id 44 builds it from
         * apiRetrofitProvider, and it feeds the trip data source (43).
         */
        private InstanceProvider<TripService> tripApiProvider;
        private InstanceProvider<TripRemoteDataSource> tripRemoteDataSourceProvider;
        private InstanceProvider<TripModel> tripModelProvider;
        private InstanceProvider<ResponseRemoteDataSource> responseRemoteDataSourceProvider;
        private InstanceProvider<ResponseModel> responseModelProvider;
        private InstanceProvider<RidesActionRemoteDataSource> ridesActionRemoteDataSourceProvider;
        private InstanceProvider<RideRequestRepository> rideRequestRepositoryProvider;
        private InstanceProvider<RideRequestManager> rideRequestManagerProvider;
        /**
         * Second Retrofit, built by id 53 over its own okHttpClient() call. It backs search
         * address (52), geo lookup (57), the matching rides service (68), contact sync (101) and
         * transport mode (127).
         */
        private InstanceProvider<Retrofit> serviceRetrofitProvider;
        private InstanceProvider<SearchAddressApi> searchAddressApiProvider;
        private InstanceProvider<SearchAddressRemoteDataSource> searchAddressRemoteDataSourceProvider;
        private InstanceProvider<SearchAddressRouteRepository> searchAddressRouteRepositoryProvider;
        private InstanceProvider<RecentSearchPresenter> recentSearchPresenterProvider;
        private InstanceProvider<GeoLookupApi> geoLookupApiProvider;
        private InstanceProvider<GeoLookupRemoteDataSource> geoLookupRemoteDataSourceProvider;
        private InstanceProvider<GeoLookup> geoLookupProvider;
        private InstanceProvider<RouteFetcher> routeFetcherProvider;
        private InstanceProvider<OfferApi> offerApiProvider;
        private InstanceProvider<OfferRemoteDataSource> offerRemoteDataSourceProvider;
        private InstanceProvider<OfferRepository> offerRepositoryProvider;
        private InstanceProvider<OtherRidesApi> otherRidesApiProvider;
        private InstanceProvider<OtherRidesRemoteDataSource> otherRidesRemoteDataSourceProvider;
        /**
         * ApiClient is built by id 62 from the other-rides data source. It is consumed by the
         * recurring ride repository (113), by RideListFragment and MyRidesFragment, and by
         * OtherRidesViewModel.
         */
        private InstanceProvider<ApiClient> apiClientProvider;
        /**
         * The second RidesService binding, id 68, built from serviceRetrofitProvider. It feeds
         * both the matches (67) and rides (70) remote data sources, and through them the
         * RidesHelper (65) and TransportModeChooserMasterViewModel.
         */
        private InstanceProvider<RidesService> matchingRidesServiceProvider;
        private InstanceProvider<MatchesRemoteDataSource> matchesRemoteDataSourceProvider;
        private InstanceProvider<MatchesApi> matchesApiProvider;
        private InstanceProvider<RidesRemoteDataSource> ridesRemoteDataSourceProvider;
        private InstanceProvider<RidesApi> ridesApiProvider;
        private InstanceProvider<RidesHelper> ridesHelperProvider;
        private InstanceProvider<RidesActionRepository> ridesActionRepositoryProvider;
        private InstanceProvider<RidesActionManager> ridesActionManagerProvider;
        private InstanceProvider<RideMatchesManager> rideMatchesManagerProvider;
        private InstanceProvider<RideInvitesRemoteDataSource> rideInvitesRemoteDataSourceProvider;
        private InstanceProvider<RideInvitesRepository> rideInvitesRepositoryProvider;
        private InstanceProvider<RideTrackingManager> rideTrackingManagerProvider;
        private InstanceProvider<TransactionApi> transactionApiProvider;
        private InstanceProvider<TransactionRemoteDataSource> transactionRemoteDataSourceProvider;
        private InstanceProvider<TransactionHistoryRepository> transactionHistoryRepositoryProvider;
        private InstanceProvider<UserMessagesApi> userMessagesApiProvider;
        private InstanceProvider<UserMessagesRemoteDataSource> userMessagesRemoteDataSourceProvider;
        private InstanceProvider<UserMessagesRepository> userMessagesRepositoryProvider;
        private InstanceProvider<TradeInOfferApi> tradeInOfferApiProvider;
        private InstanceProvider<TradeInOfferRemoteDataSource> tradeInOfferRemoteDataSourceProvider;
        private InstanceProvider<TradeInOfferRepository> tradeInOfferRepositoryProvider;
        private InstanceProvider<StoreApi> storeApiProvider;
        /**
         * The tertiary pair (ids 90 and 89) is read only by the buy-store remote data source (87).
         * The other store-based data sources (92, 94, 106, 121) use the primary interceptor with
         * the same storeApiProvider.
         */
        private InstanceProvider<NetworkSettings> tertiaryNetworkSettingsProvider;
        private InstanceProvider<NetworkInterceptor> tertiaryNetworkInterceptorProvider;
        private InstanceProvider<BuyStoreRemoteDataSource> buyStoreRemoteDataSourceProvider;
        private InstanceProvider<BuyStoreRepositoryImpl> buyStoreRepositoryImplProvider;
        /**
         * Named for the category form but typed PostVehicle. Ids 92 and 91 fill these two fields,
         * and both CategoryFormViewModel and PostVehicleViewModel read
         * categoryFormRepositoryImplProvider.
         */
        private InstanceProvider<PostVehicleRemoteDataSource> categoryFormRemoteDataSourceProvider;
        private InstanceProvider<PostVehicleRepositoryImpl> categoryFormRepositoryImplProvider;
        private InstanceProvider<CategorySelectionRemoteDataSource> categorySelectionRemoteDataSourceProvider;
        /**
         * Holds the raw ComponentProvider for id 93, while categorySelectionRepositoryProvider
         * holds that same provider after ScopedProviders.scoped. Every consumer in this class
         * (view-model cases 2 and 16) reads the wrapped field. Calling get() on this raw field
         * would run case 93 directly and construct a new repository each time.
         */
        private InstanceProvider<CategorySelectionRepositoryImpl> categorySelectionRepositoryImplProvider;
        private InstanceProvider<CategorySelectionRepository> categorySelectionRepositoryProvider;
        /**
         * Third Retrofit, built by id 98, used only by the chat messages (97) and recent chat
         * (112) APIs.
         */
        private InstanceProvider<Retrofit> chatRetrofitProvider;
        private InstanceProvider<ChatMessagesApi> chatMessagesApiProvider;
        private InstanceProvider<ChatMessagesRemoteDataSource> chatMessagesRemoteDataSourceProvider;
        private InstanceProvider<ChatMessagesRepositoryImpl> chatMessagesRepositoryImplProvider;
        private InstanceProvider<ContactSyncApi> contactSyncApiProvider;
        private InstanceProvider<ContactSyncRemoteDataSource> contactSyncRemoteDataSourceProvider;
        private InstanceProvider<ContactSyncRepository> contactSyncRepositoryProvider;
        private InstanceProvider<LinkedInApi> linkedInApiProvider;
        private InstanceProvider<LinkedInRemoteDataSource> linkedInRemoteDataSourceProvider;
        private InstanceProvider<LinkedInRepositoryImpl> linkedInRepositoryImplProvider;
        private InstanceProvider<MyStoreListingRemoteDataSource> myStoreListingRemoteDataSourceProvider;
        private InstanceProvider<MyStoreListingRepositoryImpl> myStoreListingRepositoryImplProvider;
        private InstanceProvider<PayoutApi> payoutApiProvider;
        private InstanceProvider<PayoutRemoteDataSource> payoutRemoteDataSourceProvider;
        private InstanceProvider<PayoutRepository> payoutRepositoryProvider;
        private InstanceProvider<RecentChatApi> recentChatApiProvider;
        private InstanceProvider<RecentChatRemoteDataSource> recentChatRemoteDataSourceProvider;
        private InstanceProvider<RecentChatRepositoryImpl> recentChatRepositoryImplProvider;
        private InstanceProvider<RecurringRideRepository> recurringRideRepositoryProvider;
        private InstanceProvider<UserStore> userStoreProvider;
        /**
         * Fourth Retrofit, built by id 119. Only SplashApi (118) reads it.
         */
        private InstanceProvider<Retrofit> splashRetrofitProvider;
        private InstanceProvider<SplashApi> splashApiProvider;
        private InstanceProvider<SplashRemoteDataSource> splashRemoteDataSourceProvider;
        private InstanceProvider<SplashRepositoryImpl> splashRepositoryImplProvider;
        private InstanceProvider<SplashInteractor> splashInteractorProvider;
        private InstanceProvider<StoreDetailsRemoteDataSource> storeDetailRemoteDataSourceProvider;
        /**
         * Same arrangement as the category selection pair. This field keeps the raw id-120
         * provider, storeDetailRepositoryProvider keeps its wrapped form, and StoreDetailViewModel
         * reads only the wrapped one.
         */
        private InstanceProvider<StoreDetailsRepositoryImpl> storeDetailRepositoryImplProvider;
        private InstanceProvider<StoreDetailsRepository> storeDetailRepositoryProvider;
        private InstanceProvider<SubscriptionApi> subscriptionApiProvider;
        private InstanceProvider<SubscriptionRemoteDataSource> subscriptionRemoteDataSourceProvider;
        private InstanceProvider<SubscriptionRepository> subscriptionRepositoryProvider;
        private InstanceProvider<TransportModeApi> transportModeApiProvider;
        private InstanceProvider<TransportModeRemoteDataSource> transportModeRemoteDataSourceProvider;
        private InstanceProvider<TransportModeRepository> transportModeRepositoryProvider;
        /**
         * Final reference to this instance, passed to every ComponentProvider and child builder.
         * Because it is assigned in the field initializer, it is already set when the constructor
         * body runs the initialize methods.
         */
        private final AppComponentImpl self = this;
        /**
         * Read inside provider cases through ContextProvider.provideContext and
         * ApplicationProvider.provideApplication. It is assigned before initializeFirstPart runs,
         * which does not matter for construction itself, but it must not change afterwards since
         * providers read it lazily.
         */
        private final ApplicationModule applicationModule;

        /**
         * Assigning providers only stores objects and resolves nothing. A provider may therefore
         * be assigned before the providers it depends on, as with id 0, which reads
         * installationListenerProvider, assigned one line earlier, and id 65, whose dependencies
         * are assigned before it. The whole graph is first resolved on the first accessor or
         * inject call after this constructor returns.
         */
        private AppComponentImpl(ApplicationModule applicationModuleParam) {
            this.applicationModule = applicationModuleParam;
            initializeFirstPart(applicationModuleParam);
            initializeSecondPart(applicationModuleParam);
        }

        /**
         * MainApplication receives no members from this graph. The override exists only to satisfy
         * AppGraph.
         */
        @Override
        public void injectMainApplication(MainApplication mainApplication) {}

        /**
         * Each accessor down to apiClient() delegates to one provider's get(). Whether repeated
         * calls return the same object depends on the ScopedProviders wrapper around that field,
         * not on this method.
         */
        @Override
        public ConfigRepository configRepository() {
            return configRepositoryProvider.get();
        }

        @Override
        public ProfileRepository profileRepository() {
            return profileRepositoryProvider.get();
        }

        @Override
        public RideSummaryRepository rideSummaryRepository() {
            return rideSummaryRepositoryProvider.get();
        }

        @Override
        public InstallationHelper installationHelper() {
            return installationHelperProvider.get();
        }

        /**
         * Returns an empty immutable set, so anything reading these flags from this graph sees no
         * entries.
         */
        @Override
        public Set<Boolean> fragmentContextFixFlags() {
            return ImmutableSet.of();
        }

        /**
         * Id 23 builds the database from localStorageProvider (24). The chat messages (95) and
         * recent chat (110) repositories read this same provider.
         */
        @Override
        public AppDatabase appDatabase() {
            return appDatabaseProvider.get();
        }

        @Override
        public SMeetMatchesRepository sMeetMatchesRepository() {
            return sMeetMatchesRepositoryProvider.get();
        }

        @Override
        public AccountRepository accountRepository() {
            return accountRepositoryProvider.get();
        }

        @Override
        public RideDomainModel rideDomainModel() {
            return rideDomainModelProvider.get();
        }

        @Override
        public PaymentRepository paymentSummaryRepository() {
            return paymentSummaryRepositoryProvider.get();
        }

        /**
         * Resolves the chain 62 → 63 → 64 → 4: the other-rides API from apiRetrofit, then its
         * remote data source with Context and the primary interceptor, then ApiClient over that
         * data source.
         */
        @Override
        public ApiClient apiClient() {
            return apiClientProvider.get();
        }

        /**
         * Builds a new ActivityRetainedCBuilder on every call. Each retained graph it produces
         * gets its own retainedLifecycleProvider, while application bindings stay on this
         * instance.
         */
        @Override
        public RetainedGraphBuilder retainedGraphBuilder() {
            return new ActivityRetainedCBuilder(self);
        }

        private void initializeFirstPart(final ApplicationModule applicationModuleParam) {
            // Worked trace of the first network request. apiRetrofitProvider (4) calls
            // okHttpClient(), which needs primaryNetworkInterceptorProvider (5). That provider in
            // turn reads networkCacheProvider (6), the Context and primaryNetworkSettingsProvider
            // (7). So resolving any API built from apiRetrofit first touches ids 6, 7, 5 and then
            // 4.
            this.networkCacheProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 6));
            this.primaryNetworkSettingsProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 7));
            this.primaryNetworkInterceptorProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 5));
            this.apiRetrofitProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 4));
            this.installationApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 3));
            this.installationRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 2));
            this.installationListenerProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 1));
            // Getting installationHelper resolves id 0, which needs the Context and id 1. Id 1
            // needs id 2, and id 2 needs id 3, the Context and id 5. Id 3 needs id 4, which leads
            // into the network chain above, so one accessor call builds eight bindings.
            this.installationHelperProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 0));
            this.paymentSummaryApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 10));
            this.paymentSummaryRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 9));
            this.paymentSummaryRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 8));
            this.profileApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 13));
            this.profileRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 12));
            this.profileRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 11));
            this.rideSummaryApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 16));
            this.rideSummaryRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 15));
            this.rideSummaryRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 14));
            this.ridesServiceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 19));
            this.rideListRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 18));
            // RideDomainModel (17) sits above the ride list data source (18), which reads
            // ridesServiceProvider (19) and therefore the apiRetrofit chain.
            this.rideDomainModelProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 17));
            this.sMeetMatchesApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 22));
            this.sMeetMatchesRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 21));
            this.sMeetMatchesRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 20));
            this.localStorageProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 24));
            this.appDatabaseProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 23));
            this.accountApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 27));
            this.accountRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 26));
            this.accountRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 25));
            this.configApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 30));
            this.configRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 29));
            this.configRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 28));
            // Auth wiring differs from its neighbours only in the interceptor. The data source
            // (32) receives secondaryNetworkInterceptorProvider (34), which is built from the
            // shared cache and the secondary settings (35).
            this.authApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 33));
            this.secondaryNetworkSettingsProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 35));
            this.secondaryNetworkInterceptorProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 34));
            this.authRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 32));
            this.authRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 31));
            this.userSettingsApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 38));
            this.userSettingsRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 37));
            this.userSettingsRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 36));
            this.homeApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 41));
            this.homeRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 40));
            this.homeRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 39));
            this.tripApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 44));
            this.tripRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 43));
            this.tripModelProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 42));
            this.responseRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 46));
            this.responseModelProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 45));
            // Id 48, the rides-action remote data source, is shared widely. It is read by
            // rideRequestActions(), id 49, id 72, rideMatchesRepository(), id 76 and
            // createRidesActionHandler. Changing its constructor inputs affects all of those
            // bindings at once.
            this.ridesActionRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 48));
            this.rideRequestRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 49));
            // Id 47 combines a RideRequestActions object, built new by rideRequestActions() each
            // time case 47 runs, with the RideRequestRepository from id 49. Both wrap the data
            // source from id 48.
            this.rideRequestManagerProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 47));
            // Id 53 calls okHttpClient() separately from id 4. The two Retrofit instances
            // therefore receive the results of two separate OkHttpClientFactory.provide calls,
            // each given the same primary interceptor provider's value.
            this.serviceRetrofitProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 53));
            this.searchAddressApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 52));
            this.searchAddressRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 51));
            // Id 50 is the search repository behind RecentSearchPresenter (54), RouteFetcher (58),
            // and the RouteSearchPresenter and AddressSearchPresenter that FragmentCImpl builds on
            // demand.
            this.searchAddressRouteRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 50));
            this.recentSearchPresenterProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 54));
            this.geoLookupApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 57));
            this.geoLookupRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 56));
            this.geoLookupProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 55));
            this.routeFetcherProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 58));
            this.offerApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 61));
            this.offerRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 60));
            this.offerRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 59));
            this.otherRidesApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 64));
            this.otherRidesRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 63));
            // ApiClient (62) is listed after its own dependencies, ids 64 and 63. This ordering is
            // not required, since nothing is resolved during initialization.
            this.apiClientProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 62));
            this.matchingRidesServiceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 68));
            this.matchesRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 67));
            this.matchesApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 66));
            this.ridesRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 70));
            this.ridesApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 69));
            // Id 65 takes MatchesApi (66) and RidesApi (69). Unlike most Api bindings, these two
            // are built from remote data sources (67 and 70), and those data sources both read
            // matchingRidesServiceProvider (68) on the service Retrofit.
            this.ridesHelperProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 65));
            this.ridesActionRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 72));
            this.ridesActionManagerProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 71));
            // Id 73 builds its manager from a RideMatchesRepository created new by
            // rideMatchesRepository(). That repository has no provider field of its own.
            this.rideMatchesManagerProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 73));
            this.rideInvitesRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 75));
            this.rideInvitesRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 74));
            this.rideTrackingManagerProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 76));
            this.transactionApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 79));
            this.transactionRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 78));
            this.transactionHistoryRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 77));
            this.userMessagesApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 82));
            this.userMessagesRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 81));
            this.userMessagesRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 80));
            this.tradeInOfferApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 85));
            this.tradeInOfferRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 84));
            this.tradeInOfferRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 83));
            this.storeApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 88));
            this.tertiaryNetworkSettingsProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 90));
            // The tertiary settings (90) and interceptor (89) are assigned here among the store
            // bindings, because only the buy-store data source (87) reads them.
            this.tertiaryNetworkInterceptorProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 89));
            this.buyStoreRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 87));
            this.buyStoreRepositoryImplProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 86));
            this.categoryFormRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 92));
            this.categoryFormRepositoryImplProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 91));
            this.categorySelectionRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 94));
            // The inner assignment stores the unwrapped id-93 provider in
            // categorySelectionRepositoryImplProvider and wraps that same object for
            // categorySelectionRepositoryProvider. The two fields therefore share one
            // ComponentProvider but differ in whether ScopedProviders stands in front of it.
            this.categorySelectionRepositoryProvider = ScopedProviders.scoped(this.categorySelectionRepositoryImplProvider = new ComponentProvider<>(self, 93));
            this.chatRetrofitProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 98));
            this.chatMessagesApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 97));
            this.chatMessagesRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 96));
            // Id 95 needs appDatabaseProvider (23) as well as its remote data source (96). Chat
            // message bindings therefore touch local storage as well as the chat Retrofit (98).
            this.chatMessagesRepositoryImplProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 95));
        }

        /**
         * Creates the providers for ids 99 through 127. Id 99 was created here rather than in
         * initializeFirstPart, but its case lives in createFirstBatch, because ComponentProvider
         * dispatches by id, not by which initialize method created it. The parameter is not read
         * here either.
         */
        private void initializeSecondPart(final ApplicationModule applicationModuleParam) {
            this.contactSyncApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 101));
            this.contactSyncRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 100));
            this.contactSyncRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 99));
            this.linkedInApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 104));
            this.linkedInRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 103));
            this.linkedInRepositoryImplProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 102));
            this.myStoreListingRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 106));
            this.myStoreListingRepositoryImplProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 105));
            this.payoutApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 109));
            this.payoutRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 108));
            this.payoutRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 107));
            this.recentChatApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 112));
            this.recentChatRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 111));
            this.recentChatRepositoryImplProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 110));
            // Id 113 builds the recurring ride repository from apiClientProvider (62). The
            // other-rides data source therefore backs RecurringRideViewModel as well as
            // OtherRidesViewModel.
            this.recurringRideRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 113));
            // UserStore (115) and AppDatabase (23) both come from localStorageProvider (24).
            // UserStore feeds SplashInteractor (114) and WorkEmailViewModel.
            this.userStoreProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 115));
            this.splashRetrofitProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 119));
            this.splashApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 118));
            this.splashRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 117));
            this.splashRepositoryImplProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 116));
            // Id 114 combines userStoreProvider (115) with the splash repository (116). That
            // repository sits on the data source (117), the API (118) and the splash Retrofit
            // (119), so the splash screen has its own Retrofit instance.
            this.splashInteractorProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 114));
            this.storeDetailRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 121));
            this.storeDetailRepositoryProvider = ScopedProviders.scoped(this.storeDetailRepositoryImplProvider = new ComponentProvider<>(self, 120));
            this.subscriptionApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 124));
            this.subscriptionRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 123));
            this.subscriptionRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 122));
            this.transportModeApiProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 127));
            this.transportModeRemoteDataSourceProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 126));
            // Transport mode uses the service Retrofit (127), not apiRetrofit. The resulting
            // repository (125) is injected into TransportModeChooserMasterViewModel as its trip
            // repository.
            this.transportModeRepositoryProvider = ScopedProviders.scoped(new ComponentProvider<>(self, 125));
        }

        /**
         * Calls OkHttpClientFactory.provide on every invocation and keeps no result here. It is
         * invoked by ids 4, 53, 98 and 119, and each time it is handed the current value of
         * primaryNetworkInterceptorProvider.
         */
        private OkHttpClient okHttpClient() {
            return OkHttpClientFactory.provide(primaryNetworkInterceptorProvider.get());
        }

        /**
         * Builds a new RideMatchesRepository per call over the shared rides-action data source.
         * The only caller is case 73.
         */
        private RideMatchesRepository rideMatchesRepository() {
            return new RideMatchesRepository(ridesActionRemoteDataSourceProvider.get());
        }

        /**
         * Builds a new RideRequestActions per call. The only caller is case 47, where it is paired
         * with the RideRequestRepository from id 49, which wraps the same data source.
         */
        private RideRequestActions rideRequestActions() {
            return new RideRequestActions(ridesActionRemoteDataSourceProvider.get());
        }

        /**
         * One class covers every application binding: the id stored at construction selects the
         * switch case that builds the object when get() runs. The object is constructed on every
         * get() call, so any reuse comes from the ScopedProviders wrapper stored in the field, not
         * from this class.
         */
        private static final class ComponentProvider<T> implements InstanceProvider<T> {
            private final AppComponentImpl appComponent;
            private final int id;

            /**
             * The appComponent reference gives each case access to its sibling providers and the
             * module. The id must match a case label in createFirstBatch (0–99) or
             * createSecondBatch (100–199).
             */
            ComponentProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            /**
             * Handles ids 0–99. Each (T) cast is unchecked because of erasure. If a field's
             * declared type and its case's result disagree, the ClassCastException surfaces where
             * the caller uses the value, not here.
             */
            private T createFirstBatch() {
                switch (id) {
                    case 0:
                        // The installation helper is the one binding in this batch that takes the
                        // Context directly together with a listener rather than an interceptor.
                        return (T) InstallationHelperFactory.provide(ContextProvider.provideContext(appComponent.applicationModule), appComponent.installationListenerProvider.get());
                    case 1:
                        return (T) InstallationListenerFactory.provide(appComponent.installationRemoteDataSourceProvider.get());
                    case 2:
                        return (T) InstallationRemoteDataSourceFactory.provide(appComponent.installationApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 3:
                        return (T) InstallationApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 4:
                        // Calls the private okHttpClient() on the component rather than reading a
                        // provider, so the HTTP client is not itself a stored binding.
                        return (T) ApiRetrofitFactory.provide(appComponent.okHttpClient());
                    case 5:
                        // All three interceptor cases (5, 34, 89) take the same three inputs in
                        // the same order: cache, Context and their own settings. Only the settings
                        // provider differs.
                        return (T) PrimaryNetworkInterceptorFactory.provide(appComponent.networkCacheProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkSettingsProvider.get());
                    case 6:
                        return (T) NetworkCacheFactory.provide(ContextProvider.provideContext(appComponent.applicationModule));
                    case 7:
                        return (T) PrimaryNetworkSettingsFactory.provide();
                    case 8:
                        return (T) PaymentSummaryRepositoryFactory.provide(appComponent.paymentSummaryRemoteDataSourceProvider.get());
                    case 9:
                        return (T) PaymentSummaryRemoteDataSourceFactory.provide(appComponent.paymentSummaryApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 10:
                        return (T) PaymentSummaryApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 11:
                        return (T) ProfileRepositoryFactory.provide(appComponent.profileRemoteDataSourceProvider.get());
                    case 12:
                        return (T) ProfileRemoteDataSourceFactory.provide(appComponent.profileApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 13:
                        return (T) ProfileApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 14:
                        return (T) RideSummaryRepositoryFactory.provide(appComponent.rideSummaryRemoteDataSourceProvider.get());
                    case 15:
                        return (T) RideSummaryRemoteDataSourceFactory.provide(appComponent.rideSummaryApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 16:
                        return (T) RideSummaryApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 17:
                        return (T) RideDomainModelFactory.provide(appComponent.rideListRemoteDataSourceProvider.get());
                    case 18:
                        return (T) RideListRemoteDataSourceFactory.provide(appComponent.ridesServiceProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 19:
                        return (T) RidesServiceFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 20:
                        return (T) SMeetMatchesRepositoryFactory.provide(appComponent.sMeetMatchesRemoteDataSourceProvider.get());
                    case 21:
                        return (T) SMeetMatchesRemoteDataSourceFactory.provide(appComponent.sMeetMatchesApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 22:
                        return (T) SMeetMatchesApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 23:
                        return (T) AppDatabaseFactory.provide(appComponent.localStorageProvider.get());
                    case 24:
                        // The only case in this batch that reads the Application rather than the
                        // Context. LocalStorage is then the root of both the database (23) and
                        // UserStore (115).
                        return (T) LocalStorageFactory.provide(ApplicationProvider.provideApplication(appComponent.applicationModule));
                    case 25:
                        return (T) AccountRepositoryFactory.provide(appComponent.accountRemoteDataSourceProvider.get());
                    case 26:
                        return (T) AccountRemoteDataSourceFactory.provide(appComponent.accountApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 27:
                        return (T) AccountApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 28:
                        return (T) ConfigRepositoryFactory.provide(appComponent.configRemoteDataSourceProvider.get());
                    case 29:
                        return (T) ConfigRemoteDataSourceFactory.provide(appComponent.configApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 30:
                        return (T) ConfigApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 31:
                        return (T) AuthRepositoryFactory.provide(appComponent.authRemoteDataSourceProvider.get());
                    case 32:
                        // The one data source in this batch given the secondary interceptor
                        // instead of primaryNetworkInterceptorProvider.
                        return (T) AuthRemoteDataSourceFactory.provide(appComponent.authApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.secondaryNetworkInterceptorProvider.get());
                    case 33:
                        return (T) AuthApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 34:
                        return (T) SecondaryNetworkInterceptorFactory.provide(appComponent.networkCacheProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.secondaryNetworkSettingsProvider.get());
                    case 35:
                        return (T) SecondaryNetworkSettingsFactory.provide();
                    case 36:
                        return (T) UserSettingsRepositoryFactory.provide(appComponent.userSettingsRemoteDataSourceProvider.get());
                    case 37:
                        return (T) UserSettingsRemoteDataSourceFactory.provide(appComponent.userSettingsApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 38:
                        return (T) UserSettingsApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 39:
                        return (T) HomeRepositoryFactory.provide(appComponent.homeRemoteDataSourceProvider.get());
                    case 40:
                        return (T) HomeRemoteDataSourceFactory.provide(appComponent.homeApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 41:
                        return (T) HomeApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 42:
                        return (T) TripModelFactory.provide(appComponent.tripRemoteDataSourceProvider.get());
                    case 43:
                        return (T) TripRemoteDataSourceFactory.provide(appComponent.tripApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 44:
                        return (T) TripApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 45:
                        return (T) ResponseModelFactory.provide(appComponent.responseRemoteDataSourceProvider.get());
                    case 46:
                        return (T) ResponseRemoteDataSourceFactory.provide(appComponent.ridesServiceProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 47:
                        // The first argument is a method call that builds a new object, not a
                        // provider read. Each run of case 47 gets a fresh RideRequestActions.
                        return (T) RideRequestManagerFactory.provide(appComponent.rideRequestActions(), appComponent.rideRequestRepositoryProvider.get());
                    case 48:
                        return (T) RidesActionRemoteDataSourceFactory.provide(appComponent.ridesServiceProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 49:
                        // Constructed directly instead of through a factory class. Its only input
                        // is the rides-action data source (48).
                        return (T) new RideRequestRepository(appComponent.ridesActionRemoteDataSourceProvider.get());
                    case 50:
                        return (T) SearchAddressRouteRepositoryFactory.provide(appComponent.searchAddressRemoteDataSourceProvider.get());
                    case 51:
                        return (T) SearchAddressRemoteDataSourceFactory.provide(appComponent.searchAddressApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 52:
                        return (T) SearchAddressApiFactory.provide(appComponent.serviceRetrofitProvider.get());
                    case 53:
                        return (T) ServiceRetrofitFactory.provide(appComponent.okHttpClient());
                    case 54:
                        return (T) RecentSearchPresenterFactory.provide(appComponent.searchAddressRouteRepositoryProvider.get());
                    case 55:
                        return (T) GeoLookupFactory.provide(appComponent.geoLookupRemoteDataSourceProvider.get());
                    case 56:
                        return (T) GeoLookupRemoteDataSourceFactory.provide(appComponent.geoLookupApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 57:
                        return (T) GeoLookupApiFactory.provide(appComponent.serviceRetrofitProvider.get());
                    case 58:
                        return (T) RouteFetcherFactory.provide(appComponent.searchAddressRouteRepositoryProvider.get());
                    case 59:
                        return (T) OfferRepositoryFactory.provide(appComponent.offerRemoteDataSourceProvider.get());
                    case 60:
                        return (T) OfferRemoteDataSourceFactory.provide(appComponent.offerApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 61:
                        return (T) OfferApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 62:
                        return (T) ApiClientFactory.provide(appComponent.otherRidesRemoteDataSourceProvider.get());
                    case 63:
                        return (T) OtherRidesRemoteDataSourceFactory.provide(appComponent.otherRidesApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 64:
                        return (T) OtherRidesApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 65:
                        return (T) RidesHelperFactory.provide(appComponent.matchesApiProvider.get(), appComponent.ridesApiProvider.get());
                    case 66:
                        // MatchesApiFactory receives a remote data source, not a Retrofit. The
                        // layering here runs service → data source → Api → RidesHelper (65).
                        return (T) MatchesApiFactory.provide(appComponent.matchesRemoteDataSourceProvider.get());
                    case 67:
                        return (T) MatchesRemoteDataSourceFactory.provide(appComponent.matchingRidesServiceProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 68:
                        return (T) MatchingRidesServiceFactory.provide(appComponent.serviceRetrofitProvider.get());
                    case 69:
                        return (T) RidesApiFactory.provide(appComponent.ridesRemoteDataSourceProvider.get());
                    case 70:
                        return (T) RidesRemoteDataSourceFactory.provide(appComponent.matchingRidesServiceProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 71:
                        return (T) RidesActionManagerFactory.provide(appComponent.ridesActionRepositoryProvider.get());
                    case 72:
                        return (T) RidesActionRepositoryFactory.provide(appComponent.ridesActionRemoteDataSourceProvider.get());
                    case 73:
                        // Reads rideMatchesRepository(), so every run of case 73 wraps a new
                        // RideMatchesRepository around the same data source provider.
                        return (T) RideMatchesManagerFactory.provide(appComponent.rideMatchesRepository());
                    case 74:
                        return (T) RideInvitesRepositoryFactory.provide(appComponent.rideInvitesRemoteDataSourceProvider.get());
                    case 75:
                        return (T) RideInvitesRemoteDataSourceFactory.provide(appComponent.ridesServiceProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 76:
                        return (T) RideTrackingManagerFactory.provide(appComponent.ridesActionRemoteDataSourceProvider.get());
                    case 77:
                        return (T) TransactionHistoryRepositoryFactory.provide(appComponent.transactionRemoteDataSourceProvider.get());
                    case 78:
                        return (T) TransactionRemoteDataSourceFactory.provide(appComponent.transactionApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 79:
                        return (T) TransactionApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 80:
                        return (T) UserMessagesRepositoryFactory.provide(appComponent.userMessagesRemoteDataSourceProvider.get());
                    case 81:
                        return (T) UserMessagesRemoteDataSourceFactory.provide(appComponent.userMessagesApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 82:
                        return (T) UserMessagesApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 83:
                        return (T) TradeInOfferRepositoryFactory.provide(appComponent.tradeInOfferRemoteDataSourceProvider.get());
                    case 84:
                        return (T) TradeInOfferRemoteDataSourceFactory.provide(appComponent.tradeInOfferApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 85:
                        return (T) TradeInOfferApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 86:
                        return (T) new BuyStoreRepositoryImpl(appComponent.buyStoreRemoteDataSourceProvider.get());
                    case 87:
                        // The only store data source given tertiaryNetworkInterceptorProvider.
                        // Cases 92, 94, 106 and 121 pair the same storeApiProvider (88) with the
                        // primary interceptor.
                        return (T) BuyStoreRemoteDataSourceFactory.provide(appComponent.storeApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.tertiaryNetworkInterceptorProvider.get());
                    case 88:
                        return (T) StoreApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 89:
                        return (T) TertiaryNetworkInterceptorFactory.provide(appComponent.networkCacheProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.tertiaryNetworkSettingsProvider.get());
                    case 90:
                        return (T) TertiaryNetworkSettingsFactory.provide();
                    case 91:
                        return (T) new PostVehicleRepositoryImpl(appComponent.categoryFormRemoteDataSourceProvider.get());
                    case 92:
                        // Although this case is named for the category form, the object it builds
                        // is stored in a field typed PostVehicleRemoteDataSource, and id 91 wraps
                        // it in PostVehicleRepositoryImpl.
                        return (T) CategoryFormRemoteDataSourceFactory.provide(appComponent.storeApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 93:
                        return (T) new CategorySelectionRepositoryImpl(appComponent.categorySelectionRemoteDataSourceProvider.get());
                    case 94:
                        return (T) CategorySelectionRemoteDataSourceFactory.provide(appComponent.storeApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 95:
                        // Takes both the database and the remote data source, so chat messages
                        // depend on local storage (24) through id 23.
                        return (T) new ChatMessagesRepositoryImpl(appComponent.appDatabaseProvider.get(), appComponent.chatMessagesRemoteDataSourceProvider.get());
                    case 96:
                        return (T) ChatMessagesRemoteDataSourceFactory.provide(appComponent.chatMessagesApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 97:
                        return (T) ChatMessagesApiFactory.provide(appComponent.chatRetrofitProvider.get());
                    case 98:
                        // The chat Retrofit gets its own okHttpClient() call, like ids 4, 53 and
                        // 119.
                        return (T) ChatRetrofitFactory.provide(appComponent.okHttpClient());
                    case 99:
                        // Id 99 is the last case in this batch. Its data source (100) is built by
                        // createSecondBatch, so resolving it crosses between the two switch
                        // methods.
                        return (T) ContactSyncRepositoryFactory.provide(appComponent.contactSyncRemoteDataSourceProvider.get());
                    // Reached for an id in 0–99 with no case, or for a negative id, because get()
                    // sends those here (for example -5 / 100 is 0 in Java). The error carries the
                    // id.
                    default:
                        throw new AssertionError(id);
                }
            }

            /**
             * Handles ids 100–199; only 100 through 127 have cases. A new application binding
             * would take the next free id (128) and a case here. Ids of 200 or more would need
             * another batch, because get() rejects batch 2.
             */
            private T createSecondBatch() {
                switch (id) {
                    case 100:
                        return (T) ContactSyncRemoteDataSourceFactory.provide(appComponent.contactSyncApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 101:
                        return (T) ContactSyncApiFactory.provide(appComponent.serviceRetrofitProvider.get());
                    case 102:
                        return (T) new LinkedInRepositoryImpl(appComponent.linkedInRemoteDataSourceProvider.get());
                    case 103:
                        return (T) LinkedInRemoteDataSourceFactory.provide(appComponent.linkedInApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 104:
                        return (T) LinkedInApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 105:
                        return (T) new MyStoreListingRepositoryImpl(appComponent.myStoreListingRemoteDataSourceProvider.get());
                    case 106:
                        return (T) MyStoreListingRemoteDataSourceFactory.provide(appComponent.storeApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 107:
                        return (T) PayoutRepositoryFactory.provide(appComponent.payoutRemoteDataSourceProvider.get());
                    case 108:
                        return (T) PayoutRemoteDataSourceFactory.provide(appComponent.payoutApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 109:
                        return (T) PayoutApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 110:
                        // Like case 95, it takes appDatabaseProvider. Both chat repositories
                        // therefore share the local database binding as well as the chat Retrofit
                        // (98).
                        return (T) new RecentChatRepositoryImpl(appComponent.appDatabaseProvider.get(), appComponent.recentChatRemoteDataSourceProvider.get());
                    case 111:
                        return (T) RecentChatRemoteDataSourceFactory.provide(appComponent.recentChatApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 112:
                        return (T) RecentChatApiFactory.provide(appComponent.chatRetrofitProvider.get());
                    case 113:
                        // Reuses ApiClient (62) rather than opening a new data source, so
                        // recurring rides go through the other-rides data source and apiRetrofit.
                        return (T) RecurringRideRepositoryFactory.provide(appComponent.apiClientProvider.get());
                    case 114:
                        // Constructed directly from userStoreProvider (115) and the splash
                        // repository (116). SplashViewModel receives the result through id 114.
                        return (T) new SplashInteractor(appComponent.userStoreProvider.get(), appComponent.splashRepositoryImplProvider.get());
                    case 115:
                        return (T) UserStoreFactory.provide(appComponent.localStorageProvider.get());
                    case 116:
                        return (T) new SplashRepositoryImpl(appComponent.splashRemoteDataSourceProvider.get());
                    case 117:
                        return (T) SplashRemoteDataSourceFactory.provide(appComponent.splashApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 118:
                        return (T) SplashApiFactory.provide(appComponent.splashRetrofitProvider.get());
                    case 119:
                        // The fourth and last okHttpClient() caller, so the splash API also
                        // travels through the primary interceptor.
                        return (T) SplashRetrofitFactory.provide(appComponent.okHttpClient());
                    case 120:
                        return (T) new StoreDetailsRepositoryImpl(appComponent.storeDetailRemoteDataSourceProvider.get());
                    case 121:
                        return (T) StoreDetailRemoteDataSourceFactory.provide(appComponent.storeApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 122:
                        // Constructed directly with the subscription data source (123), whose API
                        // (124) uses apiRetrofit.
                        return (T) new SubscriptionRepository(appComponent.subscriptionRemoteDataSourceProvider.get());
                    case 123:
                        return (T) SubscriptionRemoteDataSourceFactory.provide(appComponent.subscriptionApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 124:
                        return (T) SubscriptionApiFactory.provide(appComponent.apiRetrofitProvider.get());
                    case 125:
                        return (T) TransportModeRepositoryFactory.provide(appComponent.transportModeRemoteDataSourceProvider.get());
                    case 126:
                        return (T) TransportModeRemoteDataSourceFactory.provide(appComponent.transportModeApiProvider.get(), ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get());
                    case 127:
                        return (T) TransportModeApiFactory.provide(appComponent.serviceRetrofitProvider.get());
                    default:
                        // Reached for ids 128–199, which fall in batch 1 but have no case.
                        throw new AssertionError(id);
                }
            }

            /**
             * Splits ids by integer division. For example, id 47 gives 47 / 100 = 0 and goes to
             * createFirstBatch, and id 113 gives 1 and goes to createSecondBatch. Id 250 gives 2
             * and fails at the check below.
             */
            @Override
            public T get() {
                // Ids are dispatched in batches of one hundred.
                int batch = id / 100;
                if (batch != 0) {
                    if (batch != 1) {
                        throw new AssertionError(id);
                    }
                    return createSecondBatch();
                }
                return createFirstBatch();
            }
        }
    }

    /**
     * Produces retained graphs bound to one AppComponentImpl. It has no settable inputs, so
     * build() can be called at once.
     */
    private static final class ActivityRetainedCBuilder implements RetainedGraphBuilder {
        private final AppComponentImpl appComponent;

        private ActivityRetainedCBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Every build() yields a new ActivityRetainedCImpl with its own lifecycle provider, over
         * the same application graph.
         */
        @Override
        public RetainedGraph build() {
            return new ActivityRetainedCImpl(appComponent);
        }
    }

    /**
     * Retained-level graph. Its only binding of its own is RetainedLifecycle; everything else it
     * hands down comes from appComponent. Activity graphs built from it receive both the
     * application graph and this instance.
     */
    private static final class ActivityRetainedCImpl extends RetainedGraph {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedCImpl self = this;
        private InstanceProvider<RetainedLifecycle> retainedLifecycleProvider;

        /**
         * The appComponent reference is stored before initialize() so that the SingletonProvider
         * created there captures a non-null component.
         */
        private ActivityRetainedCImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        private void initialize() {
            // Wraps id 0 in ScopedProviders.scoped, in the same way as the application bindings.
            // The id-0 case is the only one SingletonProvider accepts.
            this.retainedLifecycleProvider = ScopedProviders.scoped(new SingletonProvider<>(appComponent, self, 0));
        }

        @Override
        public ActivityGraphBuilder activityGraphBuilder() {
            // Returns a new ActivityCBuilder per call. Each activity graph carries this retained
            // graph's reference.
            return new ActivityCBuilder(appComponent, self);
        }

        @Override
        public RetainedLifecycle retainedLifecycle() {
            // Resolves through the wrapped SingletonProvider, which calls Hilt's
            // provideActivityRetainedLifecycle when it runs.
            return retainedLifecycleProvider.get();
        }

        /**
         * Single-case provider for the retained graph. It stores both parent references, but its
         * one case calls the Hilt factory method without using them.
         */
        private static final class SingletonProvider<T> implements InstanceProvider<T> {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            SingletonProvider(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            /**
             * Any id other than 0 raises AssertionError with the id. For id 0 it returns what
             * Hilt's provideActivityRetainedLifecycle returns, cast without a runtime check.
             */
            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Collects the Activity for an activity graph. activity(...) must come before build(), because
     * build() passes the field to Preconditions2.checkSet, and the field is still null if the
     * setter was never called.
     */
    private static final class ActivityCBuilder implements ActivityGraphBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * The value passes through Preconditions2.requireNonNullObject before it is stored. The
         * method returns this, typed as ActivityCBuilder, so chaining keeps the concrete type.
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions2.requireNonNullObject(activity);
            return this;
        }

        /**
         * Each call constructs a new ActivityCImpl over the shared application graph and retained
         * graph.
         */
        @Override
        public ActivityGraph build() {
            Preconditions2.checkSet(activity, Activity.class);
            return new ActivityCImpl(appComponent, activityRetainedCImpl, activity);
        }
    }

    /**
     * Activity-level graph. Its inject methods write members read from application providers, and
     * it is also the parent for fragment graphs and the view-model factory.
     */
    private static final class ActivityCImpl extends ActivityGraph {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl self = this;

        /**
         * Stores the two parent graphs, which are the references handed to FragmentCBuilder and
         * ViewModelCBuilder.
         */
        private ActivityCImpl(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * These empty overrides mean the named activity receives no members from this graph. Only
         * UserSettingsActivity, RideRequestTapHandler, PhoneVerificationActivity,
         * OnboardingLoginActivity, EnterPhoneActivity and HomeActivity reach a helper that injects
         * members.
         */
        @Override
        public void inject(PostVehicleActivity postVehicleActivity) {}

        @Override
        public void inject(DeleteAccountActivity deleteAccountActivity) {}

        @Override
        public void inject(TransactionActivity transactionActivity) {}

        @Override
        public void inject(StoreDetailsActivity storeDetailsActivity) {}

        @Override
        public void inject(UserSettingsActivity userSettingsActivity) {
            injectUserSettingsActivity2(userSettingsActivity);
        }

        @Override
        public void inject(SearchAddressActivity searchAddressActivity) {}

        @Override
        public void inject(PaymentSummaryActivity paymentSummaryActivity) {}

        @Override
        public void inject(WorkEmailActivity workEmailActivity) {}

        @Override
        public void inject(ViaRouteScreenActivity viaRouteScreenActivity) {}

        /**
         * Returns a new FragmentCBuilder per call, carrying this activity graph so fragments can
         * reach viewModelFactories() through it.
         */
        @Override
        public FragmentGraphBuilder fragmentGraphBuilder() {
            return new FragmentCBuilder(appComponent, activityRetainedCImpl, self);
        }

        /**
         * The notification tap handler is injected through the activity graph. It receives the
         * RideRequestManager (47), which brings in the rides-action data source chain.
         */
        @Override
        public void inject(RideRequestTapHandler rideRequestTapHandler) {
            injectRideRequestTapHandler(rideRequestTapHandler);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
            // Builds a new key set and a new ViewModelCBuilder on every call. Each view-model
            // graph built from that builder gets fresh ViewModelProvider instances.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getStringSet(), new ViewModelCBuilder(appComponent, activityRetainedCImpl));
        }

        /**
         * Lists 22 key strings, one per view model that ViewModelCImpl can build. ImmutableSet.of
         * drops duplicates without error, so two providers returning the same string would shrink
         * the set without any failure.
         */
        public Set<String> getStringSet() {
            return ImmutableSet.of(
                    BuyStoreListingViewModelKey.provide(),
                    CategoryFormViewModelKey.provide(),
                    CategorySelectionViewModelKey.provide(),
                    ViewModelNames.getViewModelClassName(),
                    ViewModelNameProvider.getViewModelClassName(),
                    LinkedInConnectViewModelKey.provide(),
                    MyStoreListingViewModelKey.provide(),
                    OtherRidesViewModelName.getViewModelClassName(),
                    PaymentSummaryViewModelName.getViewModelClassName(),
                    PayoutDetailViewModelKey.provide(),
                    PostVehicleViewModelKey.provide(),
                    RecentChatViewModelNames.getClassName(),
                    RecurringRideViewModelRef.getViewModelClassName(),
                    SMeetMatchesViewModelKey.provide(),
                    SplashViewModelKey.provide(),
                    StoreDetailViewModelName.getViewModelClassName(),
                    StoreTabsClassNames.getViewModelClassName(),
                    SubscriptionMainViewModelKey.provide(),
                    SubscriptionSettingsViewModelKey.provide(),
                    TransactionHistoryViewModelNames.getViewModelClassName(),
                    TransportModeChooserViewModelNames.getViewModelClassName(),
                    WorkEmailViewModelNames.getViewModelClassName());
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {}

        @Override
        public void inject(SplashActivity splashActivity) {}

        @Override
        public void inject(UserMessagesOfferListActivity userMessagesOfferListActivity) {}

        @Override
        public void inject(SmartCategorySelectionActivity smartCategorySelectionActivity) {}

        @Override
        public void inject(OtherUserProfileActivity otherUserProfileActivity) {}

        @Override
        public void inject(RidePreferenceActivity ridePreferenceActivity) {}

        @Override
        public void inject(SubscriptionActivity subscriptionActivity) {}

        @Override
        public void inject(co.soldario.countrymanager.us.search.address.view.SearchAddressActivity searchAddressActivity) {}

        @Override
        public void inject(SearchStoreActivity searchStoreActivity) {}

        @Override
        public void inject(WorkEmailCodeSendActivity workEmailCodeSendActivity) {}

        @Override
        public void inject(PayoutActivity payoutActivity) {}

        @Override
        public void inject(LinkedInSignInActivity linkedInSignInActivity) {}

        @Override
        public void inject(PhoneVerificationActivity phoneVerificationActivity) {
            injectPhoneVerificationActivity2(phoneVerificationActivity);
        }

        @Override
        public void inject(ReviewActivity reviewActivity) {}

        @Override
        public void inject(SubscriptionSettingsActivity subscriptionSettingsActivity) {}

        @Override
        public void inject(SMeetMasterActivity sMeetMasterActivity) {}

        @Override
        public void inject(OnboardingLoginActivity onboardingLoginActivity) {
            injectOnboardingLoginActivity(onboardingLoginActivity);
        }

        @Override
        public void inject(ChatActivity chatActivity) {}

        @Override
        public void inject(MyStoreListingsActivity myStoreListingsActivity) {}

        @Override
        public void inject(SearchRouteUSActivity searchRouteUSActivity) {}

        @Override
        public void inject(CategoryFormActivity categoryFormActivity) {}

        @Override
        public void inject(SearchRouteActivity searchRouteActivity) {}

        @Override
        public void inject(EnterPhoneActivity enterPhoneActivity) {
            injectEnterPhoneActivity2(enterPhoneActivity);
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity2(homeActivity);
        }

        @Override
        public void inject(OnboardingRidePreferenceActivity onboardingRidePreferenceActivity) {}

        /**
         * Writes three members, in order: homeRepository (39), tripModel (42) and responseModel
         * (45). Each get() resolves its chain on the apiRetrofit side or, for the response model,
         * through ridesService (19).
         */
        @CanIgnoreReturnValue
        private HomeActivity injectHomeActivity2(HomeActivity instance) {
            HomeActivityInjector.injectHomeRepository(instance, appComponent.homeRepositoryProvider.get());
            HomeActivityInjector.injectTripModel(instance, appComponent.tripModelProvider.get());
            HomeActivityInjector.injectResponseModel(instance, appComponent.responseModelProvider.get());
            return instance;
        }

        /**
         * UserSettingsActivity's single member comes from id 36. PhoneVerificationActivity,
         * SubscribedFragment, SplashViewModel and SubscriptionSettingsViewModel read that same
         * provider.
         */
        @CanIgnoreReturnValue
        private UserSettingsActivity injectUserSettingsActivity2(UserSettingsActivity instance) {
            co.soldario.usersettings.UserSettingsActivityMembersInjector.injectRepository(instance, appComponent.userSettingsRepositoryProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private EnterPhoneActivity injectEnterPhoneActivity2(EnterPhoneActivity instance) {
            // The member named phoneVerifier receives the AuthRepository (31), whose data source
            // uses the secondary interceptor.
            co.soldario.activity.EnterPhoneActivityMembersInjector.injectPhoneVerifier(instance, appComponent.authRepositoryProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private RideRequestTapHandler injectRideRequestTapHandler(RideRequestTapHandler instance) {
            // Receives the RideRequestManager from id 47. Its RideRequestActions was built when
            // case 47 ran, not at this injection.
            co.soldario.notification.taphandlers.RideRequestTapHandlerMembersInjector.injectDependency(instance, appComponent.rideRequestManagerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private OnboardingLoginActivity injectOnboardingLoginActivity(OnboardingLoginActivity instance) {
            // The auth repository is injected before the installation helper. Resolving the helper
            // can build the whole installation chain (ids 0–7) on its first use.
            OnboardingLoginActivityInjector.injectAuthRepository(instance, appComponent.authRepositoryProvider.get());
            OnboardingLoginActivityInjector.injectInstallationHelper(instance, appComponent.installationHelperProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private PhoneVerificationActivity injectPhoneVerificationActivity2(PhoneVerificationActivity instance) {
            // Writes the AuthRepository (31) as phoneVerifier, then the user settings repository
            // (36). These are the same two providers used by EnterPhoneActivity and
            // UserSettingsActivity.
            co.soldario.activity.PhoneVerificationActivityMembersInjector.injectPhoneVerifier(instance, appComponent.authRepositoryProvider.get());
            co.soldario.activity.PhoneVerificationActivityMembersInjector.injectUserSettingsRepository(instance, appComponent.userSettingsRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Collects the Fragment for a fragment graph. fragment(...) must be called before build(), for
     * the same reason as in ActivityCBuilder.
     */
    private static final class FragmentCBuilder implements FragmentGraphBuilder {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private Fragment fragment;

        private FragmentCBuilder(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // The value passes through requireNonNullObject before it is stored, and the method
            // returns this for chaining.
            this.fragment = Preconditions2.requireNonNullObject(fragment);
            return this;
        }

        @Override
        public FragmentGraph build() {
            // Each call creates a new FragmentCImpl tied to the activity graph that created this
            // builder.
            Preconditions2.checkSet(fragment, Fragment.class);
            return new FragmentCImpl(appComponent, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Fragment-level graph. It reads application providers for injected members, builds two
     * presenter types per request, and defers view-model factories to its activity graph.
     */
    private static final class FragmentCImpl extends FragmentGraph {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl self = this;

        /**
         * Keeps all three parent references. Only appComponent and activityCImpl are read by its
         * methods.
         */
        private FragmentCImpl(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Empty overrides such as this one mean the fragment receives no members from this graph.
         */
        @Override
        public void inject(ChatMessagesFragment chatMessagesFragment) {}

        @Override
        public void inject(RecurringRideFragment recurringRideFragment) {}

        @Override
        public void inject(TransportModeChooserFragment transportModeChooserFragment) {}

        @Override
        public void inject(RidesFragment ridesFragment) {
            injectRidesFragment(ridesFragment);
        }

        @Override
        public void inject(SMeetMatchesFragment sMeetMatchesFragment) {}

        @Override
        public void inject(SubscriptionPlansFragment subscriptionPlansFragment) {}

        @Override
        public void inject(PayoutDetailFragment payoutDetailFragment) {}

        @Override
        public void inject(PlaceSearchFragment placeSearchFragment) {
            injectPlaceSearchFragment(placeSearchFragment);
        }

        @Override
        public void inject(StoreTabsFragment storeTabsFragment) {}

        @Override
        public void inject(TripFragment tripFragment) {
            injectTripFragment(tripFragment);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
            // Delegates to the activity graph. Fragments and their activity therefore get the same
            // key set, though each call still creates new objects there.
            return activityCImpl.viewModelFactories();
        }

        @Override
        public void inject(RideListFragment rideListFragment) {
            injectRideListFragment(rideListFragment);
        }

        @Override
        public void inject(NeighbourMasterFragment neighbourMasterFragment) {
        }

        @Override
        public void inject(OtherRidesFragment otherRidesFragment) {
        }

        @Override
        public void inject(ProfileFragment profileFragment) {
        }

        @Override
        public void inject(CategoriesFragment categoriesFragment) {}

        @Override
        public void inject(UserMessagesFragment userMessagesFragment) {
            injectUserMessagesFragment2(userMessagesFragment);
        }

        @Override
        public void inject(SearchAddressFragment searchAddressFragment) {
            injectSearchAddressFragment(searchAddressFragment);
        }

        @Override
        public void inject(co.soldario.countrymanager.us.search.route.view.SearchRouteUSFragment searchRouteUSFragment) {
            injectSearchRouteUSFragment(searchRouteUSFragment);
        }

        @Override
        public void inject(PostRidesV2Fragment postRidesV2Fragment) {
            injectPostRidesV2Fragment(postRidesV2Fragment);
        }

        @Override
        public void inject(MyRidesFragment myRidesFragment) {
            injectMyRidesFragment(myRidesFragment);
        }

        @Override
        public void inject(OfferFragment offerFragment) {
            injectOfferFragment(offerFragment);
        }

        @Override
        public void inject(AddressSearchFragment addressSearchFragment) {
            injectAddressSearchFragment(addressSearchFragment);
        }

        @Override
        public void inject(BuyStoreFragment buyStoreFragment) {
        }

        @Override
        public void inject(PostRideFragment postRideFragment) {
            injectPostRideFragment(postRideFragment);
        }

        @Override
        public void inject(ReviewFragment ratingAndReviewFragment) {
        }

        @Override
        public void inject(RideRequestsFragment rideRequestsFragment) {
        }

        @Override
        public void inject(ContactSyncBottomFragment contactSyncBottomFragment) {
        }

        @Override
        public void inject(TransactionHistoryFragment transactionHistoryFragment) {
            injectTransactionHistoryFragment(transactionHistoryFragment);
        }

        @Override
        public void inject(PaymentSummaryFragment paymentSummaryFragment) {
        }

        @Override
        public void inject(RidesFilterFragment rideFilterFragment) {
        }

        @Override
        public void inject(TradeInOfferFragment tradeInOfferFragment) {
            injectTradeInOfferFragment(tradeInOfferFragment);
        }

        @Override
        public void inject(SubscribedFragment subscribedFragment) {
            injectSubscribedFragment(subscribedFragment);
        }

        @Override
        public void inject(co.soldario.search.route.view.SearchRouteFragment searchRouteFragment) {
            injectSearchRouteFragment(searchRouteFragment);
        }

        @Override
        public void inject(RecentChatFragment recentChatFragment) {
        }

        @Override
        public void inject(UserChatFragment userChatFragment) {
        }

        /**
         * Constructs a new RouteSearchPresenter on every call over the search repository (50).
         * Only injectSearchRouteUSFragment uses it.
         */
        private RouteSearchPresenter createRouteSearchPresenter() {
            return new RouteSearchPresenter(appComponent.searchAddressRouteRepositoryProvider.get());
        }

        /**
         * Constructs a new AddressSearchPresenter per call over the same repository (50). Only
         * injectAddressSearchFragment uses it.
         */
        private AddressSearchPresenter createAddressSearchPresenter() {
            return new AddressSearchPresenter(appComponent.searchAddressRouteRepositoryProvider.get());
        }

        @CanIgnoreReturnValue
        private RideListFragment injectRideListFragment(RideListFragment instance) {
            // RideListFragment and MyRidesFragment both take ApiClient from id 62.
            RideListFragmentInjector.injectApiClient(instance, appComponent.apiClientProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private MyRidesFragment injectMyRidesFragment(MyRidesFragment instance) {
            MyRidesFragmentInjector.injectApiClient(instance, appComponent.apiClientProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private OfferFragment injectOfferFragment(OfferFragment instance) {
            // The offer repository comes from id 59, which sits above the offer data source (60)
            // and the offer API (61).
            OfferFragmentInjector.injectOfferRepository(instance, appComponent.offerRepositoryProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private PostRidesV2Fragment injectPostRidesV2Fragment(PostRidesV2Fragment instance) {
            // Writes the RouteFetcher (58) and then the GeoLookup (55) under the name
            // locationResolver. PostRideFragment receives the same two providers through different
            // injector methods.
            co.soldario.postride.PostRidesV2FragmentInjector.injectRouteFetcher(instance, appComponent.routeFetcherProvider.get());
            co.soldario.postride.PostRidesV2FragmentInjector.injectLocationResolver(instance, appComponent.geoLookupProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private TripFragment injectTripFragment(TripFragment instance) {
            // Takes the same tripModelProvider (42) that HomeActivity receives.
            TripFragmentInjector.injectTripModel(instance, appComponent.tripModelProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private PostRideFragment injectPostRideFragment(PostRideFragment instance) {
            // Same pair as PostRidesV2Fragment: the route fetcher from id 58 and the geo lookup
            // from id 55.
            PostRideFragmentInjector.injectRouteFetcher(instance, appComponent.routeFetcherProvider.get());
            PostRideFragmentInjector.injectGeoLookup(instance, appComponent.geoLookupProvider.get());
            return instance;
        }

        @Override
        public void injectRidePreferenceFragment(unnamed.RidePreferenceFragment instance) {
            // Injected in the opposite order from the post-ride fragments: geo lookup first, then
            // route fetcher. This override is public and returns nothing, unlike the private
            // helpers.
            unnamed.DependencyInjector.injectFirstDependency(instance, appComponent.geoLookupProvider.get());
            unnamed.DependencyInjector.injectSecondDependency(instance, appComponent.routeFetcherProvider.get());
        }

        /**
         * Nine members come from application-scoped providers. The RidesActionHandler and the
         * NotifyUserRepository are new per injection. The handler, rideRequestManager and rideTrackingManager all wrap the same
         * rides-action data source (48).
         */
        @CanIgnoreReturnValue
        private RidesFragment injectRidesFragment(RidesFragment instance) {
            co.soldario.rides.RidesFragmentInjector.injectRidesHelper(instance, appComponent.ridesHelperProvider.get());
            co.soldario.rides.RidesFragmentInjector.injectRidesActionManager(instance, appComponent.ridesActionManagerProvider.get());
            co.soldario.rides.RidesFragmentInjector.injectRideRequestManager(instance, appComponent.rideRequestManagerProvider.get());
            co.soldario.rides.RidesFragmentInjector.injectRideMatchesManager(instance, appComponent.rideMatchesManagerProvider.get());
            co.soldario.rides.RidesFragmentInjector.injectRideDomainModel(instance, appComponent.rideDomainModelProvider.get());
            co.soldario.rides.RidesFragmentInjector.injectResponseModel(instance, appComponent.responseModelProvider.get());
            co.soldario.rides.RidesFragmentInjector.injectRideInvitesRepository(instance, appComponent.rideInvitesRepositoryProvider.get());
            // Calls createRidesActionHandler(), so every RidesFragment injection receives a newly
            // constructed handler, while the other members come from provider fields.
            co.soldario.rides.RidesFragmentInjector.injectRidesActionHandler(instance, createRidesActionHandler());
            co.soldario.rides.RidesFragmentInjector.injectRideSummaryRepository(instance, appComponent.rideSummaryRepositoryProvider.get());
            co.soldario.rides.RidesFragmentInjector.injectRideTrackingManager(instance, appComponent.rideTrackingManagerProvider.get());
            // Builds the NotifyUserRepository inline. It calls Retrofit.create with ProfileRequest
            // on the apiRetrofit instance, wraps that in a new NotifyUserRemoteDataSource with the
            // Context and the primary interceptor, and wraps that in a new repository. None of
            // these three objects is stored on the graph.
            co.soldario.rides.RidesFragmentInjector.injectNotifyUserRepository(instance, new unnamed.NotifyUserRepository(new unnamed.NotifyUserRemoteDataSource(
                    appComponent.apiRetrofitProvider.get().create(unnamed.ProfileRequest.class),
                    ContextProvider.provideContext(appComponent.applicationModule), appComponent.primaryNetworkInterceptorProvider.get())));
            return instance;
        }

        @CanIgnoreReturnValue
        private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
            // Each AddressSearchFragment injection receives its own presenter from
            // createAddressSearchPresenter().
            AddressSearchFragmentInjector.injectPresenter(instance, createAddressSearchPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private SearchAddressFragment injectSearchAddressFragment(SearchAddressFragment instance) {
            // The recent-search presenter comes from provider 54 rather than being built here,
            // unlike the address and route presenters.
            SearchAddressFragmentInjector.injectRecentSearchPresenter(instance, appComponent.recentSearchPresenterProvider.get());
            return instance;
        }

        /**
         * SearchRouteFragment gets the id-58 RouteFetcher written through an injector method named
         * injectPresenter.
         */
        @CanIgnoreReturnValue
        private co.soldario.search.route.view.SearchRouteFragment injectSearchRouteFragment(co.soldario.search.route.view.SearchRouteFragment instance) {
            // Both route fragments receive the shared RouteFetcher.
            co.soldario.search.route.view.SearchRouteFragmentMembersInjector.injectPresenter(instance, appComponent.routeFetcherProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private co.soldario.countrymanager.us.search.route.view.SearchRouteUSFragment injectSearchRouteUSFragment(co.soldario.countrymanager.us.search.route.view.SearchRouteUSFragment instance) {
            // Unlike SearchRouteFragment, which receives the id-58 RouteFetcher, this fragment
            // receives a RouteSearchPresenter built new by createRouteSearchPresenter(). It also
            // receives the GeoLookup (55).
            co.soldario.countrymanager.us.search.route.view.SearchRouteFragmentInjector.injectPresenter(instance, createRouteSearchPresenter());
            co.soldario.countrymanager.us.search.route.view.SearchRouteFragmentInjector.injectGeoLookup(instance, appComponent.geoLookupProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SubscribedFragment injectSubscribedFragment(SubscribedFragment instance) {
            // Takes the user settings repository (36), the same provider used by
            // UserSettingsActivity.
            SubscribedFragmentInjector.injectUserSettingsRepository(instance, appComponent.userSettingsRepositoryProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private TransactionHistoryFragment injectTransactionHistoryFragment(TransactionHistoryFragment instance) {
            // The transaction history repository (77) also backs TransactionHistoryViewModel (case
            // 19).
            TransactionHistoryFragmentInjector.injectTransactionHistoryRepository(instance, appComponent.transactionHistoryRepositoryProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private UserMessagesFragment injectUserMessagesFragment2(UserMessagesFragment instance) {
            // The member named presenter receives the UserMessagesRepository from id 80, not a
            // presenter object built here.
            co.soldario.usermessageofferlist.usermessage.view.ui.UserMessagesFragmentMembersInjector.injectPresenter(instance, appComponent.userMessagesRepositoryProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private PlaceSearchFragment injectPlaceSearchFragment(PlaceSearchFragment instance) {
            // PlaceSearchFragment takes only the RouteFetcher (58).
            PlaceSearchFragmentInjector.injectRouteFetcher(instance, appComponent.routeFetcherProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private TradeInOfferFragment injectTradeInOfferFragment(TradeInOfferFragment instance) {
            // The trade-in offer repository is id 83, built over the trade-in data source (84) and
            // the trade-in API (85).
            TradeInOfferFragmentInjector.injectTradeInOfferRepository(instance, appComponent.tradeInOfferRepositoryProvider.get());
            return instance;
        }

        /**
         * Returns a new RidesActionHandler per call over the id-48 data source. It is called only
         * from injectRidesFragment.
         */
        private RidesActionHandler createRidesActionHandler() {
            return new RidesActionHandler(appComponent.ridesActionRemoteDataSourceProvider.get());
        }
    }

    /**
     * Collects both a SavedStateHandle and a ViewModelLifecycle. build() fails unless both
     * have been set. Neither value is used by any binding in ViewModelCImpl.
     */
    private static final class ViewModelCBuilder implements ViewModelGraphBuilder {
        /**
         * The parent graphs are stored so that ViewModelCImpl can read application providers.
         */
        private final AppComponentImpl appComponent;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle module;
        private ViewModelLifecycle holder;

        private ViewModelCBuilder(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle module) {
            // Stored after requireNonNullObject. build() checks this field first.
            this.module = Preconditions2.requireNonNullObject(module);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle holder) {
            // Stored after requireNonNullObject. build() checks this field second, after the
            // SavedStateHandle.
            this.holder = Preconditions2.requireNonNullObject(holder);
            return this;
        }

        @Override
        public ViewModelGraph build() {
            // Both checks run before construction, so a missing SavedStateHandle is reported
            // before a missing ViewModelLifecycle.
            Preconditions2.checkSet(module, SavedStateHandle.class);
            Preconditions2.checkSet(holder, ViewModelLifecycle.class);
            return new ViewModelCImpl(appComponent, activityRetainedCImpl, module, holder);
        }
    }

    /**
     * View-model graph. It holds 22 ViewModelProvider instances, keyed by class-name string in
     * viewModelProviders(). None of them is wrapped by ScopedProviders, so each get() constructs a
     * new view model over the repositories read from the application graph.
     */
    private static final class ViewModelCImpl extends ViewModelGraph {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ViewModelCImpl self = this;
        private InstanceProvider<BuyStoreListingViewModel> buyStoreListingViewModelProvider;
        private InstanceProvider<CategoryFormViewModel> categoryFormViewModelProvider;
        private InstanceProvider<CategorySelectionViewModel> categorySelectionViewModelProvider;
        private InstanceProvider<ChatMessagesViewModel> chatMessagesViewModelProvider;
        private InstanceProvider<ContactSyncViewModel> contactSyncViewModelProvider;
        private InstanceProvider<LinkedInConnectViewModel> linkedInConnectViewModelProvider;
        private InstanceProvider<MyStoreListingViewModel> myStoreListingViewModelProvider;
        private InstanceProvider<OtherRidesViewModel> otherRidesViewModelProvider;
        private InstanceProvider<PaymentSummaryViewModel> paymentSummaryViewModelProvider;
        private InstanceProvider<PayoutDetailViewModel> payoutDetailViewModelProvider;
        private InstanceProvider<PostVehicleViewModel> postVehicleViewModelProvider;
        private InstanceProvider<RecentChatViewModel> recentChatViewModelProvider;
        private InstanceProvider<RecurringRideViewModel> recurringRideViewModelProvider;
        private InstanceProvider<SMeetMatchesViewModel> sMeetMatchesViewModelProvider;
        private InstanceProvider<SplashViewModel> splashViewModelProvider;
        private InstanceProvider<StoreDetailViewModel> storeDetailViewModelProvider;
        private InstanceProvider<StoreTabsViewModel> storeTabsViewModelProvider;
        private InstanceProvider<SubscriptionMainViewModel> subscriptionMainViewModelProvider;
        private InstanceProvider<SubscriptionSettingsViewModel> subscriptionSettingsViewModelProvider;
        private InstanceProvider<TransactionHistoryViewModel> transactionHistoryViewModelProvider;
        private InstanceProvider<TransportModeChooserMasterViewModel> transportModeChooserMasterViewModelProvider;
        private InstanceProvider<WorkEmailViewModel> workEmailViewModelProvider;

        /**
         * The parent graphs are stored before initialize() so that every ViewModelProvider created
         * there captures non-null references.
         */
        private ViewModelCImpl(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle module, ViewModelLifecycle holder) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initialize(module, holder);
        }

        /**
         * Ids 0–21 follow the alphabetical order of the map keys. Each field's id must equal the
         * case label that builds that field's type in ViewModelProvider.get().
         */
        private void initialize(final SavedStateHandle module, final ViewModelLifecycle holder) {
            this.buyStoreListingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 0);
            this.categoryFormViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 1);
            this.categorySelectionViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 2);
            this.chatMessagesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 3);
            this.contactSyncViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 4);
            this.linkedInConnectViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 5);
            this.myStoreListingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 6);
            this.otherRidesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 7);
            this.paymentSummaryViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 8);
            this.payoutDetailViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 9);
            this.postVehicleViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 10);
            this.recentChatViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 11);
            this.recurringRideViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 12);
            this.sMeetMatchesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 13);
            this.splashViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 14);
            this.storeDetailViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 15);
            this.storeTabsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 16);
            this.subscriptionMainViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 17);
            this.subscriptionSettingsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 18);
            this.transactionHistoryViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 19);
            this.transportModeChooserMasterViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 20);
            this.workEmailViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 21);
        }

        /**
         * Sets three members after construction: tripRepository from
         * transportModeRepositoryProvider (125), estimateRepository from matchesApiProvider (66),
         * and configRepository from ridesApiProvider (69). These are not available while the view
         * model's constructor runs.
         */
        @CanIgnoreReturnValue
        private TransportModeChooserMasterViewModel injectTransportModeChooserMasterViewModel(TransportModeChooserMasterViewModel instance) {
            co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModelInjector.injectTripRepository(instance, appComponent.transportModeRepositoryProvider.get());
            co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModelInjector.injectEstimateRepository(instance, appComponent.matchesApiProvider.get());
            co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModelInjector.injectConfigRepository(instance, appComponent.ridesApiProvider.get());
            return instance;
        }

        @Override
        public Map<String, InstanceProvider<ViewModel>> viewModelProviders() {
            // Keys are literal fully qualified class names, so moving or renaming a view model
            // class requires changing its string here. ImmutableMap's builder throws at build() if
            // two entries share a key. The expected size of 22 matches the entry count.
            return ImmutableMap.<String, InstanceProvider<ViewModel>>builderWithExpectedSize(22)
                    .put("co.soldario.smart.storetabs.view.ui.fragments.buystorelist.viewmodel.BuyStoreListingViewModel", (InstanceProvider) buyStoreListingViewModelProvider)
                    .put("co.soldario.smart.categoryform.viewModel.CategoryFormViewModel", (InstanceProvider) categoryFormViewModelProvider)
                    .put("co.soldario.smart.categoryselection.viewmodel.CategorySelectionViewModel", (InstanceProvider) categorySelectionViewModelProvider)
                    .put("co.soldario.userchat.chatmessages.viewmodel.ChatMessagesViewModel", (InstanceProvider) chatMessagesViewModelProvider)
                    .put("co.soldario.contactSync.viewmodel.ContactSyncViewModel", (InstanceProvider) contactSyncViewModelProvider)
                    .put("co.soldario.linkedinconnect.viewmodel.LinkedInConnectViewModel", (InstanceProvider) linkedInConnectViewModelProvider)
                    .put("co.soldario.smart.mystorelist.viewmodel.MyStoreListingViewModel", (InstanceProvider) myStoreListingViewModelProvider)
                    .put("co.soldario.myrides.other.viewmodel.OtherRidesViewModel", (InstanceProvider) otherRidesViewModelProvider)
                    .put("co.soldario.paymentsummary.viewmodel.PaymentSummaryViewModel", (InstanceProvider) paymentSummaryViewModelProvider)
                    .put("co.soldario.payout.viewmodel.PayoutDetailViewModel", (InstanceProvider) payoutDetailViewModelProvider)
                    .put("co.soldario.smart.postvehicle.viewModel.PostVehicleViewModel", (InstanceProvider) postVehicleViewModelProvider)
                    .put("co.soldario.userchat.recentchat.viewmodel.RecentChatViewModel", (InstanceProvider) recentChatViewModelProvider)
                    .put("co.soldario.myrides.recurring.viewmodel.RecurringRideViewModel", (InstanceProvider) recurringRideViewModelProvider)
                    .put("co.soldario.sMeet.matches.viewmodel.SMeetMatchesViewModel", (InstanceProvider) sMeetMatchesViewModelProvider)
                    .put("co.soldario.splash.viewmodel.SplashViewModel", (InstanceProvider) splashViewModelProvider)
                    .put("co.soldario.smart.storedetails.viewmodel.StoreDetailViewModel", (InstanceProvider) storeDetailViewModelProvider)
                    .put("co.soldario.smart.storetabs.viewmodel.StoreTabsViewModel", (InstanceProvider) storeTabsViewModelProvider)
                    .put("co.soldario.subscription.viewmodel.SubscriptionMainViewModel", (InstanceProvider) subscriptionMainViewModelProvider)
                    .put("co.soldario.subscriptionSetting.viewmodel.SubscriptionSettingsViewModel", (InstanceProvider) subscriptionSettingsViewModelProvider)
                    .put("co.soldario.transaction.transactionhistory.viewmodel.TransactionHistoryViewModel", (InstanceProvider) transactionHistoryViewModelProvider)
                    .put("co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel", (InstanceProvider) transportModeChooserMasterViewModelProvider)
                    .put("co.soldario.workemail.enteremail.viewmodel.WorkEmailViewModel", (InstanceProvider) workEmailViewModelProvider)
                    .build();
        }

        /**
         * One class serves all 22 view-model ids. The activityRetainedCImpl reference is stored
         * but not read by any case.
         */
        private static final class ViewModelProvider<T> implements InstanceProvider<T> {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ViewModelCImpl viewModelCImpl;
            private final int id;

            ViewModelProvider(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Each case constructs a new object on every call. For example, two get() calls on
                // case 8 give two PaymentSummaryViewModel instances, both built over
                // paymentSummaryRepositoryProvider (8 in the application graph).
                switch (id) {
                    case 0:
                        // BuyStoreListingViewModel reads buyStoreRepositoryImplProvider (86). This
                        // is the only view model whose repository sits on the tertiary
                        // interceptor, through id 87.
                        return (T) new BuyStoreListingViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.buyStoreRepositoryImplProvider.get());
                    case 1:
                        // CategoryFormViewModel (1) and PostVehicleViewModel (10) share the same
                        // PostVehicleRepositoryImpl instance.
                        return (T) new CategoryFormViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.categoryFormRepositoryImplProvider.get());
                    case 2:
                        // Reads the wrapped categorySelectionRepositoryProvider, as does
                        // StoreTabsViewModel in case 16, rather than the raw id-93 field.
                        return (T) new CategorySelectionViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.categorySelectionRepositoryProvider.get());
                    case 3:
                        return (T) new ChatMessagesViewModel(appComponent.chatMessagesRepositoryImplProvider.get());
                    case 4:
                        return (T) new ContactSyncViewModel(appComponent.contactSyncRepositoryProvider.get());
                    case 5:
                        return (T) new LinkedInConnectViewModel(appComponent.linkedInRepositoryImplProvider.get());
                    case 6:
                        return (T) new MyStoreListingViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.myStoreListingRepositoryImplProvider.get());
                    case 7:
                        // OtherRidesViewModel takes ApiClient (62) directly, as RideListFragment
                        // and MyRidesFragment do.
                        return (T) new OtherRidesViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.apiClientProvider.get());
                    case 8:
                        return (T) new PaymentSummaryViewModel(appComponent.paymentSummaryRepositoryProvider.get());
                    case 9:
                        return (T) new PayoutDetailViewModel(appComponent.payoutRepositoryProvider.get());
                    case 10:
                        return (T) new PostVehicleViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.categoryFormRepositoryImplProvider.get());
                    case 11:
                        return (T) new RecentChatViewModel(appComponent.recentChatRepositoryImplProvider.get());
                    case 12:
                        return (T) new RecurringRideViewModel(appComponent.recurringRideRepositoryProvider.get());
                    case 13:
                        return (T) new SMeetMatchesViewModel(appComponent.sMeetMatchesRepositoryProvider.get());
                    case 14:
                        // Takes the Application, the splash interactor (114) and the user settings
                        // repository (36). Constructing it can therefore resolve the splash
                        // Retrofit chain (116–119) and UserStore (115).
                        return (T) new SplashViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.splashInteractorProvider.get(), appComponent.userSettingsRepositoryProvider.get());
                    case 15:
                        return (T) new StoreDetailViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.storeDetailRepositoryProvider.get());
                    case 16:
                        // Shares categorySelectionRepositoryProvider with case 2. The store tabs
                        // and category selection screens read one binding.
                        return (T) new StoreTabsViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.categorySelectionRepositoryProvider.get());
                    case 17:
                        return (T) new SubscriptionMainViewModel(appComponent.subscriptionRepositoryProvider.get());
                    case 18:
                        return (T) new SubscriptionSettingsViewModel(appComponent.userSettingsRepositoryProvider.get());
                    case 19:
                        return (T) new TransactionHistoryViewModel(appComponent.transactionHistoryRepositoryProvider.get());
                    case 20:
                        // The only view model created through a factory and then passed to
                        // injectTransportModeChooserMasterViewModel. The factory receives just the
                        // Application, and the three repositories are set afterwards.
                        return (T) viewModelCImpl.injectTransportModeChooserMasterViewModel(TransportModeChooserMasterViewModelFactory.newInstance(ApplicationProvider.provideApplication(appComponent.applicationModule)));
                    case 21:
                        // WorkEmailViewModel reads userStoreProvider (115), which is built from
                        // the same local storage binding as the database.
                        return (T) new WorkEmailViewModel(ApplicationProvider.provideApplication(appComponent.applicationModule), appComponent.userStoreProvider.get());
                    default:
                        // Reached for any id outside 0–21; the error reports the id.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
