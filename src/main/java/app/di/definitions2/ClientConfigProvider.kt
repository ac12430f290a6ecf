package app.di.definitions2

import app.network.api.RewardApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ClientConfigProvider : Function2<Scope, ParametersHolder, RewardApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RewardApi {
        // Resolves the Retrofit instance with ApiUrlProviderK as the parameter supplier, so that
        // instance's b call builds RewardApi.
        return scope.get<Retrofit>(Retrofit::class, null, ApiUrlProviderK).create(RewardApi::class.java)
    }
}
