package app.di.definitions2

import app.network.api.ReviewApi

object ApiClientProvider : Function2<i0.a.c.p.a, i0.a.c.m.a, ReviewApi> {
    override fun invoke(
        scope: i0.a.c.p.a,
        parameters: i0.a.c.m.a
    ): ReviewApi {
        // Resolves the j0.b0_2 instance with BaseUrlProviderC as its parameter supplier, then
        // builds ReviewApi with b.
        return scope.a<j0.b0_2>(j0.b0_2::class, null, BaseUrlProviderC).b(ReviewApi::class.java)
    }
}
