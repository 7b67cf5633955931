/*
 * Coordinates jobs and finished-job callbacks that gate each other through tag ids. Before start,
 * listeners and callbacks are only stored. After start, every submission, cancel and the start
 * itself is posted through the environment's request executor to run on the main thread. Each
 * cycle first runs processJobs, which sets the enabled flag of queued and Persistent jobs from the
 * states of the ids their tags name. It then runs scheduleJobs, which starts at most one
 * non-running job per id and per non-empty group when that job's tags are satisfied. The shown
 * methods change the three lists while holding lock, which is reentrant, so nested calls that take
 * it again are allowed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultJobManager<JobHostParametersType extends TimestampedBase> implements JobRunner<JobHostParametersType>, JobListener<JobHostParametersType> {
    /**
     * Queued entries always join the pending set in processJobs, and their isRunning values form
     * one of the three maps checked by dependenciesSatisfied.
     */
    public final List<QueuedJob<JobHostParametersType>> queuedJobs = new ArrayList<>();
    /**
     * Persistent jobs are unique by id, because a new one replaces the old; OneShot jobs are
     * appended even when an id repeats.
     */
    public final List<JobHostListener<JobHostParametersType>> jobs = new ArrayList<>();
    /**
     * Kept unique by id, because both add paths remove any callback with the same id before
     * adding.
     */
    public final List<JobCallback<JobHostParametersType>> finishedJobs = new ArrayList<>();
    public final JobEnvironment<JobHostParametersType> environment;

    private final Object lock = new Object();

    /**
     * Written only by start, under lock; each entry point reads it under the same lock before
     * choosing to store directly or post to the main thread.
     */
    private volatile boolean started = false;

    private void processJobs() {
        synchronized (lock) {
            final Map<String, Boolean> finished = new HashMap<>();
            final Map<String, Boolean> busy = new HashMap<>();
            final List<JobDefinition> pending = new ArrayList<>();

            collectStates(finished, busy, pending);

            // safety cycle counter, limits the number of passes over the pending jobs
            int safetyCounter = 100;

            // The counter starts at 100 and is pre-decremented, so there are at most 100 passes;
            // jobs whose tags wait on each other then stay pending and keep their previous enabled
            // flag.
            do {
                final List<JobDefinition> realized = selectReadyJobs(finished, busy, pending);

                // Only jobs still waiting on an unresolved tag are carried into the next pass.
                pending.removeAll(realized);
            } while (!pending.isEmpty() && --safetyCounter > 0);
        }
    }

    /**
     * A tag counts only if its id is in finished, which holds every known id; tags naming unknown
     * ids are ignored. Busy gains each resolved job's state during the walk, so a job listed after
     * its dependency can resolve in the same pass. Example: pending [P1, P2], P2 tagged P1, P1 not
     * running: P1 resolves, busy gets P1 -> false, and P2 resolves in that pass with enabled
     * false.
     */
    private List<JobDefinition> selectReadyJobs(final Map<String, Boolean> finished, final Map<String, Boolean> busy, final List<JobDefinition> pending) {
        final List<JobDefinition> realized = new ArrayList<>();

        nextJob:
        for (final JobDefinition job : pending) {
            boolean enabled = true;

            for (final String tag : job.getTags()) {
                // a known tag without a resolved state yet postpones this job to a later pass
                if (finished.containsKey(tag) && !busy.containsKey(tag)) {
                    continue nextJob;
                }

                // A known dependency that is not running disables the job; a running one leaves it
                // enabled.
                if (finished.containsKey(tag) && Boolean.FALSE.equals(busy.get(tag))) {
                    enabled = false;
                }
            }

            job.setEnabled(enabled);
            // Records this job's running state so later jobs tagged with its id can resolve.
            busy.put(job.getId(), job.isRunning());
            realized.add(job);
        }

        return realized;
    }

    private Map<String, Boolean> finishedStates() {
        final Map<String, Boolean> finished = new HashMap<>();

        for (final JobDefinition job : finishedJobs) {
            finished.put(job.getId(), job.isRunning());
        }

        return finished;
    }

    private void addFinishedJob(JobCallback<JobHostParametersType> jobCallback) {
        synchronized (lock) {
            // Replaces any earlier callback with the same id, keeping finishedJobs unique by id.
            removeFinishedById(jobCallback.getId());
            finishedJobs.add(jobCallback);

            if (!started) {
                return;
            }

            jobCallback.setHostParameters(environment);
        }
        processJobs();
        scheduleJobs();
    }

    /**
     * Persistent replaces an earlier entry with the same id; OneShot is appended, so an id can
     * appear several times; any other type is not stored.
     */
    private void addJob(final JobHostListener<JobHostParametersType> job) {
        switch (job.getType()) {

            case Persistent:
                removeJobById(job.getId());
                jobs.add(job);
                break;

            case OneShot:
                jobs.add(job);
                break;
        }
    }

    /**
     * The three maps are built once before any start, so starting a job here does not change the
     * checks for later jobs in the same list. A done job is finished rather than started; a job
     * with unsatisfied tags, or one that refuses canStart, is left for a later cycle.
     */
    private void startJobs(final List<JobHostListener<JobHostParametersType>> ready) {
        final Map<String, Boolean> finished = finishedStates();
        final Map<String, Boolean> busyJobs = jobStates();
        final Map<String, Boolean> queues = queuedStates();

        for (final JobHostListener<JobHostParametersType> job : ready) {
            if (!dependenciesSatisfied(job.getTags(), finished, busyJobs, queues)) {
                continue;
            }

            if (job.isDone()) {
                job.finish();
                continue;
            }

            if (!job.canStart()) {
                continue;
            }

            job.start();
        }
    }

    /**
     * A tag blocks only when some map holds false for its id; a missing id or a true value passes.
     * Because jobStates maps OneShot ids to false, a tag naming a OneShot job in the list always
     * blocks. Example: finished {sync: true} and busyJobs {sync: false} return false at the second
     * check.
     */
    private boolean dependenciesSatisfied(final List<String> tags, final Map<String, Boolean> finished, final
    Map<String, Boolean> busyJobs, final Map<String, Boolean> queues) {
        for (final String tag : tags) {
            final Boolean hasFinished = finished.get(tag);

            if (hasFinished != null && !hasFinished) {
                return false;
            }

            final Boolean isBusy = busyJobs.get(tag);

            if (isBusy != null && !isBusy) {
                return false;
            }

            final Boolean isQueuing = queues.get(tag);

            if (isQueuing != null && !isQueuing) {
                return false;
            }
        }

        return true;
    }

    private Map<String, Boolean> queuedStates() {
        final Map<String, Boolean> queues = new HashMap<>();

        for (final JobDefinition job : queuedJobs) {
            queues.put(job.getId(), job.isRunning());
        }

        return queues;
    }

    /**
     * The job gets the environment under the lock, then the cycle reruns.
     */
    private void onJobSubmitted(final JobHostListener<JobHostParametersType> job) {
        synchronized (lock) {
            addJob(job);

            if (!started) {
                return;
            }

            job.setHostParameters(environment);
        }

        processJobs();
        scheduleJobs();
    }

    private void removeFinishedById(final String jobId) {
        // Iterates backwards so a removal does not shift entries not yet visited; every match is
        // removed, and a null id throws NullPointerException.
        for (int i = finishedJobs.size() - 1; i >= 0; i--) {
            if (jobId.equals(finishedJobs.get(i).getId())) {
                finishedJobs.remove(i);
            }
        }
    }

    /**
     * Finished receives every id from all three lists, each mapped to true, so it serves as the
     * set of known ids. Busy is filled up front for callbacks and OneShot jobs (always false);
     * queued and Persistent entries go to pending and get their busy entry only when
     * selectReadyJobs resolves them.
     */
    private void collectStates(final Map<String, Boolean> finished, final Map<String, Boolean> busy, final List<JobDefinition> pending) {
        for (final JobCallback<JobHostParametersType> job : finishedJobs) {
            job.setEnabled(true);
            finished.put(job.getId(), true);
            busy.put(job.getId(), job.isRunning());
        }

        for (final QueuedJob<JobHostParametersType> queued : queuedJobs) {
            finished.put(queued.getId(), true);
            pending.add(queued);
        }

        for (final JobHostListener<JobHostParametersType> job : jobs) {
            finished.put(job.getId(), true);

            if (job.getType() == JobType.OneShot) {
                busy.put(job.getId(), false);
                continue;
            }

            if (job.getType() == JobType.Persistent) {
                pending.add(job);
            }
        }
    }

    public static <JobHostParametersType extends TimestampedBase> JobRunner<JobHostParametersType> create(final RequestExecutor requestExecutor, final JobHostParametersType master) {
        return new DefaultJobManager<>(requestExecutor, master);
    }

    private Map<String, Boolean> jobStates() {
        final Map<String, Boolean> busy = new HashMap<>();

        for (final JobHostListener<JobHostParametersType> job : jobs) {
            if (job.getType() == JobType.Persistent) {
                busy.put(job.getId(), job.isRunning());
                continue;
            }

            if (job.getType() == JobType.OneShot) {
                busy.put(job.getId(), false);
            }
        }

        return busy;
    }

    private DefaultJobManager(final RequestExecutor executor, final TimestampedBase master) {
        // The environment receives this manager before construction finishes; its requestExecutor
        // posts all work to the main thread.
        environment = new JobEnvironment<>(executor, master, this);
    }

    /**
     * Gives every stored entry the shared environment, covering entries added before start.
     */
    private void attachAll() {
        synchronized (lock) {
            for (final JobCallback<JobHostParametersType> callback : finishedJobs) {
                callback.setHostParameters(environment);
            }

            for (final QueuedJob<JobHostParametersType> queued : queuedJobs) {
                queued.setHostParameters(environment);
            }

            for (final JobHostListener<JobHostParametersType> job : jobs) {
                job.setHostParameters(environment);
            }
        }
    }

    private void removeJobById(String jobId) {
        for (int i = jobs.size() - 1; i >= 0; i--) {
            if (jobId.equals(jobs.get(i).getId())) {
                jobs.remove(i);
            }
        }
    }

    /**
     * Posted by start; it attaches entries stored before start, then runs one cycle.
     */
    private void activate() {
        synchronized (lock) {
            if (!started) {
                return;
            }
        }

        attachAll();
        processJobs();
        scheduleJobs();
    }

    private void resumeJobs() {
        synchronized (lock) {
            if (!started) {
                return;
            }
        }

        processJobs();
        scheduleJobs();
    }

    /**
     * The maps hold only jobs picked in this call, so a job already running does not block its id
     * or group. Example: non-running A(group g), B(group g), then C(group "") listed twice: A and
     * the first C are picked, B and the second C are skipped; an empty group never blocks.
     */
    private void scheduleJobs() {
        synchronized (lock) {
            final Map<String, Boolean> runningIds = new HashMap<>();
            final Map<String, Boolean> runningGroups = new HashMap<>();
            final List<JobHostListener<JobHostParametersType>> ready = new ArrayList<>();

            for (final JobHostListener<JobHostParametersType> job : jobs) {
                if (job.isRunning()) {
                    continue;
                }

                final String jobId = job.getId();
                final String jobGroupId = job.getGroupId();

                if (runningIds.containsKey(jobId)) {
                    continue;
                }

                if (runningGroups.containsKey(jobGroupId)) {
                    continue;
                }

                ready.add(job);

                runningIds.put(jobId, true);

                if (!jobGroupId.isEmpty()) {
                    runningGroups.put(jobGroupId, true);
                }
            }

            startJobs(ready);
        }
    }

    @Override
    public void cancel() {
        // Only posts resumeJobs, which reruns the cycle if started.
        environment.requestExecutor.runOnMainThread(this::resumeJobs);
    }

    @Override
    public boolean canRun(JobHostListener<JobHostParametersType> job) {
        // Applies the same tag rules as startJobs to freshly built maps, on the caller's thread.
        synchronized (lock) {
            return dependenciesSatisfied(job.getTags(), finishedStates(), jobStates(), queuedStates());
        }
    }

    @Override
    public void setListener(JobHostListener<JobHostParametersType> jobHostListener) {
        synchronized (lock) {
            if (!started) {
                addJob(jobHostListener);
                return;
            }
        }

        environment.requestExecutor.runOnMainThread(() -> onJobSubmitted(jobHostListener));
    }

    @Override
    public void remove(JobHostListener<JobHostParametersType> job) {
        synchronized (lock) {
            if (!started) {
                return;
            }

            // Only OneShot jobs leave the list, and List.remove drops just the first equal entry;
            // a Persistent job stays for later cycles.
            if (job.getType() == JobType.OneShot) {
                jobs.remove(job);
            }

            // Unlike the other entry points, this reruns the cycle on the calling thread while
            // holding the lock.
            processJobs();
            scheduleJobs();
        }
    }

    @Override
    public void setCallback(JobCallback<JobHostParametersType> jobCallback) {
        synchronized (lock) {
            if (!started) {
                removeFinishedById(jobCallback.getId());
                finishedJobs.add(jobCallback);
                return;
            }
        }

        environment.requestExecutor.runOnMainThread(() -> addFinishedJob(jobCallback));
    }

    @Override
    public void start() {
        synchronized (lock) {
            if (started) {
                return;
            }

            // Set under the lock, so a second start returns early and activate is posted only
            // once.
            started = true;
        }

        environment.requestExecutor.runOnMainThread(this::activate);
    }
}
