package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Text helpers: UTF-8 conversions for the Base64 codec and the check that drops a push message
 * already seen.
 */
public final class StringUtils {

    /** How many recent push ids are remembered. */
    private static final int MAX_PUSH_IDS = 100;

    private static final Set<String> recentPushIds = new LinkedHashSet<>();

    private StringUtils() {
    }

    public static byte[] stringToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * True when this push id was seen before in this process; the id is remembered otherwise. An
     * empty id is never a duplicate.
     */
    public static synchronized boolean isDuplicate(String pushId) {
        if (TextUtils.isEmpty(pushId)) {
            return false;
        }
        if (recentPushIds.contains(pushId)) {
            return true;
        }
        recentPushIds.add(pushId);
        if (recentPushIds.size() > MAX_PUSH_IDS) {
            recentPushIds.remove(recentPushIds.iterator().next());
        }
        return false;
    }
}
