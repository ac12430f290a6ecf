/*
 * Koin definition for TokenApi: it resolves a Retrofit instance with BaseUrlProvider2's URL, then
 * has Retrofit generate the interface.
 */
package app.di.definitions2

import app.network.api.TokenApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiServiceProvider2 : (Scope, ParametersHolder) -> TokenApi {
    override fun invoke(scope: Scope, param: ParametersHolder): TokenApi {
        return scope.get<Retrofit>(parameters = BaseUrlProvider2)
            .create(TokenApi::class.java)
    }

}
