/*
 * Creates UserRegistrationApi via Retrofit.create on a Retrofit resolved with
 * UserRegistrationUrlProvider, whose parameters carry one base-URL string for the Retrofit
 * definition.
 */
package app.di.definitions2

import app.network.api.UserRegistrationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserRegistrationApiFactory : Function2<Scope, ParametersHolder, UserRegistrationApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      UserRegistrationApi = (scope.get(Retrofit::class, null, UserRegistrationUrlProvider) as Retrofit).create(UserRegistrationApi::class.java)
}
