/*
 * Persistent IO-executor job that passes the request's tracker store and a counter to
 * TrackerSender.send. It registers itself as a listener on that store and schedules itself
 * whenever the store reports an Add. It treats the store as empty at length zero. The counter
 * grows after each send whose first flag is true and returns to 1 on resetCounter.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;

public final class TrackerSyncTask extends BaseTrackerTask<Void> implements TrackerListener {

   public int counter = 1;

   public static Job create() {
      return new TrackerSyncTask();
   }

   public static final String tableName = JobIds.TRACKER;
   private static final TaskLogger logger = LogProvider.getInstance().createLogger("Tracker", tableName);

   private TrackerSyncTask() {
      super(tableName, Arrays.asList(JobIds.TRACKER_DEPENDENCY)
              , JobType.Persistent
              , ExecutorType.IO
              , logger);
   }


   @Override protected JobResult<Void> executeRequest(JobRequest request, TaskStage taskStage) {
      Pair<Boolean, JobResult<Void>> pair = TrackerSender.send(logger, counter, request, request.context.getTrackerStore());
      // For example, two sends that report true move the counter from 1 to 3, and the next send
      // receives 3.
      if (pair.first) counter += 1;
      return pair.second;
   }

   @Override protected void resetCounter(JobRequest request) {
      counter = 1;
   }

   @Override protected IdSource registerListener(JobRequest request) {
      request.context.getTrackerStore().addListener(this);
      return IdSources.create();
   }

   @Override protected boolean isEmpty(JobRequest request) {
      return request.context.getTrackerStore().length() == 0;
   }

   @Override protected void onResult(JobRequest request, Void result, boolean isPending, boolean isSchedule) {

   }

   @Override public void onEvent(TrackerConnection connection, ListChangeType event) {
      if (event == ListChangeType.Add) schedule();
   }
}
