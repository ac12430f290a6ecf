package ru.melrano.auth.forgot_password

import app.challenge.model.Resource

/**
 * The data of a success, null for an error or progress; read by the password-recovery screens.
 */
internal fun <T> Resource<T>.valueOrNull(): T? = (this as? Resource.Success<T>)?.data

/**
 * The exception of an error, null otherwise.
 */
internal fun Resource<*>.exceptionOrNull(): Exception? = (this as? Resource.Error)?.exception
