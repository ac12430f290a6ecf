package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Parameters carrying the base URL for the Retrofit definition
object ApiUrlProvider : Function0<ParametersHolder> {
  /**
   * This is the same host as every other URL provider in this package.
   */
  override fun invoke(): ParametersHolder = parametersOf("https://api.runclub.example")
}
