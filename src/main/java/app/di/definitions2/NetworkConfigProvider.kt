package app.di.definitions2

import app.network.api.PromotionApi

object NetworkConfigProvider : Function2<i0.a.c.p.a, i0.a.c.m.a, PromotionApi> {
    override fun invoke(
        scope: i0.a.c.p.a,
        parameters: i0.a.c.m.a
    ): PromotionApi {
        // Resolves the j0.b0_2 instance with BaseUrlProviderA as its parameter supplier, then has
        // b build PromotionApi.
        return scope.a<j0.b0_2>(j0.b0_2::class, null, BaseUrlProviderA).b(PromotionApi::class.java)
    }
}
