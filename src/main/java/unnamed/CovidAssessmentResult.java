package unnamed;

/**
 * Outcome of the last Covid self-assessment: the answers given and whether they pass. Any
 * answer that flags a risk (a "yes") fails the assessment.
 */
public final class CovidAssessmentResult {

    private static final CovidAssessmentResult INSTANCE = new CovidAssessmentResult();

    private boolean[] answers = new boolean[0];
    private boolean passed;

    private CovidAssessmentResult() {
    }

    public static CovidAssessmentResult getInstance() {
        return INSTANCE;
    }

    /** Records the yes/no answers, one per question, and scores them. */
    public synchronized void setAnswers(boolean[] yesAnswers) {
        answers = yesAnswers.clone();
        passed = riskCount() == 0;
    }

    /** How many questions were answered "yes". */
    public synchronized int riskCount() {
        int count = 0;
        for (boolean yes : answers) {
            if (yes) {
                count++;
            }
        }
        return count;
    }

    public synchronized boolean isPassed() {
        return passed;
    }
}
