package unnamed;

import android.content.Context;

import co.soldario.R;

/**
 * Builds the declaration card for a tag: "introduction" (the self-declaration before the
 * questions), "covid_pass" and "covid_fail" (the assessment result).
 */
public class DeclarationDataFactory {

    public DeclarationData create(Context context, String tagName, boolean confirmationRequired) {
        if ("covid_pass".equalsIgnoreCase(tagName)) {
            return new DeclarationData(tagName, context.getString(R.string.covid_pass_title),
                    context.getString(R.string.covid_pass_description),
                    context.getString(R.string.covid_pass_action), confirmationRequired);
        }
        if ("covid_fail".equalsIgnoreCase(tagName)) {
            return new DeclarationData(tagName, context.getString(R.string.covid_fail_title),
                    context.getString(R.string.covid_fail_description),
                    context.getString(R.string.covid_fail_action), confirmationRequired);
        }
        return new DeclarationData(tagName, context.getString(R.string.covid_introduction_title),
                context.getString(R.string.covid_introduction_description),
                context.getString(R.string.covid_introduction_action), confirmationRequired);
    }
}
