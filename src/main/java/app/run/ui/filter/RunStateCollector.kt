/*
 * Follows the repository's run progress, skips nulls, and keeps the shared state holder's status
 * in step with it. Each value may set the job's run id and is mapped to a RunStatus. A status
 * change pauses or resumes the repository timer, a paused status sends a track point, and a done
 * status cancels the scope's job.
 */
package app.run.ui.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive

import app.challenge.model.RunProgressModel
import app.ui.model.RunStatus
import app.ui.model.UiState

import ru.melrano.challenge.run.background.LocationForegroundJob

/** Обновляет состояние пробежки по данным из репозитория */
internal class RunStateCollector(
    private val job: LocationForegroundJob,
    private val scope: CoroutineScope,
    private val stateHolder: ForegroundJobState
) {

    /** Собирает прогресс пробежки из репозитория */
    suspend fun collectRunStates() {
        val emitter = StateEmitter()
        job.repository.observeState().filterNotNull()
            .collect(emitter)
    }

    private inner class StateEmitter : FlowCollector<RunProgressModel> {

        override suspend fun emit(value: RunProgressModel) {
            if (!scope.isActive) return

            value.runId?.let {
                // Only the first non-null id is stored; later ids never replace it.
                if (job.runId == null) job.runId = it.toInt()
            }

            // Неизвестный код статуса считается подготовкой
            val newCurrentStatus = RunStatus.values().firstOrNull { it.code == value.runStatus }
                ?: RunStatus.PREPARING

            val oldCurrentStatus = stateHolder.state
            if (newCurrentStatus != oldCurrentStatus) {
                // Событие, соответствующее смене статуса
                val uiState = when {
                    // For example, PAUSED to ACTIVE gives Resume, ACTIVE to PAUSED gives Pause,
                    // and PREPARING to ACTIVE gives null, so the timer is not called.
                    oldCurrentStatus == RunStatus.PAUSED && newCurrentStatus == RunStatus.ACTIVE -> UiState.Resume
                    newCurrentStatus == RunStatus.PAUSED -> UiState.Pause
                    newCurrentStatus == RunStatus.DONE -> UiState.Stop
                    else -> null
                }
                // The run timer counts only while the run is active.
                when (uiState) {
                    UiState.Pause -> job.repository.pauseTimer()
                    UiState.Resume -> job.repository.resumeTimer()
                    else -> Unit
                }
            }
            // This runs for every value, not only on a change, so each PAUSED value sends another
            // track point.
            if (newCurrentStatus == RunStatus.PAUSED) {
                job.sendTrackPoint(stateHolder)
            } else if (newCurrentStatus == RunStatus.DONE) {
                val exception = ru.melrano.challenge.run.background.StopCancellationException()
                val jobParent = checkNotNull(scope.coroutineContext[Job]) {
                    "Scope cannot be cancelled because it does not have a job: $scope"
                }
                // Cancelling does not end this call, so the status below is still stored; later
                // values return early because the scope is no longer active.
                jobParent.cancel(exception)
            }
            // The status is stored last, so the comparison above was made against the previous
            // status.
            stateHolder.update(newCurrentStatus)
        }
    }
}
