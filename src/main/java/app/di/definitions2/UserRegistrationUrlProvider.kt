package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Parameters carrying the base URL for the Retrofit definition
object UserRegistrationUrlProvider : Function0<ParametersHolder> {
  /**
   * This is the same host that RetrofitFactory falls back to when no URL is passed.
   */
  override fun invoke(): ParametersHolder = parametersOf("https://api.runclub.example")
}
