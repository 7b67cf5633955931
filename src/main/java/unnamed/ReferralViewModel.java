/*
 * Exposes referral state from a ReferralListRepository as LiveData and starts a fetch on
 * loadReferrals. The fetch runs only for a current user with a complete profile whose city has an
 * enabled referral config with a URL; otherwise loadReferrals returns and the state is unchanged.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ReferralViewModel extends AndroidViewModel {

    private final ReferralListRepository stateHolder;

    public ReferralViewModel(@NonNull Application application) {
        super(application);
        stateHolder = new ReferralListRepository();
    }

    public LiveData<ReferralState> getReferralState() {
        return stateHolder.getReferrals();
    }

    public void loadReferrals() {
        UserProfile userProfile = SessionManager.getInstance().getCurrentUser();

        if (userProfile == null || !userProfile.isProfileComplete()) {
            return;
        }

        final Object object = ReferralConfig.getInstance().getValue(userProfile.getCityAlias());
        if (object == null) {
            return;
        }
        final Gson gson = new Gson();
        // The config value is an untyped object, so it is turned into JSON and read back as a
        // FeatureUrlConfig.
        final String objectAsString = GsonInstrumentation.toJson(gson, object);
        final FeatureUrlConfig featureUrlConfig = GsonInstrumentation.fromJson(gson, objectAsString, FeatureUrlConfig.class);
        if (featureUrlConfig == null || !featureUrlConfig.isEnabled() || featureUrlConfig.getUrl() == null)
            return;

        stateHolder.fetchReferrals(featureUrlConfig.getUrl());

    }
}
