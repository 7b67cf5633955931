package co.soldario.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.TestBackend;
import co.soldario.splash.view.ui.SplashActivity;
import co.soldario.splash.viewmodel.SplashViewModel;
import co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel;
import co.soldario.usermessageofferlist.usermessage.view.ui.UserMessagesFragment;
import co.soldario.usermessageofferlist.view.ui.UserMessagesOfferListActivity;
import co.soldario.usersettings.UserSettingsActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppGraph;
import unnamed.TransportModeChooserMasterFragment;

/** Screens and view models started from the app's own start get their members from its graph. */
@RunWith(RobolectricTestRunner.class)
public class GraphInjectionTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    private static Object member(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException ignored) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    @Test
    public void activitiesFragmentsAndViewModelsAreInjectedFromTheGraph() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.generatedComponent() instanceof AppGraph);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashViewModel splashModel = new ViewModelProvider(splash).get(SplashViewModel.class);
        assertNotNull(member(splashModel, "splashInteractor"));
        assertNotNull(member(splashModel, "userSettingsRepository"));

        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class).create().get();
        assertNotNull(member(settings, "repository"));

        FragmentActivity host = Robolectric.buildActivity(UserMessagesOfferListActivity.class).setup().get();
        UserMessagesFragment messages = new UserMessagesFragment();
        TransportModeChooserMasterFragment chooser = new TransportModeChooserMasterFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(messages, "messages").add(chooser, "chooser").commitNow();
        assertNotNull(member(messages, "presenter"));
        TransportModeChooserMasterViewModel chooserModel =
                new ViewModelProvider(chooser).get(TransportModeChooserMasterViewModel.class);
        assertNotNull(member(chooserModel, "tripRepository"));
        assertNotNull(member(chooserModel, "estimateRepository"));
        assertNotNull(member(chooserModel, "configRepository"));
    }

    /** Names each injected member (inject*(screen, value) of the injector) left null on the screen. */
    private static void collectUnset(Object screen, String injector, List<String> faults) throws Exception {
        for (Method m : Class.forName(injector).getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (!Modifier.isStatic(m.getModifiers()) || p.length != 2 || !p[0].isInstance(screen)) {
                continue;
            }
            boolean set = false;
            for (Class<?> c = screen.getClass(); c != null && !set; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    f.setAccessible(true);
                    set |= f.getType() != Object.class && f.getType().isAssignableFrom(p[1])
                            && f.get(screen) != null;
                }
            }
            if (!set) {
                faults.add(injector + "." + m.getName());
            }
        }
    }

    /** Each screen with an injector, started in the app, has the members its injector writes. */
    @Test
    public void everyInjectedScreenGetsItsMembersFromTheGraph() throws Exception {
        List<String> faults = new ArrayList<>();
        String[][] activities = {
            {"co.soldario.activity.EnterPhoneActivity", "co.soldario.activity.EnterPhoneActivityMembersInjector"},
            {"co.soldario.activity.PhoneVerificationActivity",
                "co.soldario.activity.PhoneVerificationActivityMembersInjector"},
            {"co.soldario.onboardinglogin.view.ui.OnboardingLoginActivity", "unnamed.OnboardingLoginActivityInjector"},
        };
        for (String[] a : activities) {
            Class<? extends android.app.Activity> type = Class.forName(a[0]).asSubclass(android.app.Activity.class);
            collectUnset(Robolectric.buildActivity(type).create().get(), a[1], faults);
        }
        String[][] fragments = {
            {"unnamed.OfferFragment", "unnamed.OfferFragmentInjector"},
            {"unnamed.RideListFragment", "unnamed.RideListFragmentInjector"},
            {"unnamed.MyRidesFragment", "unnamed.MyRidesFragmentInjector"},
            {"unnamed.PostRideFragment", "unnamed.PostRideFragmentInjector"},
            {"unnamed.TripFragment", "unnamed.TripFragmentInjector"},
            {"unnamed.SubscribedFragment", "unnamed.SubscribedFragmentInjector"},
            {"unnamed.TransactionHistoryFragment", "unnamed.TransactionHistoryFragmentInjector"},
            {"unnamed.TradeInOfferFragment", "unnamed.TradeInOfferFragmentInjector"},
            {"unnamed.AddressSearchFragment", "unnamed.AddressSearchFragmentInjector"},
            {"unnamed.SearchAddressFragment", "unnamed.SearchAddressFragmentInjector"},
            {"unnamed.ViaRouteFragment", "unnamed.ViaRouteFragmentMembersInjector"},
            {"co.soldario.rides.RidesFragment", "co.soldario.rides.RidesFragmentInjector"},
            {"co.soldario.postride.PostRidesV2Fragment", "co.soldario.postride.PostRidesV2FragmentInjector"},
            {"co.soldario.search.route.view.SearchRouteFragment",
                "co.soldario.search.route.view.SearchRouteFragmentMembersInjector"},
            {"co.soldario.countrymanager.us.search.route.view.SearchRouteUSFragment",
                "co.soldario.countrymanager.us.search.route.view.SearchRouteFragmentInjector"},
        };
        // attached and created in a screen of the app; injection runs on attach, before any view
        FragmentActivity host = Robolectric.buildActivity(UserMessagesOfferListActivity.class).setup().get();
        for (String[] f : fragments) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)
                    Class.forName(f[0]).getDeclaredConstructor().newInstance();
            try {
                host.getSupportFragmentManager().beginTransaction().add(fragment, f[0])
                        .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow();
            } catch (RuntimeException e) {
                faults.add(f[0] + ": " + e);
            }
            collectUnset(fragment, f[1], faults);
        }
        assertTrue(faults.toString(), faults.isEmpty());
    }
}
