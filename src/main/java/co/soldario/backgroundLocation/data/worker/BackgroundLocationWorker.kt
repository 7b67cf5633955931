/*
 * Runs one cycle of background location reporting and arms the next cycle. doWork records its id;
 * when reporting is enabled it reads the last known network location, posts it with the current
 * user id through RequestManager, and cancels the recorded work ids. It then resets an alarm that
 * fires at once and broadcasts to BackgroundLocationServiceRestarter, which enqueues the next
 * delayed worker. When reporting is disabled, doWork only cancels the recorded work.
 */
package co.soldario.backgroundLocation.data.worker

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.soldario.backgroundLocation.data.baroadcast.BackgroundLocationServiceRestarter
import java.util.UUID
import unnamed.ApiRequest
import unnamed.BackgroundLocationSettings
import androidx.core.content.ContextCompat
import unnamed.Logger
import unnamed.RequestManager
import unnamed.SessionManager

class BackgroundLocationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
    private fun cancelAlarm(context: Context) {
        val intent = Intent(context, BackgroundLocationServiceRestarter::class.java)
        // Uses the same target intent and request code 0 as scheduleAlarm, so this PendingIntent
        // matches and cancels the alarm set there.
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val alarmManager: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    private fun fetchLocation(context: Context) {
        // Either fine or coarse permission is enough; with neither, nothing is read and the
        // recorded work ids are not cancelled.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            locationManager?.let {
                // Uses the network provider's cached fix rather than requesting a new one, and a
                // null result skips sending.
                val location: Location? =
                    it.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                location?.let {
                    val latitude = "${it.latitude}"
                    val longitude = "${it.longitude}"
                    Logger.log(
                        "BackgroundLocation",
                        "getCurrentLocation:  1:  latitude: $latitude   longitude: $longitude"
                    )
                    sendLocation(latitude, longitude)
                }
            }
            // Reached whether or not a location was found, as long as a permission was granted.
            cancelPendingWork()
        }
    }

    private fun scheduleAlarm(context: Context) {
        val intent = Intent(context, BackgroundLocationServiceRestarter::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val alarmManager: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP with the current time makes the alarm due at once, waking the device if
        // needed.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent)
    }

    private fun sendLocation(latitude: String, longitude: String) {
        Logger.log("BackgroundLocation", "Location:   lat: $latitude   long: $longitude")
        val params = HashMap<String, String>()
        params["userId"] = SessionManager.getInstance().currentUserId
        params["latitude"] = latitude
        params["longitude"] = longitude

        // Nothing is sent when create returns null.
        val request = ApiRequest.create(params, null)
        request?.let {
            RequestManager.execute(it)
        }
    }

    companion object {
        /**
         * Shared by every worker instance in the process and held only in memory, so ids recorded
         * before a process restart are gone.
         */
        private val pendingWorkIds = ArrayList<UUID>()
    }

    private fun cancelPendingWork() {
        try {
            for (id in pendingWorkIds) {
                val workManager = WorkManager.getInstance(appContext)
                workManager.cancelWorkById(id)
            }
            // The list is cleared only if every cancel call returns without throwing.
            pendingWorkIds.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun doWork(): Result {
        Logger.log("BackgroundLocation", "doWork called for: ${id}")
        pendingWorkIds.add(id)
        if (BackgroundLocationSettings.isEnabled()) {
            fetchLocation(appContext)
            cancelAlarm(appContext)
            scheduleAlarm(appContext)
        } else {
            cancelPendingWork()
        }
        // Success is reported in every branch, including when no location was sent.
        return Result.success()
    }

    override fun onStopped() {
        Logger.log("BackgroundLocation", "onStopped called for: ${id}")
        super.onStopped()
    }
}
