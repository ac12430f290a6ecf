/*
 * Each call returns a fresh ParametersHolder holding the same base URL string as the other
 * providers.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object BaseUrlProviderD : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf("https://api.sportsevent.example")
    }
}
