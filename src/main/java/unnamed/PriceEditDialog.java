/*
 * Helper for editing a per-seat price. The constructor captures the current user's state alias and
 * currency symbol. showEditPriceDialog stores the base fare and shows PriceEditDialog2 bounded by
 * min and max prices, which are derived from an "editPriceConfig" entry in the app config that
 * matches the user's state. The chosen value goes to the caller's listener and the dialog then
 * closes itself.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;
import java.util.Set;

public class PriceEditDialog {

    private String state;
    private String currencyCode;
    private UserProfile session;
    private double baseFare;

    /**
     * The session is read once; if there is no user, state and currency stay null and
     * showEditPriceDialog shows an error toast instead of the dialog.
     */
    public PriceEditDialog() {
        session = SessionManager.getInstance().getCurrentUser();
        if (null != session) {
            state = session.getStateAlias();
            currencyCode = session.getCurrencySymbolOrDefault();
        }
    }

    public boolean hasPriceConfig() {
        return (null != getPriceConfig());
    }

    public void showEditPriceDialog(Activity activity, double baseFare, final ValueSelectedListener listener) {

        final PriceEditDialog2 priceEditDialog2 = new PriceEditDialog2(activity, new PriceEditDialog2.PriceEditListener() {

            @Override
            public void onPriceConfirmed(int which, PriceEditDialog2 dialog, int value) {
                if (null != listener)
                    listener.onSelected(value);
                dialog.dismiss();
            }

        });

        // Stored before the range is computed, because getMinPrice and getMaxPrice read this field
        // rather than taking a parameter.
        this.baseFare = baseFare;
        if (null != currencyCode && baseFare != 0) {
            // Math.ceil gives a double, so a fare of 99.2 with symbol "$" shows "$ 100.0/seat".
            priceEditDialog2.setPriceText(currencyCode + " " + Math.ceil(baseFare) + "/seat");
            priceEditDialog2.setCurrencySymbol(currencyCode);
            int minPrice = getMinPrice();
            int maxPrice = getMaxPrice();
            // Either bound being -1 means no matching config or no min/max key; the dialog is then
            // not shown and no toast appears.
            if (-1 != minPrice && -1 != maxPrice) {
                priceEditDialog2.setPriceRange(minPrice, maxPrice);
                priceEditDialog2.show();
            }
        } else if (baseFare == 0){
            StaticUtils.showShortToast("Please search address again !!");
        }else{
            StaticUtils.showShortToast("Technical Error. Please try again later");
        }
    }

    private int getMinPrice() {
        Map<String, Object> map = getPriceConfig();
        if (null != map) {
            Number min = (Number) map.get("min");
            if (null != min) {
                double minDbl = min.doubleValue();
                // Treats min as a fraction below the fare: a fare of 100 with min 0.2 gives
                // ceil(100 - 20) = 80.
                return Double.valueOf(Math.ceil(this.baseFare - minDbl * this.baseFare)).intValue();
            }
        }
        return -1;
    }

    private int getMaxPrice() {
        Map<String, Object> map = getPriceConfig();
        if (null != map) {
            Number max = (Number) map.get("max");
            if (null != max) {
                double maxDbl = max.doubleValue();
                // Treats max as a fraction above the fare: a fare of 100 with max 0.3 gives
                // floor(130) = 130.
                return Double.valueOf(Math.floor(this.baseFare + maxDbl * this.baseFare)).intValue();
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> getPriceConfig() {
        Map<String, Object> priceEditAllowedStates = null;
        // A null state becomes "", which can match an entry only if its key is empty.
        String stateName = (null != state) ? state.toLowerCase() : "";
        Map<String, Object> appConfig = AppConfigStore.getInstance().getConfig();
        if (null != appConfig) {
            Map<String, Object> editPriceConfig = (Map<String, Object>) appConfig.get("editPriceConfig");
            if (null != editPriceConfig) {
                if (editPriceConfig.containsKey("allowedStates")) {
                    Map<String, Object> states = (Map<String, Object>) editPriceConfig.get("allowedStates");
                    if (null != states) {
                        final Set<Map.Entry<String, Object>> set = states.entrySet();
                        // An exact state match wins and stops the loop. A "default" entry is taken
                        // only when the user's dialing code is "+91", and a state entry found
                        // later still replaces it. Without either match, the result is null.
                        for (Map.Entry<String, Object> entry : set) {
                            if (stateName.equalsIgnoreCase(entry.getKey())) {
                                priceEditAllowedStates = (Map<String, Object>) entry.getValue();
                                break;
                            } else if ("default".equalsIgnoreCase(entry.getKey())) {
                                if ((null != session) && (null != session.getDialingCodeAlias()) && session.getDialingCodeAlias().equalsIgnoreCase("+91")) {
                                    priceEditAllowedStates = (Map<String, Object>) entry.getValue();
                                }
                            }
                        }
                    }
                }
            }
        }
        return priceEditAllowedStates;
    }

    public interface ValueSelectedListener {
        void onSelected(int value);
    }
}
