/*
 * Reacts to a broadcast by scheduling or cancelling the background location work. When
 * BackgroundLocationSettings reports it enabled, onReceive enqueues one delayed
 * BackgroundLocationWorker as unique work named LocationServiceTag; otherwise it cancels that
 * unique work. isWorkScheduled queries WorkManager by the same tag, blocks until it answers, and
 * is called before and after only for logging.
 */
package co.soldario.backgroundLocation.data.baroadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import co.soldario.backgroundLocation.data.worker.BackgroundLocationWorker
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import unnamed.BackgroundLocationSettings
import unnamed.Logger

class BackgroundLocationServiceRestarter : BroadcastReceiver() {

    private fun isWorkScheduled(context: Context): Boolean {
        val instance: WorkManager = WorkManager.getInstance(context)
        val statuses: Future<List<WorkInfo>> = instance.getWorkInfosByTag("LocationServiceTag")
        var running = false
        try {
            var statusList: List<WorkInfo> = statuses.get()
            // running is reassigned on every entry, so the result is the state of the last
            // WorkInfo in the list; an empty list, or a failed or interrupted query, gives false.
            for (workStatus in statusList) {
                running =
                    (workStatus.state == WorkInfo.State.RUNNING || workStatus.state == WorkInfo.State.ENQUEUED)
            }
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return running
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.log("BackgroundLocation", "isWorkScheduled: ${isWorkScheduled(context)}")
        try {
            val workManager: WorkManager = WorkManager.getInstance(context)
            if (BackgroundLocationSettings.isEnabled()) {
                // The delay is the configured interval, so with 15 minutes the worker runs no
                // sooner than 15 minutes after this broadcast.
                val requestBuilder =
                    OneTimeWorkRequest.Builder(BackgroundLocationWorker::class.java)
                        .addTag("LocationServiceTag")
                        .setInitialDelay(BackgroundLocationSettings.getIntervalMinutes(), TimeUnit.MINUTES)
                // KEEP leaves existing pending or running unique work untouched and drops this new
                // request, so repeated broadcasts do not stack workers.
                workManager.enqueueUniqueWork(
                    "LocationServiceTag",
                    ExistingWorkPolicy.KEEP,
                    requestBuilder.build()
                )
            } else {
                workManager.cancelUniqueWork("LocationServiceTag")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.log("BackgroundLocation", "isWorkScheduled: 11${isWorkScheduled(context)}")
    }

    companion object {

    }
}
