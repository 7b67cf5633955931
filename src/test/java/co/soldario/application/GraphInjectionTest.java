package co.soldario.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.backend.BackendServer;
import co.soldario.splash.view.ui.SplashActivity;
import co.soldario.splash.viewmodel.SplashViewModel;
import co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel;
import co.soldario.usermessageofferlist.usermessage.view.ui.UserMessagesFragment;
import co.soldario.usermessageofferlist.view.ui.UserMessagesOfferListActivity;
import co.soldario.usersettings.UserSettingsActivity;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppGraph;
import unnamed.Event2;

/** Issue 4: screens and view models started from the app's own start get their members from its graph. */
@RunWith(RobolectricTestRunner.class)
public class GraphInjectionTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("soldario.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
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
        Event2 chooser = new Event2();
        host.getSupportFragmentManager().beginTransaction()
                .add(messages, "messages").add(chooser, "chooser").commitNow();
        assertNotNull(member(messages, "presenter"));
        TransportModeChooserMasterViewModel chooserModel =
                new ViewModelProvider(chooser).get(TransportModeChooserMasterViewModel.class);
        assertNotNull(member(chooserModel, "tripRepository"));
        assertNotNull(member(chooserModel, "estimateRepository"));
        assertNotNull(member(chooserModel, "configRepository"));
    }
}
