/*
 * Runs the body of a location-tracking worker as one foreground session. run reads the challenge
 * input into the job, promotes the worker with the run notification, and picks up a stored run
 * that is still active or paused. It then builds a tracker from the profile weight and the start
 * time. The stillness reminder and JobRunCoroutine run side by side until both end or are
 * cancelled, and success is reported either way.
 */
package ru.melrano.challenge.run.background

import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.di.RunBiometrics
import app.run.ui.filter.ForegroundJobState
import app.ui.model.RunStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melrano.green_marathon.R
import java.util.concurrent.CancellationException

/**
 * The work of [LocationForegroundJob.doWork]: the worker goes to the foreground with the run
 * notification, joins the run already in progress or starts a new one, and tracks it until the
 * run is stopped; then the run is finished and uploaded.
 */
internal class RunSession(
    private val job: LocationForegroundJob,
    private val scope: CoroutineScope
) {

    suspend fun run(): ListenableWorker.Result = with(job) {
        // A challenge run gets its title and id from the work's input; a free run has neither.
        pendingTag = inputData.getString("CHALLENGE_TITLE")
        // getInt gives -1 when the key is absent, and takeIf turns that and any other negative id
        // into null, while 12 stays 12.
        stageId = inputData.getInt("CHALLENGE_ID", -1).takeIf { it >= 0 }

        // Must follow the input reading, because the notification title is pendingTag whenever a
        // challenge title was given.
        setForeground(foregroundInfo())
        withContext(Dispatchers.Main) {
            val workManager = WorkManager.getInstance(applicationContext)
            // pruneWork removes the records of finished work from WorkManager's database before
            // the observer starts.
            workManager.pruneWork()
            // Once this work ends, whatever the way, no tracking work is left behind.
            TagObserverCoroutine(workManager).run()
        }

        // A run that is still ACTIVE or PAUSED in storage is the one this worker carries on.
        var startTime = System.currentTimeMillis()
        val progress = repository.observeState().firstOrNull()
        val current = progress?.runId
        // Only a job without its own runId adopts the stored run, and only when that run's status
        // code is ACTIVE or PAUSED.
        if (runId == null && current != null &&
            (progress.runStatus == RunStatus.ACTIVE.code || progress.runStatus == RunStatus.PAUSED.code)
        ) {
            runId = current
            // A run carried on without the work's challenge input stays the challenge's it was started for.
            stageId = stageId ?: repository.findItem(current)?.challengeId
            // A start time of 0 counts as unknown and leaves startTime at the current time.
            repository.findItem(current)?.startTime?.takeIf { it != 0L }?.let { startTime = it }
        }

        val weight = repository.profile.getAccountStatus().getData()?.weight ?: DEFAULT_WEIGHT_KG
        val state = createTracker(scope, RunBiometrics(weight), startTime)
        startTimer(state.result * 1000L, state)
        try {
            // coroutineScope returns only when both children end; an exception in either cancels
            // the other.
            coroutineScope {
                launch { askWhetherStillRunning(state) }
                with(JobRunCoroutine(job, state)) { invokeSuspend() }
            }
        } catch (e: CancellationException) {
            // Stopping the run (StopCancellationException) or stopping the work both end the run.
            scheduleWatchdog(state)
        }
        // Success is returned both after a normal end and after a cancellation caught above.
        ListenableWorker.Result.success()
    }

    private fun LocationForegroundJob.foregroundInfo(): ForegroundInfo {
        val title = pendingTag ?: applicationContext.resources.getString(R.string.run_title)
        val description = applicationContext.getString(R.string.run_notification_description)
        val notification = LocationForegroundJob.buildRunNotification(job, title, description)
        // From Android Q the foreground info must name the location service type for location
        // access while in the foreground.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(RUN_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            ForegroundInfo(RUN_NOTIFICATION_ID, notification)
        }
    }

    /**
     * "Are you still running?" (notification 89, opens the run) whenever the tracker finds the
     * runner standing still; it goes away once the runner moves again.
     */
    private suspend fun askWhetherStillRunning(state: ForegroundJobState): Unit = with(job) {
        state.tracker.checks.collect {
            // Checks arriving while the reminder is still shown post nothing new.
            if (notificationManager.activeNotifications.none { it.id == STILL_RUNNING_NOTIFICATION_ID }) {
                val title = pendingTag ?: applicationContext.resources.getString(R.string.run_title)
                val text = applicationContext.getString(R.string.run_notification_are_you_still_running)
                notificationManager.notify(
                    STILL_RUNNING_NOTIFICATION_ID,
                    LocationForegroundJob.buildOpenRunNotification(job, title, text, id = STILL_RUNNING_NOTIFICATION_ID)
                )
            }
        }
    }

    companion object {
        /**
         * The ids differ, so the reminder never replaces the run notification.
         */
        const val RUN_NOTIFICATION_ID = 8973
        const val STILL_RUNNING_NOTIFICATION_ID = 89
        /** Used for calories when the profile has no weight. */
        const val DEFAULT_WEIGHT_KG = 70
    }
}
