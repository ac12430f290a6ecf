package app.di.definitions2

import app.network.api.PromotionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object NetworkConfigProvider : Function2<Scope, ParametersHolder, PromotionApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PromotionApi {
        // Resolves the Retrofit instance with BaseUrlProviderA as its parameter supplier, then has
        // b build PromotionApi.
        return scope.get<Retrofit>(Retrofit::class, null, BaseUrlProviderA).create(PromotionApi::class.java)
    }
}
