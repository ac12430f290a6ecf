/*
 * Koin definition for RunApi: it resolves a Retrofit instance with BaseUrlProvider4's URL, then
 * has Retrofit generate the interface.
 */
package app.di.definitions2

import app.network.api.RunApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiServiceProvider4 : (Scope, ParametersHolder) -> RunApi {
    override fun invoke(scope: Scope, param: ParametersHolder): RunApi {
        return scope.get<Retrofit>(parameters = BaseUrlProvider4)
            .create(RunApi::class.java)
    }

}
