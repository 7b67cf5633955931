package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.workemail.specialoffer.view.ui.SpecialOfferForCompanyActivity;

/**
 * Deep-link handler of SPECIAL_COMPANY_OFFERS: opens the special offers for the user's company.
 */
public class SpecialOffersScreen extends BaseActivityAction {
    @Override
    public void open(Activity activity, String deepLink) {
        Intent intent = new Intent(activity, SpecialOfferForCompanyActivity.class);
        intent.putExtras(queryExtras(deepLink));
        activity.startActivity(intent);
    }
}
