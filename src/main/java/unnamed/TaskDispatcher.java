/*
 * Queues scheduled requests by SchedulingType, runs those that report ready, and posts plain
 * runnables to the main, I/O and disk executors, routing their errors to registered listeners.
 * Every enqueue or dequeue rescans all queues: ready requests are collected under the lock and
 * executed after it is released. A serial type only ever looks at the first request in its queue,
 * so the requests behind it wait until it is dequeued. submitRequest builds requests with this
 * dispatcher and the three executors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskDispatcher implements RequestExecutor, RequestScheduler {
	private final Object lock;
	/**
	 * Holds one list per SchedulingType, all created in the constructor, so a lookup for any enum
	 * value finds a list.
	 */
	private final Map queuesByType;//guarded by "lock"
	private final List requestListeners;// internally synchronised
	private final ExecutorProvider executors;

	public static RequestExecutor create() {

		TaskDispatcher scheduledExecutor = new TaskDispatcher();

		return scheduledExecutor;
	}

	private TaskDispatcher() {
		this.lock = new Object();

		this.queuesByType = new HashMap();
		synchronized (lock) {
			for (SchedulingType schedulingType : SchedulingType.values()) {
				this.queuesByType.put(schedulingType, new ArrayList());
			}
		}

		this.requestListeners = Collections.synchronizedList(new ArrayList());

		this.executors = new ExecutorProvider();
	}

	public Runnable guardRunnable(Runnable runnable) {
		return () -> {
			try {
				// Any Throwable, Errors included, goes to reportError along with the running
				// thread and is not rethrown.
				runnable.run();
			} catch (Throwable throwable) {
				// Catch Errors
				this.reportError(Thread.currentThread(), throwable);
			}
		};
	}

	public void enqueue(ScheduledRequest requestToSchedule) {
		synchronized (lock) {
			List requestsForType =
			(List) queuesByType.get(requestToSchedule.getType());
			if (requestsForType != null) {
				requestsForType.add(requestToSchedule);
			}
		}

		runReadyTasks();
	}

	private void runReadyTasks() {
		List readyRequests = new ArrayList();

		synchronized (lock) {
			for (Map.Entry entry : (Set<Map.Entry>) queuesByType.entrySet()) {
				SchedulingType type = (SchedulingType) entry.getKey();
				List<ScheduledRequest> scheduledTasks = (List<ScheduledRequest>) entry.getValue();

				// Example, a serial type holding [A not ready, B ready]: A is checked, the loop
				// breaks, and B does not run until A leaves the queue.
				for (ScheduledRequest scheduledTask : scheduledTasks) {
					if (scheduledTask.isReady()) {
						readyRequests.add(scheduledTask);
					}
					if (type.serial) {
						break;
					}
				}
			}
		}

		// Executed outside the lock, so other threads can enqueue and dequeue meanwhile; requests
		// stay in their queues, so one still queued and ready is collected again at the next scan.
		for (ScheduledRequest request : (List<ScheduledRequest>) readyRequests) {
			request.execute();
		}
	}

	@Override
	public ScheduledRequest submitRequest(SchedulingType requestType,
	RequestTask<?> requestData) {
		return ScheduledRequestImpl.create(
		executors.mainHandler(),
		executors.ioHandler(),
		executors.diskExecutor(),
		requestType,
		this,
		requestData);
	}

	@Override
	public ScheduledRequest submitRequestWithPolicy(
	SchedulingType requestType, RequestTask<?> requestData, RequestPolicy policy) {
		return ScheduledRequestImpl.createWithPolicy(
		executors.mainHandler(),
		executors.ioHandler(),
		executors.diskExecutor(),
		requestType,
		this,
		requestData,
		policy);
	}

	@Override
	public void runOnIoThread(Runnable runnable) {
		executors.ioHandler().post(this.guardRunnable(runnable));
	}

	@Override
	public void runOnDiskThread(Runnable action) {
		executors.diskExecutor().execute(this.guardRunnable(action));
	}

	@Override
	public void runOnMainThread(Runnable action) {
		executors.mainHandler().post(this.guardRunnable(action));
	}

	@Override
	public void reportError(Thread thread, Throwable throwable) {
		List requestListeners = CollectionUtils.snapshot(this.requestListeners);

		if (requestListeners.isEmpty()) {
			return;
		}
		// A listener that throws ends the loop, and the listeners after it are not called.
		try {
			for (ErrorListener requestListener : (List<ErrorListener>) requestListeners) {
				requestListener.onError(thread, throwable);
			}
		} catch (Throwable ignore) {
		}

	}

	@Override
	public void setRequestListener(ErrorListener requestListener) {
		// Removing before adding keeps each listener registered once and moves a re-registered one
		// to the end.
		requestListeners.remove(requestListener);
		requestListeners.add(requestListener);
	}

	public void dequeue(ScheduledRequest requestToCancel) {
		synchronized (lock) {
			List requestsForType =
			(List) queuesByType.get(requestToCancel.getType());
			if (requestsForType != null) {
				requestsForType.remove(requestToCancel);
			}
		}

		// Removing a request can let the next one in a serial queue run, so the queues are
		// rescanned.
		runReadyTasks();
	}
}
