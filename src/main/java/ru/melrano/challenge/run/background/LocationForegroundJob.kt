/*
 * Runs a run-tracking session as a WorkManager coroutine worker that stays in the foreground with
 * a run notification. doWork exits early when no session is active, goes foreground, reads the
 * challenge title and id from input data and registers a stop callback. It then resumes a stored
 * run's start time if one exists and starts a tracker, suspending in trackRun until the work is
 * cancelled, when finishTracker runs. trackerHandler builds a callback that prepares each tracker
 * and turns its events into notifications. Before posting, each notification id is looked up among
 * active notifications so the same alert is not shown twice.
 */
package ru.melrano.challenge.run.background

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import common.run.TrackingConfig
import common.run.model.RunEvent
import common.run.model.TrackerStatus
import common.run.tracking.service.impl.RunTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.melrano.green_marathon.R
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Воркер забега: держит трекер в foreground и показывает уведомления о ходе забега.
 */
class LocationForegroundJob(context: Context,
                            parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    /**
     * The body runs inside coroutineScope, so this worker's scope can be handed to stopRun and
     * startTracker, and doWork returns only after its child coroutines finish.
     */
    override suspend fun doWork(): Result = coroutineScope {
        // With no active session the work reports success without going foreground or tracking, so
        // WorkManager does not retry it.
        if (!repository.session.isActive()) {
            return@coroutineScope Result.success()
        }

        // Переводим воркер в foreground с уведомлением о забеге
        val foregroundInfo = if (Build.VERSION.SDK_INT >= 29) {
            val title = pendingTag ?: applicationContext.resources.getString(R.string.run_title)
            val description = applicationContext.getString(R.string.run_notification_description)
            val notification = buildRunNotification(title, description, notificationId = 8973)
            // From API 29 a foreground worker that uses location must declare the location service
            // type; the same id 8973 is passed both when building the notification and to
            // ForegroundInfo.
            ForegroundInfo(8973, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            val title = pendingTag ?: applicationContext.resources.getString(R.string.run_title)
            val description = applicationContext.getString(R.string.run_notification_description)
            val notification = buildRunNotification(title, description, notificationId = 8973)
            // Below API 29 the service type argument is omitted and the notification is otherwise
            // the same.
            ForegroundInfo(8973, notification)
        }
        setForeground(foregroundInfo)

        val workManager = WorkManager.getInstance(applicationContext)
        pendingTag = inputData.getString("CHALLENGE_TITLE")
        // getInt returns the default -1 when the key is absent, and the next check turns any
        // negative value into null: a missing id gives -1 and then null, while 0 or 42 is kept.
        challengeId = inputData.getInt("CHALLENGE_ID", -1)
        // -1 означает, что идентификатор челленджа не передан
        if (challengeId != null && challengeId!! < 0) {
            challengeId = null
        }

        val scope = this
        // The callback captures the doWork scope, so stopRun can be reached later from outside
        // this method.
        repository.onStop { stopRun(scope) }
        withContext(Dispatchers.Main) {
            // pruneWork removes finished work records from WorkManager's database; the call is
            // made on the main dispatcher.
            workManager.pruneWork()
        }

        // Defaults to the current time in milliseconds and is replaced only when a stored run is
        // resumed.
        var startTime = System.currentTimeMillis()
        val currentRunId = repository.runs.currentRunId()
        // A stored run is adopted only when runId is still null, so an existing runId is kept.
        if (runId == null && currentRunId != null) {
            runId = currentRunId
            // Время старта уже идущего забега хранится в секундах
            val startSeconds = repository.runs.startTimeSeconds(currentRunId)
            // A null or zero stored start leaves the current time in place; a stored 1700 seconds
            // becomes 1700000 ms.
            if (startSeconds != null && startSeconds != 0L) {
                startTime = TimeUnit.SECONDS.toMillis(startSeconds)
            }
        }

        // Without a stored interval setting the tracker uses 1.
        val interval = repository.settings.trackingInterval() ?: 1
        val tracker = startTracker(this, TrackingConfig(interval), startTime)
        try {
            coroutineScope {
                trackRun(tracker)
            }
        } catch (e: CancellationException) {
            // finishTracker runs only on cancellation. In every case Result.success is returned.
            finishTracker(tracker)
        }
        Result.success()
    }

    /**
     * Готовит трекер и подписывает уведомления на его события.
     */
    private fun trackerHandler(scope: CoroutineScope): suspend (Int, RunTracker) -> Unit = { id, tracker ->
        prepareTracker(id, tracker)
        val listener: (RunEvent) -> Unit = { event ->
            when (event) {
                // StillRunningCheck is delegated, and the else branch ignores every other event.
                RunEvent.StillRunningCheck -> notifyStillRunning(tracker)
                RunEvent.MaybeCheating -> {
                    // Id 111 serves as a guard, so repeated MaybeCheating events do not repost the
                    // warning while it is still shown.
                    if (notificationManager.activeNotifications.firstOrNull { it.id == 111 } == null) {
                        val title = pendingTag ?: applicationContext.resources.getString(R.string.run_title)
                        val text = applicationContext.getString(R.string.run_user_maybe_cheating)
                        notificationManager.notify(111, buildAlertNotification(title, text))
                    }
                }
                RunEvent.DefinitelyCheating -> {
                    if (notificationManager.activeNotifications.firstOrNull { it.id == 91 } == null) {
                        val title = pendingTag ?: applicationContext.resources.getString(R.string.run_title)
                        val text = applicationContext.getString(R.string.run_user_definitely_cheating)
                        notificationManager.notify(91, buildAlertNotification(title, text))
                    }
                    // stopRun is called on each DefinitelyCheating event, even when the alert is
                    // already visible.
                    stopRun(scope)
                }
                else -> Unit
            }
        }
        tracker.events.listener = listener
        tracker.eventListener = listener
    }

    /**
     * Спрашивает пользователя, продолжает ли он бежать, пока трекер активен.
     */
    private fun notifyStillRunning(tracker: RunTracker) {
        // The prompt is posted only while the tracker is ACTIVE; in any other status nothing
        // happens.
        if (tracker.status == TrackerStatus.ACTIVE) {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.activeNotifications.firstOrNull { it.id == 89 } == null) {
                val title = pendingTag ?: applicationContext.resources.getString(R.string.run_title)
                val text = applicationContext.getString(R.string.run_notification_are_you_still_running)
                val context: Context = applicationContext
                // The intent is implicit but limited to this app's package, and the flags clear
                // the existing task when it opens.
                val intent = Intent().apply {
                    action = "ACTION_OPEN_RUN"
                    setPackage(context.packageName)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // FLAG_IMMUTABLE is required from API 31; FLAG_UPDATE_CURRENT reuses a matching
                // PendingIntent with request code 89 and updates it.
                val pendingIntent = PendingIntent.getActivity(context, 89, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val runNotificationChannelId = context.resources.getString(R.string.app_run_notification_channel_id)
                val notificationBuilder: NotificationCompat.Builder
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationBuilder = NotificationCompat.Builder(context, runNotificationChannelId)
                    val channelName = context.getString(R.string.app_run_notification_channel_id)
                    // Channels exist only from API 26. Creating a channel that already exists does
                    // not change its importance, and the channel name is read from the same
                    // resource as its id.
                    manager.createNotificationChannel(
                            NotificationChannel(runNotificationChannelId, channelName, NotificationManager.IMPORTANCE_HIGH))
                } else {
                    notificationBuilder = NotificationCompat.Builder(context.applicationContext, runNotificationChannelId)
                }
                notificationBuilder.apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setContentTitle(title)
                    setContentText(text)
                    color = ContextCompat.getColor(context, R.color.secondary)
                    // Auto-cancel dismisses the prompt when it is tapped, which lets a later check
                    // post id 89 again.
                    setAutoCancel(true)
                    // On API 26+ the channel's settings decide the sound, so this call only has an
                    // effect on older versions.
                    setSound(soundUri)
                    setContentIntent(pendingIntent)
                }
                notificationManager.notify(89, notificationBuilder.build())
            }
        }
    }

}
