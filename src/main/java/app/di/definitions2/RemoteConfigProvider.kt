package app.di.definitions2

import app.network.api.FeedbackApi

object RemoteConfigProvider : Function2<i0.a.c.p.a, i0.a.c.m.a, FeedbackApi> {
    override fun invoke(
        scope: i0.a.c.p.a,
        parameters: i0.a.c.m.a
    ): FeedbackApi {
        // Resolves the j0.b0_2 instance with BaseUrlProviderB as its parameter supplier, then
        // builds FeedbackApi through b.
        return scope.a<j0.b0_2>(j0.b0_2::class, null, BaseUrlProviderB).b(FeedbackApi::class.java)
    }
}
