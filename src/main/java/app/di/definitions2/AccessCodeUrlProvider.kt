package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Parameters carrying the base URL for the Retrofit definition
object AccessCodeUrlProvider : Function0<ParametersHolder> {
  /**
   * This is the same host used by the other providers and by the Retrofit fallback.
   */
  override fun invoke(): ParametersHolder = parametersOf("https://api.runclub.example")
}
