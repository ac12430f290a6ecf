/*
 * Wraps the PromotionApi resolved from the scope in a new SpecialOffersHolder as its
 * specialOffersApi, with no qualifier or parameters.
 */
package app.di.definitions2

import app.data.api.SpecialOffersHolder
import app.network.api.PromotionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileFactory : Function2<Scope, ParametersHolder, SpecialOffersHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpecialOffersHolder {
        return SpecialOffersHolder(
            specialOffersApi = scope.get<PromotionApi>(PromotionApi::class, null, null)
        )
    }
}
