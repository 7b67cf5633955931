/*
 * A ThreadPoolExecutor whose workers block in beforeExecute while the paused flag is set, waiting
 * on a condition of pauseLock. Pools come from newFixedPool, sized once per class load from the
 * CPU count, or from newSinglePool with one thread. Both kinds use equal core and maximum sizes
 * and a queue bounded at 100 tasks.
 */
package unnamed;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class PausableThreadPool extends ThreadPoolExecutor {
    /**
     * Read only while pauseLock is held.
     */
    private boolean paused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition resumeCondition = pauseLock.newCondition();
    /**
     * Computed once at class initialization and shared by every fixed pool.
     */
    private static final int defaultPoolSize = computePoolSize();

    private PausableThreadPool(int coreThreads, int maxThreads) {
        // Core equals max, so once all threads are busy and 100 tasks are queued, the default
        // AbortPolicy rejects new tasks with RejectedExecutionException.
        super(coreThreads, maxThreads, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(100));
    }

    /*
     * 统计 /sys/devices/system/cpu/ 下的 cpuN 目录作为核心数，取不到时用 availableProcessors()
     */
    @SuppressFBWarnings("DMI_HARDCODED_ABSOLUTE_FILENAME")
    private static int computePoolSize() {
        // The regex must match the whole name, so cpu0 and cpu12 count while cpufreq and cpuidle
        // do not.
        int coreCount = countMatchingFiles("/sys/devices/system/cpu/", "cpu[0-9]+");
        if (coreCount <= 0) {
            coreCount = Runtime.getRuntime().availableProcessors();
        }
        if (coreCount > 0) {
            // For example, four cpuN entries give a pool of 9 threads.
            return coreCount * 2 + 1;
        } else {
            return 1;
        }
    }

    /**
     * Returns 0 when the path is not a listable directory (listFiles gives null) or access is
     * denied, which triggers the caller's fallback.
     */
    private static int countMatchingFiles(final String path, final String regex) {
        final Pattern cpuNamePattern = Pattern.compile(regex);

        File file = new File(path);
        File[] cpuInfo = null;
        try {
            cpuInfo = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return cpuNamePattern.matcher(pathname.getName()).matches();
                }
            });
        } catch (SecurityException e) {
            return 0;
        }

        return cpuInfo == null ? 0 : cpuInfo.length;
    }

    /**
     * 可以暂停的线程池，根据CPU核心数来计算大小
     *
     * @return 线程池
     */
    public static PausableThreadPool newFixedPool() {
        return new PausableThreadPool(defaultPoolSize, defaultPoolSize);
    }

    /**
     * @return a single thread PausableThreadPool，单线程池
     */
    public static PausableThreadPool newSinglePool() {
        return new PausableThreadPool(1, 1);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // The loop re-checks paused after each wakeup, which covers spurious wakeups.
        pauseLock.lock();
        try {
            while (paused) resumeCondition.await();
        } catch (InterruptedException ie) {
            // On interrupt the wait ends and the worker's interrupt flag is restored, and the task
            // then runs even if the pool is still paused.
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }

    }
}
