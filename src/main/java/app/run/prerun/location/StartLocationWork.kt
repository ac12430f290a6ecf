/*
 * Starts the background location worker unless one is already running, then plays the fragment's
 * start animation. Nothing happens when the fragment has no context.
 */
package app.run.prerun.location

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ru.melrano.challenge.run.background.LocationForegroundJob
import ru.melrano.challenge.run.prerun.view.RunFragment

class StartLocationWork(
		private val fragment: RunFragment
) : () -> Unit {

	override fun invoke() {
		fragment.context?.also { context ->
			var isRunning = false
			fragment.context?.also {
				// get() blocks the calling thread until WorkManager returns the work infos tagged
				// location.
				val locationJob = WorkManager.getInstance(it)
						.getWorkInfosByTag("location")
						.get()
				// isRunning becomes true only if some tagged work is in RUNNING state; enqueued or
				// finished work does not count.
				locationJob.forEach { workInfo ->
					if (!isRunning && workInfo.state == WorkInfo.State.RUNNING)
						isRunning = true
				}
			}

			// Enqueue the location worker only when none with the tag is running
			if (!isRunning) {
				val request: OneTimeWorkRequest = OneTimeWorkRequest
						.Builder(LocationForegroundJob::class.java)
						.addTag("location")
						.build()

				// With REPLACE, unique work named location replaces any existing work of that
				// name, such as a job still waiting to run.
				WorkManager.getInstance(context).enqueueUniqueWork(
						"location",
						ExistingWorkPolicy.REPLACE,
						request
				)
			}
			// The animation plays whether or not new work was enqueued.
			fragment.playStartAnimation()
		}
	}
}
