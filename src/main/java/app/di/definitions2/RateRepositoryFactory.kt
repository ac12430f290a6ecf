/*
 * Builds a RateRepository around the RateDao resolved from the Koin scope. Any parameters passed
 * in are ignored.
 */
package app.di.definitions2

import app.data.dao.RateDao
import app.data.repository2.RateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RateRepositoryFactory : Function2<Scope, ParametersHolder, RateRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateRepository {
        return RateRepository(rateDao = scope.get<RateDao>())
    }

}
