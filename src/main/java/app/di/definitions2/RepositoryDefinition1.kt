/*
 * Builds a RunRepository; both constructor arguments are resolved from the scope by their
 * parameter types, so each type needs a definition.
 */
package app.di.definitions2

import app.data.repository2.RunRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition1 : (Scope, ParametersHolder) -> RunRepository{
    override fun invoke(scope: Scope, param: ParametersHolder): RunRepository {
        return RunRepository(scope.get(), scope.get())
    }
}
