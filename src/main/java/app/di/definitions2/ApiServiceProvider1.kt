/*
 * Koin definition for ChallengeApi: it resolves a Retrofit instance with the base URL from
 * BaseUrlProvider1, then has Retrofit generate the interface.
 */
package app.di.definitions2

import app.network.api.ChallengeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiServiceProvider1 : (Scope, ParametersHolder) -> ChallengeApi {
    override fun invoke(scope: Scope, param: ParametersHolder): ChallengeApi {
        return scope.get<Retrofit>(parameters = BaseUrlProvider1)
            .create(ChallengeApi::class.java)
    }

}
