/*
 * Wraps a base URL as the single Koin parameter passed when resolving Retrofit for ChallengeApi.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object BaseUrlProvider1 : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf("https://api.service.example")
}
