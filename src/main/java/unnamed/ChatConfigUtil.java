/*
 * Reads chat settings from the chatConfig map inside the app config, which is looked up once when
 * the lazily created singleton is built. Each getter falls back to a default when the map or its
 * entry is absent: an empty list, a fixed message, or true.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatConfigUtil {

    private Map<String, Object> appConfig = null;
    private Map<String, Object> chatConfig = null;

    public static ChatConfigUtil getInstance(){ return ChatConfigUtil.Holder.instance; }

    /**
     * A missing key or a null chatConfig gives an empty list; a value that is not a List fails the
     * cast, is logged, and also ends in the empty list.
     */
    public List<String> getChatBlockedRegex() {
        List<String> regex = new ArrayList<>();
        if(chatConfig!=null) {
            try {
                regex = (List<String>) chatConfig.get("chatBlockedRegex");
            } catch(Exception e) {
                Logger3.logError("ChatConfigUtil", Log.getStackTraceString(e));
            }
        }

        if(regex!=null) {
            return regex;
        } else {
            return new ArrayList<>();
        }
    }

    public String getBlockRegexErrorMessage() {
        if(chatConfig!=null && chatConfig.containsKey("blockRegexErrorMessage")) {
            try {
                return (String) chatConfig.get("blockRegexErrorMessage");
            } catch(Exception e) {
                Logger3.logError("ChatConfigUtil", Log.getStackTraceString(e));
            }
        }

        // This default is used when there is no config, the key is absent, or the value is not a
        // String; a key present with a null value returns null instead.
        return "Please do not share your phone number / payment details or you will be blocked.";
    }

    public boolean isSupportBuddyEnabled() {
        if(chatConfig!=null) {
            Boolean b = (Boolean) chatConfig.get("supportBuddy");
            if(b!=null) {
               return b;
            }
        }
        return true;
    }

    /** The support buddy's user id ("buddyUserId"), or null when the config names none. */
    public String getBuddyUserId() {
        Object id = chatConfig != null ? chatConfig.get("buddyUserId") : null;
        return id != null ? id.toString() : null;
    }

    private ChatConfigUtil() {
        this.appConfig = AppConfigStore.getInstance().getConfigMap();
        if(appConfig!=null) {
            chatConfig  = (Map<String, Object>) appConfig.get("chatConfig");
        }
    }

    private static class Holder {
        public static ChatConfigUtil instance = new ChatConfigUtil();
    }
}
