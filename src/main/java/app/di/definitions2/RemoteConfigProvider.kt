package app.di.definitions2

import app.network.api.FeedbackApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RemoteConfigProvider : Function2<Scope, ParametersHolder, FeedbackApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FeedbackApi {
        // Resolves the Retrofit instance with BaseUrlProviderB as its parameter supplier, then
        // builds FeedbackApi through b.
        return scope.get<Retrofit>(Retrofit::class, null, BaseUrlProviderB).create(FeedbackApi::class.java)
    }
}
