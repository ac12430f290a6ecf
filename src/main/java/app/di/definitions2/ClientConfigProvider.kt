package app.di.definitions2

import app.network.api.RewardApi

object ClientConfigProvider : Function2<i0.a.c.p.a, i0.a.c.m.a, RewardApi> {
    override fun invoke(
        scope: i0.a.c.p.a,
        parameters: i0.a.c.m.a
    ): RewardApi {
        // Resolves the j0.b0_2 instance with ApiUrlProviderK as the parameter supplier, so that
        // instance's b call builds RewardApi.
        return scope.a<j0.b0_2>(j0.b0_2::class, null, ApiUrlProviderK).b(RewardApi::class.java)
    }
}
