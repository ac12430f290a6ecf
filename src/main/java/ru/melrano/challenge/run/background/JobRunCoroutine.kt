/*
 * Sends a track point and saves run progress for the shared state, then runs three collectors
 * concurrently and suspends until all finish; the location collector starts sensors on first
 * collection and passes values through two wrapping flows.
 */
package ru.melrano.challenge.run.background

import app.challenge.model.RunProgressModel
import app.run.ui.filter.CheckoutReceiverCollector
import app.run.ui.filter.FilteredLocationFlow
import app.run.ui.filter.ForegroundJobState
import app.run.ui.filter.ForegroundLocationFlow
import app.run.ui.filter.ForegroundNotificationCanceller
import app.run.ui.filter.RunStateCollector
import app.run.ui.filter.SensorStarter
import app.ui.model.RunStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

internal class JobRunCoroutine(
    private val job: LocationForegroundJob,
    private val state: ForegroundJobState
) {
    /**
     * The job is the receiver, so runId, repository, applicationContext and sendTrackPoint come
     * from it, and this@with hands the job to each collector.
     */
    suspend fun CoroutineScope.invokeSuspend() = with(job) {
        val scope = this@invokeSuspend
        sendTrackPoint(state)
        // Progress is stored before any collector starts, so it carries the status at launch.
        repository.run.setRunProgress(RunProgressModel(runId, state.status.code))
        // the three parts run in parallel in the caller's scope
        awaitAll(
            scope.async {
                // Computed once at launch, with PAUSED counted as active too; later status changes
                // do not update this flag.
                val active = state.status == RunStatus.ACTIVE || state.status == RunStatus.PAUSED
                    FilteredLocationFlow(
                        ForegroundLocationFlow(
                            state.locationFlow.onStart { SensorStarter(state).start() },
                            state
                        ),
                        state
                    ).filterNotNull().collect(
                    ForegroundNotificationCanceller(
                        applicationContext,
                        active,
                        this@with,
                        state,
                        scope
                    )
                )
            },
            scope.async { RunStateCollector(this@with, scope, state).collectRunStates() },
            scope.async { CheckoutReceiverCollector(this@with, state).collect(scope) }
        )
    }
}
