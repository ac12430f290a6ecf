/*
 * Puts the FeedbackApi resolved from the Koin scope into a SupportApiHolder as its supportApi. The
 * caller's parameters are not used.
 */
package app.di.definitions2

import app.data.api.SupportApiHolder
import app.network.api.FeedbackApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SupportApiHolderFactory : Function2<Scope, ParametersHolder, SupportApiHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SupportApiHolder {
        return SupportApiHolder(supportApi = scope.get<FeedbackApi>())
    }
}
