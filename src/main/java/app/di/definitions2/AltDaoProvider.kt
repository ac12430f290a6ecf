/*
 * Hands Koin the user DAO taken from the Room Database resolved in the scope.
 */
package app.di.definitions2

import ru.melrano.data.room.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Typed as Any, so the DAO's own type is not checked at this point.
 */
object AltDaoProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        return scope.get<Database>(Database::class, null, null).userDao()
    }
}
