/*
 * Wraps the RewardApi resolved from the scope in a new RewardApiHolder, ignoring any resolution
 * parameters.
 */
package app.di.definitions2

import app.data.api.RewardApiHolder
import app.network.api.RewardApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalStoreFactory : Function2<Scope, ParametersHolder, RewardApiHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RewardApiHolder {
        return RewardApiHolder(
            rewardApi = scope.get<RewardApi>(RewardApi::class, null, null)
        )
    }
}
