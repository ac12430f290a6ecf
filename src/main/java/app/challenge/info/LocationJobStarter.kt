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
            // Blocks on the work query to see whether any work tagged for challenge location is
            // already running.
            fragment.context?.let { context ->
                WorkManager.getInstance(context)
                    .getWorkInfosByTag("challenge_location")
                    .get().let { workInfos ->
                        jobStarted = workInfos.any { it.state == WorkInfo.State.RUNNING }
                    }
            }
            // Enqueue the location job unless one is already running
            if (!jobStarted) WorkManager.getInstance(it)
                .enqueueUniqueWork(
                    "challenge_location",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(LocationForegroundJob::class.java)
                        .addTag("challenge_location")
                        .build()
                )
            // Runs whether or not a new job was enqueued.
            fragment.runStartAnimation()
        }
    }
}
