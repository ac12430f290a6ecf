/*
 * Each call wraps the same base URL string as Koin parameters; ApiClientProvider passes it when
 * resolving Retrofit.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object BaseUrlProviderC : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf("https://api.sportsevent.example")
    }
}
