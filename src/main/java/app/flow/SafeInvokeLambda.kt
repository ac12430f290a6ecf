/*
 * Runs the suspending block on each call and emits its value as a successful Result.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal class SafeInvokeLambda<T>(private val block: suspend () -> T) {
    suspend operator fun invoke(value: FlowCollector<Result<T>>) {
        // An exception from block is not caught here and propagates to the caller.
        value.emit(Result.success(block()))
    }
}
