package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Parameters carrying the base URL for the Retrofit definition
object FileDownloadUrlProvider : Function0<ParametersHolder> {
  /**
   * This is the same host that RetrofitFactory uses as its default base URL.
   */
  override fun invoke(): ParametersHolder = parametersOf("https://api.runclub.example")
}
