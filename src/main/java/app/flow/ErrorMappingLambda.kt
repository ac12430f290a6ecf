/*
 * Converts an exception from a flow into a failed Result and emits it to the given collector.
 */
package app.flow

import app.challenge.error.NetworkException
import app.common.createApiException
import retrofit2.HttpException
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMappingLambda {
    suspend operator fun invoke(collector: FlowCollector<Result<Any?>>, exception: Throwable)  {
        if (exception is HttpException) {
            // HTTP errors keep their status code and message through createApiException; any other
            // throwable becomes a NetworkException.
            collector.emit(Result.failure(exception.code().createApiException(exception.message())))
        } else {
            collector.emit(Result.failure(NetworkException()))
        }
    }
}
