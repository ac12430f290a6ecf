/*
 * Builds a ServiceTokenHolder, resolving its two constructor arguments from the scope by type; the
 * passed parameters are not used.
 */
package app.di.definitions2

import app.data.api.ServiceTokenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition : (Scope, ParametersHolder) -> ServiceTokenHolder {
    override fun invoke(scope: Scope, param: ParametersHolder): ServiceTokenHolder {
        return ServiceTokenHolder(scope.get(), scope.get())
    }
}
