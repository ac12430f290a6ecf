/*
 * Returns runDao() of the scope's default Database; the result is typed Any, so consumers must
 * cast it.
 */
package app.di.definitions2

import ru.melrano.data.room.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseDaoFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any = (scope.get(Database::class, null, null) as Database).runDao()
}
