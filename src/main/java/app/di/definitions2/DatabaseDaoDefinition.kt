/*
 * Wraps the Database resolved from the same Koin scope in a DatabaseHolder, so a Database
 * definition must be registered there.
 */
package app.di.definitions2

import app.data.repository2.DatabaseHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrano.data.room.Database

object DatabaseDaoDefinition : (Scope, ParametersHolder) -> DatabaseHolder {
    override fun invoke(scope: Scope, param: ParametersHolder): DatabaseHolder {
        return DatabaseHolder(scope.get<Database>())
    }
}
