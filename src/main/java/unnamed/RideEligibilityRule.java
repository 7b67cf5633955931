package unnamed;

public class RideEligibilityRule implements ProgressPredicate {

    // Eligible when progress passes the minimum and, with the step added, passes the target.
    @Override
    public boolean isEligible(ProgressCounter progressCounter) {
        // Both comparisons are strict. For example, with progress 5, minimum 5 the result is
        // false; with progress 6, step 2, target 8 it is also false because 8 is not greater than
        // 8.
        return progressCounter.getProgress() > progressCounter.getMinimumProgress()
                && (progressCounter.getProgress() + progressCounter.getStep()) > progressCounter.getTarget();
    }

}
