package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for runtime permissions from an activity and reports one {@link PermissionResult}
 * per permission: those already granted at once, the others after the system dialog answers.
 */
public class RuntimePermissions {

    private static final String FRAGMENT_TAG = "unnamed.RuntimePermissions";
    private static final int REQUEST_CODE = 4242;

    /** Receives the result of each permission asked for. */
    public interface ResultConsumer {
        void accept(PermissionResult result) throws Throwable;
    }

    /** A request that starts when it is subscribed to. */
    public static final class Request {
        private final FragmentActivity activity;
        private final String[] permissions;

        Request(FragmentActivity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public void subscribe(ResultConsumer consumer) {
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    deliver(consumer, new PermissionResult(permission, true));
                } else {
                    toAsk.add(permission);
                }
            }
            if (toAsk.isEmpty()) {
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.consumer = consumer;
            fragment.toAsk = toAsk.toArray(new String[0]);
            // Not committed now: a screen may ask while its own fragment is being created, inside
            // a running transaction. The fragment asks once it is created.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    /** Headless fragment that receives the system dialog's answer and then removes itself. */
    public static class RequestFragment extends Fragment {
        ResultConsumer consumer;
        String[] toAsk;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (toAsk != null) {
                requestPermissions(toAsk, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (consumer != null) {
                    deliver(consumer, new PermissionResult(permissions[i], granted));
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private final FragmentActivity activity;

    public RuntimePermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Request requestEach(String... permissions) {
        return new Request(activity, permissions);
    }

    private static void deliver(ResultConsumer consumer, PermissionResult result) {
        try {
            consumer.accept(result);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
