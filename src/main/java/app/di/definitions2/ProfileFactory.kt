package app.di.definitions2

import app.data.api.SpecialOffersHolder
import app.network.api.PromotionApi

object ProfileFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, SpecialOffersHolder> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): SpecialOffersHolder {
        // Takes the PromotionApi binding, which NetworkConfigProvider can supply by type.
        return SpecialOffersHolder(
            api = scope.a<PromotionApi>(PromotionApi::class, null, null)
        )
    }
}
