package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow<T, R>(
    private val upstream: Flow<Result<T>>,
    private val transform: (value: T) -> R
) : Flow<Result<R>> {
    // Upstream failures and exceptions thrown by the transform are emitted as failed results
    override suspend fun collect(collector: FlowCollector<Result<R>>) = upstream.collect { r ->
        collector.emit(
            try {
                // getOrThrow rethrows an upstream failure into this catch, so it is re-emitted as
                // a failure without the transform running.
                Result.success(transform(r.getOrThrow()))
            } catch (e: Exception) {
                // Only Exception is caught; an Error thrown by the transform propagates out of
                // collect.
                Result.failure(e)
            }
        )
    }
}
