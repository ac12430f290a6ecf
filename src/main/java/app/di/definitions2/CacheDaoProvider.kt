/*
 * Returns the run progress DAO from the scope's Room Database, typed only as Any, so callers get
 * no compile-time DAO type.
 */
package app.di.definitions2

import ru.melrano.data.room.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheDaoProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return scope.get<Database>(Database::class, null, null).runProgressDao()
    }
}
