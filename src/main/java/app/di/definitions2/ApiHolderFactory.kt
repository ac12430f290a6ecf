/*
 * Wraps the scope's default UserRegistrationApi, resolved without qualifier or parameters, in an
 * ApiHolder; every invocation constructs a new holder.
 */
package app.di.definitions2

import app.data.api.ApiHolder
import app.network.api.UserRegistrationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiHolderFactory : Function2<Scope, ParametersHolder, ApiHolder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ApiHolder = ApiHolder(scope.get(UserRegistrationApi::class, null, null) as UserRegistrationApi)
}
