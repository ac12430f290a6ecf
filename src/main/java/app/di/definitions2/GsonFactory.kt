/*
 * Builds a new Gson per call; leniency lets it parse relaxed JSON, like unquoted names or
 * single-quoted strings, rather than fail.
 */
package app.di.definitions2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Lenient Gson with otherwise default settings
object GsonFactory : Function2<Scope, ParametersHolder, Gson> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Gson {
      return GsonBuilder().setLenient().create()
  }
}
