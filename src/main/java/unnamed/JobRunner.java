/*
 * Job contract typed by host parameters: listener and callback setters, plus start and cancel.
 */
package unnamed;

public interface JobRunner<JobHostParametersType> {
    void setListener(JobHostListener<JobHostParametersType> listener);

    void setCallback(JobCallback<JobHostParametersType> callback);

    void start();

    void cancel();
}
