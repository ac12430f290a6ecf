package app.di.definitions2

import app.data.api.RewardApiHolder
import app.network.api.RewardApi

object LocalStoreFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, RewardApiHolder> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): RewardApiHolder {
        // Relies on a RewardApi binding, which ClientConfigProvider supplies by type.
        return RewardApiHolder(
            rewardApi = scope.a<RewardApi>(RewardApi::class, null, null)
        )
    }
}
