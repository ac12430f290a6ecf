/*
 * Supplies Koin with a CodeRepositoryImpl whose only dependency is looked up by type, with no
 * qualifier and no parameters.
 */
package app.di.definitions2

import app.data.api.CodeRepository
import app.data.repository.CodeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal, so only this module can reference the definition object directly.
 */
internal object ActionFactory : Function2<Scope, ParametersHolder, CodeRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CodeRepositoryImpl {
        // The CodeRepository interface instance is passed as codeNetDataSource to the
        // implementation.
        return CodeRepositoryImpl(
            codeNetDataSource = scope.get<CodeRepository>(CodeRepository::class, null, null)
        )
    }
}
