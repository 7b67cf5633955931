/*
 * Cancels background work recorded in a WorkManager database, by one id, by every id carrying a
 * tag, or by every id under a unique name. Each factory returns a Runnable whose doWork cancels
 * inside one database transaction and then reschedules pending work, except for a tag cancel
 * created with reschedule false. run wraps doWork and posts SUCCESS, or a Failure holding the
 * thrown error, to the holder returned by getFuture. Cancelling one id updates the database
 * states, stops the work in the processor and removes it from each scheduler.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public abstract class CancelWorkRunnable implements Runnable {
    private final EventLiveDataHolder future = new EventLiveDataHolder();

    public static CancelWorkRunnable forUuid(final UUID id, final WorkManagerImpl workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            void doWork() {
                DatabaseTransaction transaction = workManagerImpl.getWorkDatabase();
                transaction.beginTransaction();
                try {
                    cancelWorkById(workManagerImpl, id.toString());
                    // Marking the transaction successful before endTransaction commits it; if
                    // cancelWorkById throws, endTransaction rolls back every state change made so
                    // far.
                    transaction.setTransactionSuccessful();
                } finally {
                    transaction.endTransaction();
                }
                // Reached only when the transaction block did not throw, and after endTransaction,
                // so scheduling reads the committed cancelled states.
                reschedulePendingWork(workManagerImpl);
            }
        };
    }

    public static CancelWorkRunnable forTag(
            final String tag,
            final WorkManagerImpl workManagerImpl,
            final boolean reschedule
    ) {
        return new CancelWorkRunnable() {
            @Override
            void doWork() {
                WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    WorkSpecDao dao = workDatabase.workSpecDao();
                    List<String> ids = dao.e(tag);
                    // Every matching id goes through the full cancel path inside the same
                    // transaction.
                    for (String id : ids) {
                        cancelWorkById(workManagerImpl, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Only the tag factory lets the caller skip this rescheduling step.
                if (reschedule) {
                    reschedulePendingWork(workManagerImpl);
                }
            }
        };
    }

    public static CancelWorkRunnable forName(final String name, final WorkManagerImpl workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            void doWork() {
                WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    WorkSpecDao dao = workDatabase.workSpecDao();
                    List<String> ids = dao.j(name);
                    for (String id : ids) {
                        cancelWorkById(workManagerImpl, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                reschedulePendingWork(workManagerImpl);
            }
        };
    }

    abstract void doWork();

    @Override
    public void run() {
        try {
            doWork();
            // SUCCESS is posted only when doWork returns normally; any Throwable, Errors included,
            // becomes a Failure instead of leaving run.
            future.postEvent(TaskStates.SUCCESS);
        } catch (Throwable t) {
            future.postEvent(new TaskStates.State.Failure(t));
        }
    }

    public TaskStates getFuture() {
        return future;
    }

    void reschedulePendingWork(WorkManagerImpl workManagerImpl) {
        SchedulerUtils.schedule(
                workManagerImpl.getConfiguration(),
                workManagerImpl.getWorkDatabase(),
                workManagerImpl.getSchedulers());
    }

    void cancelWorkById(WorkManagerImpl workManagerImpl, String id) {
        WorkDatabase db = workManagerImpl.getWorkDatabase();
        cancelWorkChain(db, id);
        // After the database states change, the processor stops the running work and each
        // scheduler drops its job for the same id.
        workManagerImpl.getProcessor().stopAndCancelWork(id);
        for (Scheduler2 scheduler : workManagerImpl.getSchedulers()) {
            scheduler.cancel(id);
        }
    }

    // Marks the work and everything depending on it as cancelled, unless already finished.
    private void cancelWorkChain(WorkDatabase db, String id) {
        WorkSpecDao dao = db.workSpecDao();
        DependencyDao dependencyDao = db.dependencyDao();
        // Breadth-first walk over dependents: with A having dependents B and C, and C having D,
        // ids are handled A, B, C, D.
        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(id);
        while (!idsToProcess.isEmpty()) {
            String currentId = idsToProcess.remove();
            WorkInfo.State state = dao.getState(currentId);
            // SUCCEEDED and FAILED are left as they are; any other state, already CANCELLED
            // included, is written as CANCELLED.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                dao.setState(WorkInfo.State.CANCELLED, currentId);
            }
            // Dependents are queued without checking earlier visits, so an id reached through two
            // parents is handled once per parent.
            idsToProcess.addAll(dependencyDao.getDependentWorkIds(currentId));
        }
    }
}
