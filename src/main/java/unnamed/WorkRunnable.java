/*
 * Runnable that, when run, asks the work manager's processor to start the work named by the
 * WorkSpec id, passing along the runtime extras. It does nothing beyond holding the three
 * constructor values for that call.
 */
package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

public class WorkRunnable implements Runnable {
    private WorkManagerImpl processor;
    private WorkSpec workSpec;
    private WorkerParameters.RuntimeExtras runtimeExtras;

    public WorkRunnable(WorkManagerImpl processor, WorkSpec workSpec, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.processor = processor;
        this.workSpec = workSpec;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        processor.getProcessor().startWork(workSpec.id, runtimeExtras);
    }
}
