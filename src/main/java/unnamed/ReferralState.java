/*
 * Gson-mapped holder for a referral response: the referralEmail and referrals JSON fields fill the
 * two fields, and referrals stays null when that field is absent.
 */
package unnamed;

import co.soldario.jobsreferral.model.Referral;
import co.soldario.jobsreferral.model.ReferralEmail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralState {

    @SerializedName("referralEmail")
    private ReferralEmail referralEmail;
    @SerializedName("referrals")
    private List<Referral> referrals = null;

    public ReferralEmail getReferralEmail() {
        return referralEmail;
    }

    public List<Referral> getReferrals() {
        return referrals;
    }

}
