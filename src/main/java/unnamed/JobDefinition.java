/*
 * Contract for a job with an id, tags, a running state, an enable switch and host parameters.
 */
package unnamed;

import java.util.List;

public interface JobDefinition<JobHostParametersType> {
    String getId();

    List<String> getTags();

    boolean isRunning();

    void setEnabled(boolean enabled);

    void setHostParameters(JobEnvironment<JobHostParametersType> environment);
}
