package app.di.definitions2

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A new interceptor is built on every call, with its level set after construction.
 */
object LoggingInterceptorFactory : Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): HttpLoggingInterceptor {
      val interceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
      // BASIC logs only request lines and response status, so headers and bodies stay out of the log.
      interceptor.level = HttpLoggingInterceptor.Level.BASIC
      return interceptor
  }
}
