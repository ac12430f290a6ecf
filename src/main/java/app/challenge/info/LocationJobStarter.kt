package app.challenge.info

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ru.melrano.challenge.run.background.LocationForegroundJob

internal class LocationJobStarter(
    private val fragment: ChallengeRunFragment2
) : () -> Unit {
    /**
     * Does nothing while the fragment has no context, so the start animation only runs once one is
     * attached.
     */
    override fun invoke() {
        fragment.context?.let {
            var jobStarted = false
            // Blocks on the work query to see whether a run is already tracked: the challenge's
            // countdown and the free run start the same work under "location".
            fragment.context?.let { context ->
                WorkManager.getInstance(context)
                    .getWorkInfosByTag("location")
                    .get().let { workInfos ->
                        jobStarted = workInfos.any { it.state == WorkInfo.State.RUNNING }
                    }
            }
            // Enqueue the location job unless one is already running
            if (!jobStarted) WorkManager.getInstance(it)
                .enqueueUniqueWork(
                    "location",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(LocationForegroundJob::class.java)
                        .addTag("location")
                        .build()
                )
            // Runs whether or not a new job was enqueued.
            fragment.runStartAnimation()
        }
    }
}
