/*
 * Returns a new predicate object for the first or the second step on every call.
 */
package unnamed;

public class StepFactory
implements StepFactoryContract {
    @Override
    public Predicate createFirstStep() {
        return new FirstStepPredicate();
    }

    @Override
    public Predicate createSecondStep() {
        return new SecondStepPredicate();
    }
}
