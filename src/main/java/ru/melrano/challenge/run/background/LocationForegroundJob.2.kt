package ru.melrano.challenge.run.background

import androidx.work.WorkManager
import e.a.api.ResultCallback
import app.common.mapToRequestModel
import app.run.ui.filter.ForegroundJobState
import app.ui.model.RunStatus
import kotlinx.coroutines.flow.collect

class LocationForegroundJob {

    class TimerTickListener(
        private val state: ForegroundJobState
    ) : ResultCallback {

        /**
         * Ticks are applied only while the run is ACTIVE, so late ticks cannot change a finished
         * run.
         */
        override fun onResult(result: Int) {
            if (state.status == RunStatus.ACTIVE) {
                state.result = result
                state.tracker.update()
            }
        }
    }

    private suspend fun stopForeground(runId: Int, state: ForegroundJobState) {
        val workManager = WorkManager.getInstance(applicationContext)
        timerListener?.let(repository.api::addTimerListener)
        notificationManager.cancel(89)
        repository.deleteRun(runId)
        state.updateStatus(RunStatus.DONE)
        val run = state.snapshot().mapToRequestModel(stageId, runId, false)
        // The finished run is uploaded only when the API still holds it; otherwise it is neither
        // uploaded nor saved.
        if (repository.api.hasRun(runId)) {
            repository.uploadRun(run).collect { result ->
                val netId = result.getOrNull()
                val found = repository.findItem(runId)
                // Points are sent only when the upload returned a net id, but the run is marked
                // finished and saved whenever the local item exists, even with a null id.
                if (found != null){
                    if (netId !=null){
                        uploadRunPoints(found, netId)
                    }
                    run.netId = netId
                    run.isFinished = true
                    repository.api.saveRun(run)
                }
            }
        }

        workManager.cancelAllWorkByTag("challenge_location")
        workManager.cancelAllWorkByTag("location")
        workManager.pruneWork()
    }
}
