package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Turns the subscription answer into what the payment summary needs (its summary, the plan the
 * user picked, the model handed to the payment summary screen) and builds the origin properties
 * of the subscription analytics events.
 */
public class PlanMapper {

    /** The plan marked selected, or null when none is. */
    public SubscriptionPlan findSelectedPlan(List<SubscriptionPlan> plans) {
        if (plans != null) {
            for (SubscriptionPlan plan : plans) {
                if (plan != null && Boolean.TRUE.equals(plan.getSelected())) {
                    return plan;
                }
            }
        }
        return null;
    }

    /** The plan the summary is quoted for: the selected one, or null when none is. */
    public SubscriptionPlan findActivePlan(List<SubscriptionPlan> plans) {
        return findSelectedPlan(plans);
    }

    public PaymentSummary mapToSummary(ApiResource resource) {
        return resource != null ? resource.getSummary() : null;
    }

    /** The payment summary screen's model for a subscription answer. */
    public PaymentSummaryModel toPaymentSummaryModel(ApiResource resource) {
        PaymentSummaryModel model = new PaymentSummaryModel();
        model.setPaymentSummaryType(resource.getPaymentSummaryType());
        model.setIncludePremium(resource.isIncludePremium());
        model.setPreviousSelectedPlan(resource.getPreviousSelectedPlan());
        model.setPaymentData(resource.getData());
        PaymentUiModel uiModel = new PaymentUiModel();
        uiModel.setTitle(resource.getTitle());
        uiModel.setPaymentSummary(resource.getSummary());
        uiModel.setTermsAndConditions(resource.getTermsAndConditions());
        model.setPaymentSummaryUIModel(uiModel);
        return model;
    }

    /** Same as {@link #toPaymentSummaryModel}, the name the subscription sheet uses. */
    public PaymentSummaryModel toPaymentSummary(ApiResource resource) {
        return toPaymentSummaryModel(resource);
    }

    /** {key: origin} for an analytics event, or null when it cannot be built. */
    public JSONObject buildEventProperties(String key, String origin) {
        try {
            return new JSONObject().put(key, origin);
        } catch (JSONException e) {
            Logger3.error("PlanMapper", e.getMessage());
            return null;
        }
    }
}
