package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Parameters carrying the base URL for the Retrofit definition
object UserProfileUrlProvider : Function0<ParametersHolder> {
  /**
   * This is identical to the other URL providers, so every API shares one host.
   */
  override fun invoke(): ParametersHolder = parametersOf("https://api.runclub.example")
}
