/*
 * Builds a MarathonRepositoryImpl, passing the ServiceTokenHolder resolved from the scope
 * positionally as its only constructor argument.
 */
package app.di.definitions2

import app.data.api.ServiceTokenHolder
import app.data.repository.MarathonRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal visibility limits direct use of this object to the module.
 */
internal object ComponentWrapperFactory : Function2<Scope, ParametersHolder, MarathonRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarathonRepositoryImpl {
        return MarathonRepositoryImpl(
            scope.get<ServiceTokenHolder>(ServiceTokenHolder::class, null, null)
        )
    }
}
