package co.soldario.home;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONException;
import org.json.JSONObject;

import co.soldario.R;
import co.soldario.backgroundLocation.data.baroadcast.BackgroundLocationServiceRestarter;
import co.soldario.sMeet.master.view.ui.SMeetMasterActivity;
import co.soldario.webView.WebViewActivity;
import unnamed.ActivityHomeBinding;
import unnamed.BaseActivityAction;
import unnamed.CardVisibilityListener;
import unnamed.DeepLinkRouter;
import unnamed.FeatureFlags;
import unnamed.GenericScreen;
import unnamed.HomeCardListener;
import unnamed.HomeRepository;
import unnamed.HomeUsFragment;
import unnamed.LastKnownLocation;
import unnamed.LocationHelper;
import unnamed.MenuConfig;
import unnamed.MyRidesMainFragment;
import unnamed.ProfileFragment;
import unnamed.ResponseModel;
import unnamed.RideInfo;
import unnamed.RidePaymentHandler;
import unnamed.RidesMenuItemHandler;
import unnamed.RidesViewModel;
import unnamed.SafetyListener;
import unnamed.StoreTabsFragment;
import unnamed.TreeElement;
import unnamed.TripModel;

/**
 * Main screen after sign-in: a bottom navigation whose tabs host the home map (HomeFragment, or
 * HomeUsFragment in the US region), recent chats, sMart, sMeet and the wallet, plus the
 * config-driven extra item (menuConfig.menuItems.BOTTOM_MENU). Notification taps open it with
 * "notificationData" and "displayScreen"/"screen"; the rides fragments drive its toolbar state.
 */
public class HomeActivity extends Hilt_HomeActivity {
    private static final int TAB_HOME = 0;
    private static final int TAB_CHATS = 1;
    private static final int TAB_SMART = 2;
    private static final int TAB_SMEET = 3;
    private static final int TAB_WALLET = 4;
    private static final int TAB_CONFIG = 5;
    private static final int TAB_PROFILE = 6;
    private static final int MENU_MAP_TOGGLE = 1;
    private static final int MENU_ETIQUETTE = 2;
    private static final int MENU_SAFETY = 3;
    private static final int MENU_SCREENS = 100;
    /**
     * Screens that no other screen, push or deep link starts: the overflow menu
     * opens them (label, activity), with no extras.
     */
    private static final Object[][] SCREENS = {
            {R.string.initiate_payment, co.soldario.redeem.redeemlist.view.ui.RedeemListActivity.class},
            {R.string.buy_rides, co.soldario.userpass.v2.view.PassActivity.class},
            {R.string.title_create_post, co.soldario.slocal.posts.view.ui.CreatePostActivity.class},
            {R.string.slocal_my_posts, co.soldario.slocal.myposts.view.ui.MyPostsActivity.class},
            {R.string.slocal_notifications, co.soldario.slocal.notification.view.ui.SLocalNotificationActivity.class},
            {R.string.city_events, co.soldario.events.view.ui.EventListActivity.class},
            {R.string.title_activity_settings, unnamed.ClosedGroupSettingsActivity.class},
            {R.string.title_activity_work_email_send, co.soldario.workemail.WorkEmailSendActivity.class},
            {R.string.title_carpool_report, co.soldario.carpoolReport.view.ui.CarpoolReportActivity.class},
    };

    public HomeRepository homeRepository;
    public TripModel tripModel;
    public ResponseModel responseModel;

    private ActivityHomeBinding binding;
    private BottomNavigationView bottomNavigation;
    private RidesMenuItemHandler menuItemHandler;
    private SafetyListener overlayListener;
    private LocationHelper locationHelper;
    private MyRidesMainFragment myRidesFragment;

    private boolean mapMode;
    private boolean mapToggleEnabled = true;
    private boolean etiquetteEnabled = true;
    private boolean fullSafetyFlag;
    private boolean halfSafetyFlag;
    private boolean notificationFlag;
    private boolean carpoolMenuShown = true;
    private boolean homeBottomSheetEnabled;
    private boolean homeFragmentAllowed = true;
    private boolean mapMovedByUser;
    private boolean instantBooking;
    private boolean instantBookingFailed;

    private final ActivityResultLauncher<Intent> messagesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The pay flow of a co-rider row (CoRiderViewHolder) opens the gateway through it.
                RidePaymentHandler.INSTANCE.onActivityResult(result);
                refreshCurrentTab();
            });

    /** What the IN home tab tells its host: bottom bar visibility and refreshes of the ride lists. */
    private final CardVisibilityListener homeListener = new CardVisibilityListener() {
        @Override public void showLoading() {}
        @Override public void hideLoading() {}
        @Override public void onDismiss() {}
        @Override public void onRetry() {}
        @Override public void onProgress(int progress) {}
        @Override public void onBack() {}
        @Override public void onCancel() {}
        @Override public void onError(String error) {}
        @Override public void onResult(String orderId, String response) {}
        @Override public void onMessage(String message) {}
        @Override public void onItemSelected(RideInfo selectedRideInfo) {}

        /** An upcoming ride's Edit in my rides: the home tab shows the post card with the ride. */
        @Override
        public void openRideEditor(String rideJson) {
            showTab(TAB_HOME);
            getSupportFragmentManager().executePendingTransactions();
            if (currentTab() instanceof HomeCardListener) ((HomeCardListener) currentTab()).showPostRide(rideJson, true, true, null, null);
        }

        /** A ride tapped in my rides shows on the home tab: its matches, or its co-riders once confirmed. */
        @Override
        public void openTripDetails(String tripId, String userType) {
            showTab(TAB_HOME);
            new ViewModelProvider(HomeActivity.this).get(RidesViewModel.class).showTripRoute(tripId, null);
        }

        @Override public void hideCard() {}

        @Override
        public void showBottomBar() {
            if (bottomNavigation != null) bottomNavigation.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideBottomBar() {
            if (bottomNavigation != null) bottomNavigation.setVisibility(View.GONE);
        }

        /** Opens my rides on the given page (1: the Repeat tab, after a commute ride was posted). */
        @Override
        public void selectTab(int tab) {
            showMyRides(tab);
        }

        @Override
        public void sendLocalRefresh(String action) {
            LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(new Intent(action));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportFragmentManager().addFragmentOnAttachListener((fm, fragment) -> {
            if (fragment instanceof HomeFragment) ((HomeFragment) fragment).setHomeListener(homeListener);
            if (fragment instanceof MyRidesMainFragment) {
                myRidesFragment = (MyRidesMainFragment) fragment;
                myRidesFragment.setListener(homeListener);
            }
        });
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Home's menu is shown in its toolbar; a tab with a toolbar of its own (recent chats) makes
        // that one the action bar, and Home's is hidden while it shows.
        Toolbar toolbar = findViewById(R.id.home_toolbar);
        setSupportActionBar(toolbar);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                // The chats tab is a navigation host: the screen it shows stands for the tab.
                Fragment tab = f.getParentFragment() instanceof NavHostFragment ? f.getParentFragment() : f;
                if (tab.getId() != R.id.home_container) return;
                boolean own = hasToolbar(v);
                toolbar.setVisibility(own ? View.GONE : View.VISIBLE);
                if (!own) setSupportActionBar(toolbar);
            }
        }, true);
        menuItemHandler = new RidesMenuItemHandler(this, responseModel);
        bottomNavigation = findViewById(R.id.bottomNavigationView);
        // Each tab's icon keeps its own colour; the label shows the selected tab.
        bottomNavigation.setItemIconTintList(null);
        buildBottomMenu(bottomNavigation.getMenu());
        bottomNavigation.setOnItemSelectedListener(item -> showTab(item.getItemId()));
        if (savedInstanceState == null) {
            bottomNavigation.setSelectedItemId(TAB_HOME);
            showTab(TAB_HOME);
        }
        handleExtras(getIntent());
        // The signed-in user's background location ping starts here; its worker keeps re-arming it.
        sendBroadcast(new Intent(this, BackgroundLocationServiceRestarter.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent);
    }

    private static boolean hasToolbar(View view) {
        if (view instanceof Toolbar) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasToolbar(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Tabs of the bottom menu; the config item is added when the config names one. */
    private void buildBottomMenu(Menu menu) {
        menu.add(Menu.NONE, TAB_HOME, TAB_HOME, R.string.tab_home).setIcon(R.drawable.ic_tab_home);
        menu.add(Menu.NONE, TAB_CHATS, TAB_CHATS, R.string.tab_chats).setIcon(R.drawable.ic_tab_chats);
        menu.add(Menu.NONE, TAB_SMART, TAB_SMART, R.string.tab_smart).setIcon(R.drawable.ic_tab_smart);
        menu.add(Menu.NONE, TAB_SMEET, TAB_SMEET, R.string.tab_smeet).setIcon(R.drawable.ic_tab_smeet);
        menu.add(Menu.NONE, TAB_WALLET, TAB_WALLET, R.string.tab_wallet).setIcon(R.drawable.ic_tab_wallet);
        String configName = MenuConfig.getInstance().getBottomMenuName();
        if (!TextUtils.isEmpty(configName)) {
            menu.add(Menu.NONE, TAB_CONFIG, TAB_CONFIG, configName).setIcon(R.drawable.ic_tab_config);
        }
    }

    private boolean showTab(int tab) {
        if (tab == TAB_SMEET) {
            // sMeet's pages need SMeetMasterActivity as their host; the selected tab stays.
            startActivity(new Intent(this, SMeetMasterActivity.class));
            return false;
        }
        if (tab == TAB_CONFIG) {
            // The config item opens its redirection URL; the selected tab stays.
            Intent web = new Intent(this, WebViewActivity.class);
            web.putExtra("url", MenuConfig.getInstance().getBottomMenuRedirectionUrl());
            startActivity(web);
            return false;
        }
        if (tab == TAB_HOME && !homeFragmentAllowed) return false;
        FragmentManager fm = getSupportFragmentManager();
        String tag = "home_tab_" + tab;
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) fragment = createTab(tab);
        fm.beginTransaction().replace(R.id.home_container, fragment, tag).commitAllowingStateLoss();
        invalidateMenu();
        return true;
    }

    private Fragment createTab(int tab) {
        switch (tab) {
            case TAB_CHATS:
                // The recent chats open a conversation through the chat navigation graph.
                return NavHostFragment.create(R.navigation.chat_navigation);
            case TAB_SMART:
                return new StoreTabsFragment();
            case TAB_WALLET:
                return new TreeElement();
            case TAB_PROFILE:
                return new ProfileFragment();
            case R.id.action_myrides:
                myRidesFragment = new MyRidesMainFragment();
                return myRidesFragment;
            default:
                return FeatureFlags.getInstance().isUsRegion() ? new HomeUsFragment() : new HomeFragment();
        }
    }

    private Fragment currentTab() {
        return getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private void refreshCurrentTab() {
        Fragment current = currentTab();
        if (current != null) {
            getSupportFragmentManager().beginTransaction().detach(current).attach(current).commitAllowingStateLoss();
        }
    }

    /**
     * Opens the screen a notification or another screen named: ride safety as a sheet, nearby
     * rides on the home tab, anything else through its deep-link handler.
     */
    private void handleExtras(Intent intent) {
        if (intent == null) return;
        String screen = intent.getStringExtra("displayScreen");
        if (TextUtils.isEmpty(screen)) screen = intent.getStringExtra("screen");
        if (TextUtils.isEmpty(screen)) {
            // A ride notification's end-ride or view action names its trip: home shows it.
            String data = intent.getStringExtra("notificationData");
            try {
                String tripId = data == null ? null : new JSONObject(data).optString("tripId", null);
                if (!TextUtils.isEmpty(tripId)) new ViewModelProvider(this).get(RidesViewModel.class).showTripRoute(tripId, null);
            } catch (JSONException e) {
                // Data that is no JSON object names no trip.
            }
            intent.removeExtra("notificationData");
            return;
        }
        switch (screen) {
            case "RIDE_SAFETY":
                menuItemHandler.showSafetyDialog(true);
                break;
            case "RIDE_ETIQUETTE":
                menuItemHandler.showEtiquetteDialog(true);
                break;
            case "NEAR_BY_RIDES":
            case "HOME":
            case "POST_RIDE":
                bottomNavigation.setSelectedItemId(TAB_HOME);
                break;
            case "WALLET":
                bottomNavigation.setSelectedItemId(TAB_WALLET);
                break;
            default:
                BaseActivityAction handler = DeepLinkRouter.getHandler(screen);
                // The generic handler opens this screen again: an unknown screen stays on home.
                if (handler != null && !(handler instanceof GenericScreen)) {
                    // Without notification data the handler gets the screen's deep link.
                    String data = intent.getStringExtra("notificationData");
                    handler.open(this, data != null ? data : DeepLinkRouter.buildDeepLink(screen, null));
                }
        }
        // Handled once: a recreated activity does not open the screen again.
        intent.removeExtra("displayScreen");
        intent.removeExtra("screen");
        intent.removeExtra("notificationData");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The profile menu opens the profile tab (ProfileFragment) from every tab.
        menu.add(Menu.NONE, R.id.action_profile, 3, R.string.tab_profile);
        menu.add(Menu.NONE, R.id.action_myrides, 3, R.string.tab_my_rides);
        for (int i = 0; i < SCREENS.length; i++) {
            menu.add(Menu.NONE, MENU_SCREENS + i, 4 + i, (Integer) SCREENS[i][0]);
        }
        Fragment current = currentTab();
        if (!(current instanceof HomeFragment || current instanceof HomeUsFragment)) return super.onCreateOptionsMenu(menu);
        if (mapToggleEnabled) menu.add(Menu.NONE, MENU_MAP_TOGGLE, 0, mapMode ? R.string.menu_list : R.string.menu_map);
        if (etiquetteEnabled) menu.add(Menu.NONE, MENU_ETIQUETTE, 1, R.string.ride_etiquettes);
        if (fullSafetyFlag || halfSafetyFlag) menu.add(Menu.NONE, MENU_SAFETY, 2, R.string.ride_safety);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_profile) {
            return showTab(TAB_PROFILE);
        } else if (id == R.id.action_myrides) {
            return showTab(R.id.action_myrides);
        } else if (id >= MENU_SCREENS && id < MENU_SCREENS + SCREENS.length) {
            startActivity(new Intent(this, (Class<?>) SCREENS[id - MENU_SCREENS][1]));
            return true;
        } else if (id == MENU_MAP_TOGGLE) {
            if (mapMode) enableListMode(); else enableMapMode();
            invalidateMenu();
            return true;
        } else if (id == MENU_ETIQUETTE) {
            if (overlayListener != null) overlayListener.onEtiquetteClicked(true);
            return true;
        } else if (id == MENU_SAFETY) {
            if (overlayListener != null) overlayListener.onSafetyClicked(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Starts location updates once the location permission is granted; fixes go to LastKnownLocation. */
    public void startLocationRequest() {
        requestLocationPermission(new PermissionCallback() {
            @Override
            public void onDenied() {
            }

            @Override
            public void onGranted() {
                if (locationHelper == null) locationHelper = new LocationHelper();
                locationHelper.initWithActivity(HomeActivity.this, new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocation(Location location) {
                        LastKnownLocation.location = location;
                    }

                    @Override
                    public void onError(Exception error) {
                    }
                });
                locationHelper.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (locationHelper != null) locationHelper.stopTracker();
        super.onDestroy();
    }

    /** The handler of the ride safety and etiquette menu items (the rides menu handler registers itself). */
    public void setOverlayListener(SafetyListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    public ActivityResultLauncher<Intent> getMessagesLauncher() {
        return messagesLauncher;
    }

    public MyRidesMainFragment getMyRidesFragment() {
        return myRidesFragment;
    }

    /** Shows the my-rides tab on the given page (0 Upcoming, 1 Repeat, 2 Completed, 3 Other). */
    public void showMyRides(int page) {
        showTab(R.id.action_myrides);
        myRidesFragment.selectTab(page);
    }

    public void enableMapMode() {
        mapMode = true;
    }

    public void enableListMode() {
        mapMode = false;
    }

    public void disableMapToggle() {
        mapToggleEnabled = false;
    }

    public void disableEtiquette() {
        etiquetteEnabled = false;
    }

    public void setFullSafetyFlag() {
        fullSafetyFlag = true;
    }

    public void clearFullSafetyFlag() {
        fullSafetyFlag = false;
    }

    public void clearHalfSafetyFlag() {
        halfSafetyFlag = false;
    }

    public void setNotificationFlag() {
        notificationFlag = true;
    }

    public void removeCarpoolMenu() {
        carpoolMenuShown = false;
    }

    public void enableHomeBottomSheet() {
        homeBottomSheetEnabled = true;
    }

    /** Back to the plain home state: map toggle and etiquette on, no ride-specific sheet. */
    public void resetHomeRideState() {
        homeBottomSheetEnabled = false;
        mapToggleEnabled = true;
        etiquetteEnabled = true;
        carpoolMenuShown = true;
    }

    /** Rebuilds the home tab, e.g. after the shown trip was cancelled elsewhere. */
    public void resetHomeFragmentState() {
        resetHomeRideState();
        Fragment current = currentTab();
        if (current instanceof HomeFragment || current instanceof HomeUsFragment) refreshCurrentTab();
        invalidateMenu();
    }

    public void setHomeFragmentAllowed(boolean allowed) {
        homeFragmentAllowed = allowed;
    }

    /** Pending pop-ups wait while the user moves the map; shows the menu state once ready. */
    public void showPopupsIfReady() {
        if (!mapMovedByUser) invalidateMenu();
    }

    public void setMapMovedByUser(boolean movedByUser) {
        mapMovedByUser = movedByUser;
    }

    public void updateInstantBooking(boolean instantBooking, boolean failed) {
        this.instantBooking = instantBooking;
        this.instantBookingFailed = failed;
        invalidateMenu();
    }
}
