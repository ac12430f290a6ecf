package app.di.definitions2

import app.network.api.ReviewApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiClientProvider : Function2<Scope, ParametersHolder, ReviewApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ReviewApi {
        // Resolves the Retrofit instance with BaseUrlProviderC as its parameter supplier, then
        // builds ReviewApi with b.
        return scope.get<Retrofit>(Retrofit::class, null, BaseUrlProviderC).create(ReviewApi::class.java)
    }
}
