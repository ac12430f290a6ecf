package app.core.util

import kotlinx.coroutines.flow.Flow

/**
 * Maps the data of each successful Result; a failure, or a transform that throws, goes on as a
 * failure.
 */
fun <T, R> Flow<Result<T>>.mapResultData(transform: (T) -> R): Flow<Result<R>> = MappingFlow(this, transform)
