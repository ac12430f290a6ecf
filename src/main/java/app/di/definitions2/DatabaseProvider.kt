/*
 * Gets the Database from its getInstance factory using the Android context Koin was started with;
 * the passed parameters are ignored.
 */
package app.di.definitions2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.melrano.data.room.Database

object DatabaseProvider : (Scope, ParametersHolder) -> Database {
    override fun invoke(scope: Scope, param: ParametersHolder): Database {
        return Database.getInstance(scope.androidContext())
    }
}
