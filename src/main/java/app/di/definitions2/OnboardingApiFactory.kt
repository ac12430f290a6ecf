/*
 * Creates the OnboardingApi Retrofit service. OnboardingApiUrlProvider is passed as the parameter
 * source, so Koin calls it to build the parameters for the Retrofit definition.
 */
package app.di.definitions2

import app.network.api.OnboardingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object OnboardingApiFactory : Function2<Scope, ParametersHolder, OnboardingApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingApi {
        return scope.get<Retrofit>(
            parameters = OnboardingApiUrlProvider)
                .create(OnboardingApi::class.java)
    }
}
