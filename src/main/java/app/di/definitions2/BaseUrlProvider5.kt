/*
 * Wraps a base URL as a single Koin parameter, a ParametersDefinition usable when resolving a
 * dependency.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object BaseUrlProvider5 : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf("https://api.service.example")
}
