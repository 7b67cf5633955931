package unnamed;

import java.util.ArrayList;

/**
 * Told the plans once the user picked one in the plan selection sheet (the picked one is marked
 * selected).
 */
public interface PlanSelectionListener {
    void onPlanSelected(ArrayList<SubscriptionPlan> plans);
}
