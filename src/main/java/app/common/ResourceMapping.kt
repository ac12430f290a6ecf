package app.common

import app.challenge.model.Resource

/**
 * Maps the data of a success, keeping its response code; errors and progress pass through
 * unchanged.
 */
inline fun <T, R> Resource<T>.flatMapSuccess(transform: (T?) -> R?): Resource<R> = when (this) {
    is Resource.Success -> Resource.Success(transform(data), responseCode)
    is Resource.Error -> this
    is Resource.Progress -> this
}

/**
 * The list of a success; an empty list for a success without data, an error or progress.
 */
fun <T> Resource<List<T>>.orDefault(): List<T> = (this as? Resource.Success<List<T>>)?.data.orEmpty()
