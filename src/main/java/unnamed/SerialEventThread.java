/*
 * Runs tasks one at a time on a single, lazily started thread named EventThread. The executor is
 * created on the first submission and shut down when the count of pending tasks returns to zero.
 * The thread factory records the thread it creates so that isEventThread can compare identity.
 * runOnEventThread runs a task inline when already on that thread, so it never queues behind
 * itself.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SerialEventThread extends Thread {
  private static SerialEventThread eventThread;

  private static ExecutorService executor;

  private static final Logger logger = Logger.getLogger(SerialEventThread.class.getName());

  private SerialEventThread(Runnable runnable) {
    super(runnable);
  }

  private static final ThreadFactory threadFactory = new ThreadFactory() {
    @Override
    public Thread newThread(Runnable runnable) {
      eventThread = new SerialEventThread(runnable);
      eventThread.setName("EventThread");
      // The new thread takes the daemon status of whichever thread submitted when the executor was
      // created.
      eventThread.setDaemon(Thread.currentThread().isDaemon());
      return eventThread;
    }
  };

  public static void runOnEventThread(Runnable runnable) {
    if (SerialEventThread.isEventThread()) {
      runnable.run();
    } else {
      SerialEventThread.executeSerially(runnable);
    }
  }

  public static boolean isEventThread() {
    return Thread.currentThread() == eventThread;
  }

  private static int taskCount = 0;

  /**
   * taskCount counts tasks that are submitted but unfinished, guarded by the class lock. With two
   * submissions it reaches 2, and only the second completion brings it to 0 and tears everything
   * down. A later submission then builds a fresh executor and thread.
   */
  public static void executeSerially(final Runnable task) {
    Executor exe;

    synchronized (SerialEventThread.class) {
      taskCount++;
      if (executor == null) {
        executor = Executors.newSingleThreadExecutor(SerialEventThread.threadFactory);
      }
      exe = executor;
    }

    exe.execute(new Runnable() {
      @Override
      public void run() {
        try {
          task.run();
        } catch (Throwable err) {
          logger.log(Level.SEVERE, "Task threw exception", err);
          // The error is logged and rethrown, and the finally block still decrements the count.
          throw err;
        } finally {
          // Shut the executor down once the last pending task is done
          synchronized (SerialEventThread.class) {
            taskCount--;
            if (taskCount == 0) {
              executor.shutdown();
              executor = null;
              eventThread = null;
            }
          }
        }
      }
    });
  }
}
