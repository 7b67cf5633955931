/*
 * Reads the menu section of the app config, narrows it to the current user's city alias, and
 * answers lookups for screen, menu, bottom-menu and URL values. The first getInstance call runs
 * the constructor, which copies menuConfig into a case-insensitive map and loads the user profile.
 * It then picks that user's section and bottom-menu entry, so the profile must load first because
 * both steps read it. The user's section is chosen only in the constructor, and getInstance never
 * rebuilds it. Missing keys give null, except in the two URL getters, which give an empty string.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;
import java.util.TreeMap;

/**
 * The type Menu config.
 *
 */
@Instrumented
public class  MenuConfig {

    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static MenuConfig INSTANCE;

    private Map<String, Object> menuConfig;

    private  Map<String, Object> screenConfig;

    private  Map<String, Object> appConfig;

    /**
     * The user's section of screenConfig. It stays null when there is no user, no alias or no
     * matching key.
     */
    private  Map<String, Object> menuItemsForUser = null;

    /**
     * Case-insensitive, so the city alias lookup in loadBottomMenu matches a key whatever its
     * letter case.
     */
    private  Map<String, Object> bottomMenuItems = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private  Map<String, Object> selectedMenuItem = null;

    private  UserProfile userProfile;

    /**
     * Set from the profile's city alias by both load methods.
     */
    private String userType;

    private MenuConfig() {
        appConfig = AppConfigStore.getInstance().getConfig();
        screenConfig = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // If menuConfig is absent, screenConfig stays an empty map and every screen getter returns
        // null.
        menuConfig = (Map<String, Object>) appConfig.get("menuConfig");
        if (screenConfig != null && menuConfig != null) {
            screenConfig.putAll(menuConfig);
        }
        loadUserProfile();
        loadMenuItems();
        loadBottomMenu();
        // When the user's section exists it replaces the whole menu copy, so the screen getters
        // read that section; otherwise they read the top-level keys of menuConfig.
        if (menuItemsForUser != null) {
            screenConfig = menuItemsForUser;
        }
        // The same fallback applies here: the city's bottom-menu entry if one was found, otherwise
        // the whole BOTTOM_MENU map.
        if (selectedMenuItem != null) {
            bottomMenuItems = selectedMenuItem;
        }
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static MenuConfig getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new MenuConfig();
        }
        return INSTANCE;
    }

    private void loadUserProfile() {
        userProfile = SessionManager.getInstance().getCurrentUser();
    }

    private void loadBottomMenu() {
        if (userProfile != null) {
            userType = userProfile.getCityAlias();
            if (userType != null && menuConfig != null) {
                Map<String, Map<String, Object>> menuItems = (Map<String, Map<String, Object>>) menuConfig.get("menuItems");
                if (menuItems != null) {
                    // The BOTTOM_MENU entry is copied into the case-insensitive map before the
                    // alias is looked up. For example, alias "north" with BOTTOM_MENU {"North":
                    // {"menuName": "Rides"}} selects the inner map, and getBottomMenuName then
                    // returns "Rides".
                    Map<String, Object> menuItem = menuItems.get("BOTTOM_MENU");
                    if (menuItem != null) {
                        bottomMenuItems.putAll(menuItem);
                    }
                    if (bottomMenuItems != null && userType != null) {
                        selectedMenuItem = (Map<String, Object>) bottomMenuItems.get(userType);
                    }
                }
            }
        }
    }

    private void loadMenuItems() {
        if (userProfile != null) {
            userType = userProfile.getCityAlias();
            if (userType != null && screenConfig != null) {
                // The lookup ignores case because screenConfig is a case-insensitive copy; a value
                // that is not a Map throws ClassCastException.
                Map<String, Object> menuItem = (Map<String, Object>) screenConfig.get(userType);
                menuItemsForUser = menuItem;
            }
        }
    }

    /**
     * Gets acko bike insurance url.
     *
     * @return the acko bike insurance url
     */
    public String getAckoBikeInsuranceUrl() {
        // A missing urlConfig or a missing key gives an empty string, but a key that is present
        // with a null value still returns null.
        if (appConfig != null && appConfig.containsKey("urlConfig")) {
            Map<String, String> urlConfig = (Map<String, String>) appConfig.get("urlConfig");
            if (urlConfig != null && urlConfig.containsKey("ackoBikeInsuranceUrl")) {
                return urlConfig.get("ackoBikeInsuranceUrl");
            }
        }
        return "";
    }

    /**
     * Gets acko car insurance url.
     *
     * @return the acko car insurance url
     */
    public String getAckoCarInsuranceUrl() {
        if (appConfig != null && appConfig.containsKey("urlConfig")) {
            Map<String, String> urlConfig = (Map<String, String>) appConfig.get("urlConfig");
            if (urlConfig != null && urlConfig.containsKey("ackoCarInsuranceUrl")) {
                return urlConfig.get("ackoCarInsuranceUrl");
            }
        }
        return "";
    }

    /**
     * Gets bottom menu name.
     *
     * @return the bottom menu name
     */
    public String getBottomMenuName() {
        if (bottomMenuItems != null) {
            String bottomMenuName = (String) bottomMenuItems.get("menuName");
            if (bottomMenuName != null) return bottomMenuName;
        }
        return null;
    }

    /**
     * Gets bottom menu redirection url.
     *
     * @return the bottom menu redirection url
     */
    public String getBottomMenuRedirectionUrl() {
        if (bottomMenuItems != null) {
            String bottomMenuRedirectionUrl = (String) bottomMenuItems.get("menuRedirectionUrl");
            if (bottomMenuRedirectionUrl != null) return bottomMenuRedirectionUrl;
        }
        return null;
    }

    /**
     * Gets menu item.
     *
     * @param categoryType the category type
     * @return the menu item
     */
    public MenuItem2 getMenuItem(String categoryType) {
        if (menuConfig != null) {
            Map<String, Map<String, Object>> menuItems = (Map<String, Map<String, Object>>) menuConfig.get("menuItems");

            if (menuItems != null) {
                for (Map.Entry<String, Map<String, Object>> entry : menuItems.entrySet()) {
                    // Keys are compared ignoring case and the first match wins. A match whose
                    // value is null ends the search with null instead of trying other keys.
                    if (entry.getKey().equalsIgnoreCase(categoryType)) {
                        Map<String, Object> categoryMap = entry.getValue();
                        if (categoryMap != null) {
                            // The map is written back to JSON and parsed by Gson into MenuItem2,
                            // so fields follow Gson's name mapping and keys with no matching field
                            // are dropped.
                            String jsonStr = StaticUtils.toJson(categoryMap);
                            return GsonInstrumentation.fromJson(new Gson(), jsonStr, MenuItem2.class);
                        } else break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gets screen name.
     *
     * @return the screen name
     */
    public String getScreenName() {
        if (screenConfig != null) {
            String screenName = (String) screenConfig.get("screenName");
            // An empty name counts as missing and gives null; a value that is not a String throws
            // ClassCastException.
            if (!TextUtils.isEmpty(screenName)) return screenName;
        }
        return null;
    }

    /**
     * Gets playstore rating url.
     *
     * @return the playstore rating url
     */
    public String getPlaystoreRatingUrl() {
        if (screenConfig != null) {
            String playstoreRatingUrl = (String) screenConfig.get("playstoreRatingUrl");
            if (playstoreRatingUrl != null) return playstoreRatingUrl;
        }
        return null;
    }

    /**
     * Gets menu name.
     *
     * @return the menu name
     */
    public String getMenuName() {
        if (screenConfig != null) {
            String menuName = (String) screenConfig.get("menuName");
            if (menuName != null) return menuName;
        }
        return null;
    }
}
