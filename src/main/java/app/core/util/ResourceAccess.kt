/*
 * Kotlin property and function views over Resource's Java getters; each forwards directly, with no
 * conversion.
 */
package app.core.util

import app.challenge.model.Resource

/**
 * Property forms of Resource.getData()/getError() for Kotlin callers (`it.data`, `it.error`).
 */
val <T> Resource<T>.data: T?
    get() = getData()

val Resource<*>.error: Exception?
    get() = getError()

val Resource.Error.throwable: Exception
    get() = exception

/**
 * Never null, unlike the Result function of this name: it returns the Error's exception as it is.
 */
fun Resource.Error.exceptionOrNull(): Exception = exception
