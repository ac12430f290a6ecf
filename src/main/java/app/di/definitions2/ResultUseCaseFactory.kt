/*
 * Constructs a LoginMethodMapper from the scope's default UserSessionApi, resolved with neither
 * qualifier nor parameters; if none is defined, the lookup throws.
 */
package app.di.definitions2

import app.data.api.LoginMethodMapper
import app.network.api.UserSessionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResultUseCaseFactory : Function2<Scope, ParametersHolder, LoginMethodMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): LoginMethodMapper = LoginMethodMapper(scope.get(UserSessionApi::class, null, null) as UserSessionApi)
}
