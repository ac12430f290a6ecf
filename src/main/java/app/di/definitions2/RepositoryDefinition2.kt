/*
 * Builds a UserRepository; its one constructor argument is resolved from the same scope by its
 * parameter type.
 */
package app.di.definitions2

import app.data.repository2.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition2: (Scope, ParametersHolder) -> UserRepository{
    override fun invoke(scope: Scope, param: ParametersHolder): UserRepository{
        return UserRepository(scope.get())
    }
}
