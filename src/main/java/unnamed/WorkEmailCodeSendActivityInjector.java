package unnamed;

import co.soldario.workemail.WorkEmailCodeSendActivity;

/**
 * Member-injection entry point of the graph for WorkEmailCodeSendActivity; its Hilt base calls it once the
 * context is available.
 */
public interface WorkEmailCodeSendActivityInjector {
    void injectWorkEmailCodeSendActivity(WorkEmailCodeSendActivity workEmailCodeSendActivity);
}
