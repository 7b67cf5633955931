/*
 * Contract for deciding whether a job should run for a listener, running it, and resetting.
 */
package unnamed;

public interface JobHostHandler<JobHostParametersType> {
    boolean shouldRun(JobHostListener<JobHostParametersType> listener);

    void run(JobHostListener<JobHostParametersType> listener);

    void reset();
}
