package app.core.util

import kotlinx.coroutines.flow.Flow

/**
 * Maps the value of every successful Result with transform (MappingFlow); failures, and exceptions
 * the transform throws, come out as failed Results.
 */
fun <T, R> Flow<Result<T>>.mapResultData(transform: (T) -> R): Flow<Result<R>> = MappingFlow(this, transform)
