package co.soldario;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import co.soldario.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SessionManager;
import unnamed.UserRepository;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (not a test; surefire runs it only when named): starts the backend stand-in
 * on this machine and points the app's base-URL setting at it, boots the app under Robolectric,
 * launches the manifest's launcher activity as a new user would, or the ones named by -Dactivity
 * (separated by spaces, each with its own extras after a colon, and -Dextras=key=value,... for all)
 * as a signed-in user with the global config the splash fetches, follows the screens each hands
 * over to, and for each (and each sheet or dialog it opens) prints its visible texts and saves a PNG
 * of its window under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static BackendServer backend;
    private final Set<String> saved = new HashSet<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.out.println("backend stand-in: " + backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void start() throws Exception {
        String names = System.getProperty("activity", "");
        if (names.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0);
            follow(found.get(0).activityInfo.name, withExtras(launcher, System.getProperty("extras", "")));
            return;
        }
        // A screen opened by name is opened as the user reaching it is: signed in, with the served config.
        String[] user = TestBackend.signIn("9000000001");
        TestBackend.call("POST", "user/update", user[0], "{\"firstName\":\"Asha\",\"lastName\":\"K\",\"updateEvent\":\"register\"}");
        TestBackend.useSession(user, "Asha");
        UserRepository.getInstance().saveUserFromMap(user[1], backend.userFor(user[1]));
        SessionManager.getInstance().setUserPhoneNumber("+919000000001");
        TestBackend.useServedConfig();
        for (String entry : names.trim().split("\\s+")) {
            String[] parts = entry.split(":", 2);
            Intent intent = withExtras(new Intent(), System.getProperty("extras", ""));
            try {
                follow(parts[0], parts.length > 1 ? withExtras(intent, parts[1]) : intent);
            } catch (Exception | LinkageError e) {
                e.printStackTrace(System.out);
            }
        }
    }

    private static Intent withExtras(Intent intent, String extras) {
        // A comma starts the next pair only before "key=", so a JSON value keeps its commas.
        for (String pair : extras.split(",(?=\\w+=)")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return intent;
    }

    private void follow(String name, Intent intent) throws Exception {
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            int dialogs = ShadowDialog.getShownDialogs().size();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, intent.setClassName(
                    RuntimeEnvironment.getApplication(), name)).setup().get();
            // The backend's answers come back on other threads: the screen shows them a moment later.
            for (int wait = 0; wait < 40; wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            show(name, activity.getWindow().getDecorView());
            // A sheet or dialog the screen opened is a window of its own.
            for (Dialog dialog : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
                if (dialog.isShowing()) {
                    show(name + "-" + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                }
            }
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                name = intent.getComponent().getClassName();
                System.out.println("hands over to: " + name);
            } else {
                intent = null;
            }
        }
    }

    private void show(String screen, View root) throws Exception {
        System.out.println("== screen: " + screen);
        printTexts(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // The first frame starts the drawables' transitions (a Glide cross-fade); Robolectric's
            // clock stands still, so it is run on for them to end before the frame that is saved.
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            bitmap.eraseColor(0);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            String base = screen.substring(screen.lastIndexOf('.') + 1);
            String file = base;
            for (int n = 2; !saved.add(file); n++) {
                file = base + "-" + n;
            }
            File png = new File(dir, file + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved: " + png.getPath());
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
