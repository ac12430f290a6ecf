/*
 * Koin definition for TrainingApi: it resolves a Retrofit instance with the base URL from
 * BaseUrlProvider3, then has Retrofit generate the interface.
 */
package app.di.definitions2

import app.network.api.TrainingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiServiceProvider3 : (Scope, ParametersHolder) -> TrainingApi {
    override fun invoke(scope: Scope, param: ParametersHolder): TrainingApi {
        return scope.get<Retrofit>(parameters = BaseUrlProvider3)
            .create(TrainingApi::class.java)
    }

}
