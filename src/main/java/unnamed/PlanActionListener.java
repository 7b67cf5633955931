package unnamed;

/**
 * Told which row of the payment summary was tapped (its position and identifier, e.g.
 * "subscription" or "premium").
 */
public interface PlanActionListener {
    void onPlanItemClick(int position, String identifier);
}
