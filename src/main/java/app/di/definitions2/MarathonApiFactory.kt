/*
 * Creates the MarathonApi Retrofit service from a Retrofit instance that Koin resolves using the
 * parameters from BaseUrlProviderD.
 */
package app.di.definitions2

import app.network.api.MarathonApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object MarathonApiFactory : Function2<Scope, ParametersHolder, MarathonApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarathonApi {
        return scope.get<Retrofit>(parameters = BaseUrlProviderD)
            .create(MarathonApi::class.java)
    }
}
