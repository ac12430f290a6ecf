/*
 * Koin definition that resolves the Database from the scope and returns the RateDao from its
 * rateDao().
 */
package app.di.definitions2

import app.data.dao.RateDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrano.data.room.Database

object DatabaseDaoProvider : Function2<Scope, ParametersHolder, RateDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateDao {
        return scope.get<Database>().rateDao()
    }
}
