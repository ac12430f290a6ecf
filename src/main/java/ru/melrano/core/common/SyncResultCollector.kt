package ru.melrano.core.common

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

/**
 * Collects the upload results of the run sync and discards them.
 */
class SyncResultCollector : FlowCollector<Result<Int>> {
    /**
     * Results are ignored because cleanupRun already handles each one; collecting only drives the
     * flow.
     */
    override suspend fun emit(value: Result<Int>) {
        // Sink
    }
}
