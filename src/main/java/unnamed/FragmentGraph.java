package unnamed;

import co.soldario.countrymanager.us.search.route.view.SearchRouteUSFragment;
import co.soldario.postride.PostRidesV2Fragment;
import co.soldario.rides.RidesFragment;
import co.soldario.search.route.view.SearchRouteFragment;
import co.soldario.smart.categoryselection.view.ui.fragments.categories.view.CategoriesFragment;
import co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view.BuyStoreFragment;
import co.soldario.userchat.chatmessages.view.ui.ChatMessagesFragment;
import co.soldario.userchat.recentchat.view.ui.RecentChatFragment;
import co.soldario.usermessageofferlist.usermessage.view.ui.UserMessagesFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-scope graph that ComponentFactory builds for each fragment. Each fragment's Hilt base
 * casts it to its own injector interface, whose method hands over to inject(fragment).
 */
public abstract class FragmentGraph implements FragmentComponent, RidesFragmentInjector,
        GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ChatMessagesFragmentInjector,
        SMeetMatchesFragmentInjector,
        CategoriesFragmentInjector,
        UserMessagesFragmentComponent,
        SearchRouteFragment_GeneratedInjector,
        PostRideFragmentHandler,
        RouteSelectionListener,
        StateListener,
        RidePreferenceFragmentInjector {

    public abstract DefaultViewModelFactories.InternalFactoryFactory viewModelFactories();

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactories();
    }

    public abstract void inject(ChatMessagesFragment chatMessagesFragment);

    @Override
    public final void injectChatMessagesFragment(ChatMessagesFragment chatMessagesFragment) {
        inject(chatMessagesFragment);
    }

    public abstract void inject(RecurringRideFragment recurringRideFragment);

    public abstract void inject(TransportModeChooserFragment transportModeChooserFragment);

    public abstract void inject(RidesFragment ridesFragment);

    public abstract void inject(SMeetMatchesFragment sMeetMatchesFragment);

    @Override
    public final void injectSMeetMatchesFragment(SMeetMatchesFragment sMeetMatchesFragment) {
        inject(sMeetMatchesFragment);
    }

    public abstract void inject(SubscriptionPlansFragment subscriptionPlansFragment);

    public abstract void inject(PayoutDetailFragment payoutDetailFragment);

    public abstract void inject(PlaceSearchFragment placeSearchFragment);

    public abstract void inject(StoreTabsFragment storeTabsFragment);

    public abstract void inject(TripFragment tripFragment);

    public abstract void inject(RideListFragment rideListFragment);

    public abstract void inject(NeighbourMasterFragment neighbourMasterFragment);

    public abstract void inject(OtherRidesFragment otherRidesFragment);

    public abstract void inject(ProfileFragment profileFragment);

    public abstract void inject(CategoriesFragment categoriesFragment);

    public abstract void inject(UserMessagesFragment userMessagesFragment);

    @Override
    public final void injectUserMessagesFragment(UserMessagesFragment userMessagesFragment) {
        inject(userMessagesFragment);
    }

    public abstract void inject(SearchAddressFragment searchAddressFragment);

    public abstract void inject(SearchRouteUSFragment searchRouteUSFragment);

    public abstract void inject(PostRidesV2Fragment postRidesV2Fragment);

    @Override
    public final void handle(PostRidesV2Fragment postRidesV2Fragment) {
        inject(postRidesV2Fragment);
    }

    public abstract void inject(MyRidesFragment myRidesFragment);

    public abstract void inject(OfferFragment offerFragment);

    public abstract void inject(AddressSearchFragment addressSearchFragment);

    public abstract void inject(BuyStoreFragment buyStoreFragment);

    public abstract void inject(PostRideFragment postRideFragment);

    public abstract void inject(ReviewFragment ratingAndReviewFragment);

    public abstract void inject(RideRequestsFragment rideRequestsFragment);

    public abstract void inject(ContactSyncBottomFragment contactSyncBottomFragment);

    public abstract void inject(TransactionHistoryFragment transactionHistoryFragment);

    public abstract void inject(PaymentSummaryFragment paymentSummaryFragment);

    public abstract void inject(RidesFilterFragment rideFilterFragment);

    public abstract void inject(TradeInOfferFragment tradeInOfferFragment);

    public abstract void inject(SubscribedFragment subscribedFragment);

    public abstract void inject(SearchRouteFragment searchRouteFragment);

    @Override
    public final void onRouteSelected(SearchRouteFragment searchRouteFragment) {
        inject(searchRouteFragment);
    }

    public abstract void inject(RecentChatFragment recentChatFragment);

    /** SubscriptionFragment's injector: it has no injected fields (its view model comes from the factory). */
    @Override
    public final void onStateChanged(SubscriptionFragment subscriptionFragment) {
    }

    /** RidePreferenceFragment's injector: its geocoder and route fetcher (see DependencyInjector). */
    @Override
    public abstract void injectRidePreferenceFragment(RidePreferenceFragment ridePreferenceFragment);

    public abstract void inject(UserChatFragment userChatFragment);
}
