/*
 * Flow that maps each successful upstream Result with transform and passes failures through.
 * Collecting it collects the upstream through a wrapping collector, so upstream failures and
 * exceptions from transform both arrive as Result.failure.
 */
package app.core.util

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
    Flow, который применяет transform к значениям исходного Flow и оборачивает результат в Result
 */
class MappingFlow<T, R>(private val upstream: Flow<Result<T>>, private val transform: (T) -> R) : Flow<Result<R>> {
    private inner class MappingCollector(private val collector: FlowCollector<Result<R>>) : FlowCollector<Result<T>> {

        override suspend fun emit(value: Result<T>) {
            // getOrThrow rethrows an upstream failure into the catch. Example: success(2) with
            // transform { it * 10 } emits success(20). Only Exception subclasses are caught, and
            // the emit call runs outside the try.
            val transformedResult: Result<R> = try {
                Result.success(transform(value.getOrThrow()))
            } catch (e: java.lang.Exception) {
                Result.failure(e)
            }
            collector.emit(transformedResult)
        }
    }

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Result<R>>) {
        upstream.collect(MappingCollector(collector))
    }
}
