/*
 * Turns a request's thrown failures into values: safeApiCall returns a Resource and apiFlow
 * returns a Flow of Result, while createApiException picks the exception for an HTTP error code.
 * safeApiCall passes the code and message of a retrofit HttpException to createApiException.
 * apiFlow hands running the call and mapping its errors to SafeInvokeLambda and
 * ErrorMappingLambda.
 */
package app.common

import app.challenge.error.BadRequestException
import app.challenge.error.ConflictException
import app.challenge.error.InvalidDataException
import app.challenge.error.LimitReachedException
import app.challenge.error.NetworkException
import app.challenge.error.NotFoundException
import app.challenge.error.UnauthorizedException
import app.challenge.model.Resource
import app.flow.ErrorMappingLambda
import app.flow.SafeInvokeLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * The exception an HTTP error code stands for: 400 bad request, 401 unauthorized, 404 not found,
 * 409 conflict (e.g. an email that is taken, a challenge already joined), 422 invalid data (wrong
 * password or code), 429 limit reached. Any other code keeps the server's message.
 */
fun Int.createApiException(message: String?): Exception = when (this) {
    400 -> BadRequestException()
    401 -> UnauthorizedException()
    404 -> NotFoundException()
    409 -> ConflictException()
    422 -> InvalidDataException()
    429 -> LimitReachedException()
    else -> Exception(message)
}

/**
 * Runs one request: its value becomes Resource.Success, an HTTP error the exception of its code
 * (createApiException), any other failure (no connection, unreadable body) a NetworkException.
 * Cancellation is passed on.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): Resource<T> = try {
    Resource.Success(call())
} catch (e: CancellationException) {
    // This catch must come first. CancellationException is an Exception, so the last catch would
    // otherwise turn a cancelled call into a NetworkException and the cancellation would be lost.
    throw e
} catch (e: HttpException) {
    // For example, a 429 response gives Resource.Error(LimitReachedException()), and a 500 gives a
    // plain Exception that carries the response message.
    Resource.Error(e.code().createApiException(e.message()))
} catch (e: Exception) {
    Resource.Error(NetworkException())
}

/**
 * The request as a cold flow of one Result: the value, or the failure mapped as in safeApiCall
 * (ErrorMappingLambda). The request runs on each collection.
 */
@Suppress("UNCHECKED_CAST")
fun <T> apiFlow(call: suspend () -> T): Flow<Result<T>> =
    flow<Result<T>> { SafeInvokeLambda(call)(this) }
        .catch { ErrorMappingLambda()(this as FlowCollector<Result<Any?>>, it) }
