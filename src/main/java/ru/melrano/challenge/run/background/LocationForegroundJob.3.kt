/*
 * Runs a run-tracking session as a WorkManager coroutine worker, and doWork returns whatever
 * RunSession.run() yields for this worker and its scope. Its methods share mutable state: runId,
 * stageId and tickListener. runId starts null and is filled by the first saveRun response or used
 * to reload a stored run. Saves go through repository.saveRun, and a timer callback writes results
 * into the tracker state. Stopping detaches that callback, marks the run DONE, uploads it with its
 * photos and cancels the tagged location work.
 */
package ru.melrano.challenge.run.background

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import e.a.api.ResultCallback
import app.challenge.model.Resource
import app.challenge.model.RunModel
import app.challenge.usecase.RunRepositoryDelegate
import app.common.mapToRequestModel
import app.common.mapToRunModel
import app.common.updateWithDefaults
import app.di.RunBiometrics
import app.run.ui.filter.ForegroundJobState
import app.run.ui.filter.SensorEventsBlock
import app.ui.model.RunStatus
import app.ui.model.RunUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import ru.melrano.green_marathon.R
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers

class LocationForegroundJob(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Koin's inject is lazy, so the repository is resolved on first access rather than at
     * construction.
     */
    val repository: RunRepositoryDelegate by inject(RunRepositoryDelegate::class.java)
    /**
     * Only stopForeground reads this, to cancel notification 89. The two builders fetch their own
     * manager.
     */
    val notificationManager: NotificationManager by lazy {
        applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }
    /**
     * While this is null, scheduleWatchdog and launchCleanupJob return at once and createTracker
     * starts an empty run.
     */
    var runId: Int? = null
    var stageId: Int? = null

    var pendingTag: String? = null
    /**
     * Kept so that stopForeground can remove the same instance that startTimer registered.
     */
    var tickListener: ResultCallback? = null

    /**
     * coroutineScope waits for every child coroutine before returning. Work launched on
     * GlobalScope in scheduleWatchdog is not a child.
     */
    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        RunSession(this@LocationForegroundJob, this).run()
    }

    companion object {

        /**
         * Builds, but does not post, a notification on the default channel at minimum importance.
         * By default, tapping it sends ACTION_OPEN_RUN to this app. With openRunAction false it
         * has no tap action.
         */
        fun buildOpenRunNotification(
            worker: LocationForegroundJob,
            title: String,
            text: String,
            ongoing: Boolean = false,
            id: Int,
            flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            openRunAction: Boolean = true
        ): Notification {
            with(worker) {
                val intent = Intent().apply {
                    action = "ACTION_OPEN_RUN"
                    setPackage(applicationContext.packageName)
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
                // The notification id doubles as the request code, so notifications with different
                // ids get separate PendingIntents. FLAG_UPDATE_CURRENT refreshes an existing
                // intent with the same id instead of creating a new one; FLAG_IMMUTABLE and the
                // package keep other apps from changing or taking it.
                val pendingIntent = PendingIntent.getActivity(applicationContext, id, intent, flags)
                val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val manager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channelId =
                    applicationContext.resources.getString(R.string.app_default_notification_channel_id)
                val builder: NotificationCompat.Builder
                // From Android O every notification needs a channel, so the channel is created, or
                // reused if it already exists, before building.
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = NotificationCompat.Builder(applicationContext, channelId)
                    val channelName =
                        applicationContext.getString(R.string.app_default_notification_channel_id)
                    val importance = NotificationManager.IMPORTANCE_MIN
                    val notificationChannel =
                        NotificationChannel(channelId, channelName, importance)
                    manager.createNotificationChannel(notificationChannel)
                } else {
                    builder = NotificationCompat.Builder(applicationContext.applicationContext, channelId)
                }

                builder.setSmallIcon(R.drawable.ic_notification)
                builder.setContentTitle(title)
                builder.setContentText(text)
                builder.setColor(applicationContext.getColor(R.color.secondary))
                builder.setOngoing(ongoing)
                builder.setSound(sound)
                if (openRunAction) builder.setContentIntent(pendingIntent)
                return builder.build()
            }
        }

        /**
         * Run-channel variant at high importance, ongoing by default, with expandable text and no
         * tap action.
         */
        fun buildRunNotification(
            worker: LocationForegroundJob,
            title: String,
            text: String,
            ongoing: Boolean = true
        ): Notification {
            with(worker) {
                val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val manager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channelId =
                    applicationContext.resources.getString(R.string.app_run_notification_channel_id)
                val builder: NotificationCompat.Builder
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = NotificationCompat.Builder(applicationContext, channelId)
                    val channelName =
                        applicationContext.getString(R.string.app_run_notification_channel_id)
                    val importance = NotificationManager.IMPORTANCE_HIGH
                    val notificationChannel =
                        NotificationChannel(channelId, channelName, importance)
                    manager.createNotificationChannel(notificationChannel)
                } else {
                    builder = NotificationCompat.Builder(applicationContext.applicationContext, channelId)
                }

                builder.setSmallIcon(R.drawable.ic_notification)
                builder.setContentTitle(title)
                // BigTextStyle shows the full text when the notification is expanded, and
                // setContentText gives the collapsed line.
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
                builder.setContentText(text)
                builder.setColor(applicationContext.getColor(R.color.secondary))
                builder.setOngoing(ongoing)
                builder.setSound(sound)
                return builder.build()
            }
        }

    }


    /**
     * Saves only while the run is ACTIVE or PAUSED. The finished flag in the request is therefore
     * always false here.
     */
    suspend fun sendTrackPoint(watchDog: ForegroundJobState) {
        val isTracking = watchDog.status == RunStatus.ACTIVE || watchDog.status == RunStatus.PAUSED
        if (!isTracking) return
        val params = watchDog.run().mapToRequestModel(stageId, runId, !isTracking)
        val response = repository.saveRun(params)
        // The first successful save assigns the id of the run
        if (runId == null) runId = response
    }

    /**
     * Same save as sendTrackPoint, but gated by the caller's flag. When isActive is false nothing
     * is sent.
     */
    suspend fun sendRunStatus(run: RunUI, isActive: Boolean) {
        if (!isActive) return
        val params = run.mapToRequestModel(stageId, runId, !isActive)
        val response = repository.saveRun(params)
        if (runId == null) runId = response
    }

    /**
     * When runId is set, the stored run is reloaded, and !! throws if findItem finds none.
     * Otherwise an empty run starts at startTime for stageId.
     */
    suspend fun createTracker(scope: CoroutineScope, biometrics: RunBiometrics, startTime: Long): ForegroundJobState = ForegroundJobState(
        context = applicationContext,
        run = runId?.let { repository.findItem(it)!!.mapToRunModel() }
            ?: RunUI(
                id = null,
                challengeId = stageId,
                polyline = listOf(),
                distance = 0.0F,
                averageSpeed = 0.0F,
                time = 0,
                isRunning = true,
                startTime = startTime,
                calories = 0.0F,
                images = listOf(),
                isValid = true
            ),
        sensorManager = applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager,
        clock = SensorEventsBlock(applicationContext),
        cancelable = PermissionDeniedHandler(this, scope),
        biometrics = biometrics
    ).apply {
        val id = runId
        // A new run starts ACTIVE, and so does a stored run that isRunSaved confirms. Any other
        // stored run starts DONE. For example, runId 7 with isRunSaved(7) false gives DONE.
        val status =
            if (id == null || repository.isRunSaved(id)) RunStatus.ACTIVE else RunStatus.DONE
        setStatus(status)
    }

    suspend fun scheduleWatchdog(watchDog: ForegroundJobState) {
        // runId is read once here, so changing it later does not change which run stopForeground
        // shuts down.
        val id = runId ?: return
        repository.resumeRun()
        // GlobalScope with the IO dispatcher keeps the shutdown running even if doWork's scope is
        // cancelled.
        GlobalScope.launch(Dispatchers.IO) {
            stopForeground(id, watchDog)
        }
    }

    suspend fun startTimer(initialTime: Long, tracker: ForegroundJobState) {
        // Milliseconds are truncated to whole seconds, so 90500 becomes 90.
        repository.updateWithDefaults(TimeUnit.MILLISECONDS.toSeconds(initialTime).toInt())
        repository.finishRun()

        tickListener = TimerTickListener(tracker)
        // The listener is attached only after finishRun returns.
        tickListener?.let { repository.run.addResultCallback(it) }
    }

    // Uploads the run's photos and removes the local copies once the upload did not fail
    suspend fun uploadRunPoints(run: RunModel, netId: Int) {
        // Returns without uploading when the run has no local id, no image list, or an empty list.
        val id = run.id ?: return
        val images = run.images ?: return
        if (images.isEmpty()) return
        val response = repository.saveRunSplits(netId, images)
        // On an error nothing is marked or deleted, so the local photos are kept.
        if (response is Resource.Error) return
        images.forEach { image ->
            image.id?.let { repository.setRunSpeed(id, it) }
            applicationContext.contentResolver.delete(Uri.parse(image.url), null, null)
        }
    }

    // Removes the stored run together with its local files
    fun launchCleanupJob(scope: CoroutineScope): Job = scope.launch {
        val id = runId ?: return@launch

        repository.removeRun(id)

        // Each split is a URI string and is deleted through the content resolver. This happens
        // after removeRun and before deleteRun.
        val splits = repository.fetchRunSplits(id)
        splits.forEach {
            applicationContext.contentResolver.delete(Uri.parse(it), null, null)
        }
        repository.deleteRun(id)
    }


    /**
     * Registered on repository.run by startTimer. Results that arrive while the state is not
     * ACTIVE, for example PAUSED, are dropped.
     */
    class TimerTickListener(
        private val state: ForegroundJobState
    ) : ResultCallback {

        override fun onResult(result: Int) {
            if (state.status == RunStatus.ACTIVE) {
                state.result = result
                state.tracker.update()
            }
        }
    }

    /**
     * The shutdown runs in this order: detach the tick callback, cancel notification 89, delete
     * the run, mark the state DONE, upload, then cancel the tagged work.
     */
    private suspend fun stopForeground(runId: Int, state: ForegroundJobState) {
        val workManager = WorkManager.getInstance(applicationContext)
        tickListener?.let(repository.run::removeResultCallback)
        notificationManager.cancel(89)
        repository.deleteRun(runId)
        state.updateStatus(RunStatus.DONE)
        // The snapshot is taken after the status becomes DONE. isFinished is set to true only
        // inside the collector below.
        val run = state.snapshot().mapToRequestModel(stageId, runId, false)
        if (repository.run.hasRun(runId)) {
            // collect suspends until the upload flow completes and handles each result in turn.
            repository.uploadRun(run).collect { result ->
                val netId = result.getOrNull()
                // The run is re-read for each result. If it is missing, nothing is saved for that
                // result.
                val found = repository.findItem(runId)
                if (found != null){
                    // Photos are uploaded only when a network id came back, but the run is saved
                    // as finished either way, possibly with a null netId.
                    if (netId !=null){
                        uploadRunPoints(found, netId)
                    }
                    run.netId = netId
                    run.isFinished = true
                    repository.run.saveRun(run)
                }
            }
        }

        workManager.cancelAllWorkByTag("challenge_location")
        workManager.cancelAllWorkByTag("location")
        // pruneWork clears finished, failed and cancelled work records, including those cancelled
        // just above.
        workManager.pruneWork()
    }
}

/**
 * Takes no message or cause. As a CancellationException subtype, coroutines treat throwing it as
 * cancellation rather than failure.
 */
class StopCancellationException : CancellationException()
