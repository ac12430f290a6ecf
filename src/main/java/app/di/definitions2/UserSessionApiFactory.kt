/*
 * Creates the UserSessionApi Retrofit service. Koin calls UserSessionApiUrlProvider to build the
 * parameters it passes to the Retrofit definition.
 */
package app.di.definitions2

import app.network.api.UserSessionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserSessionApiFactory : Function2<Scope, ParametersHolder, UserSessionApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSessionApi {
        return scope.get<Retrofit>(
            parameters = UserSessionApiUrlProvider)
                .create(UserSessionApi::class.java)
    }
}
