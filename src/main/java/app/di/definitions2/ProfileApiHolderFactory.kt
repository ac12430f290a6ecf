/*
 * Wraps the scope's unqualified UserProfileApi in a ProfileApiHolder, constructing a fresh holder
 * on each invocation of this factory, with no parameters passed to the lookup.
 */
package app.di.definitions2

import app.data.api.ProfileApiHolder
import app.network.api.UserProfileApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileApiHolderFactory : Function2<Scope, ParametersHolder, ProfileApiHolder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileApiHolder = ProfileApiHolder(scope.get(UserProfileApi::class, null, null) as UserProfileApi)
}
