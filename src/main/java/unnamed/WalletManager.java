package unnamed;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import co.soldario.redeem.redeemlist.model.PaymentMode;

/**
 * Gives the signed-in user's wallet; its credit is the balance the user can redeem. Lists the ways
 * to redeem it and sends a redeem request.
 */
public final class WalletManager {

    private static final WalletManager INSTANCE = new WalletManager();

    private WalletManager() {
    }

    public static WalletManager getInstance() {
        return INSTANCE;
    }

    /** The wallet of the signed-in user, or null when no user is signed in. */
    public Wallet getWallet() {
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        return user != null ? new Wallet(user.getRedeemableReferralBalance()) : null;
    }

    /** The redeem modes the backend offers; the answer's "result" is a list of PaymentMode. */
    public void fetchRedeemModes(ResponseCallbacks.Listener<JsonObject> listener) {
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.GET, "/wallet/redeem/modes", null, CacheMode.NETWORK_ONLY, listener));
    }

    /** Asks for the amount of the wallet's credit to be paid out by the given mode. */
    public void redeem(PaymentMode mode, double amount, ResponseCallbacks.Listener<JsonObject> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("mode", mode.getId());
        params.put("amount", amount);
        RequestManager.add(ApiRequest.toBaseUrl(Request.Method.POST, "/wallet/redeem", params, CacheMode.NETWORK_ONLY, listener));
    }
}
