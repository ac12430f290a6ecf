/*
 * Creates UserProfileApi through Retrofit.create, resolving the Retrofit with
 * UserProfileUrlProvider, whose parameters hold a single base-URL string for the Retrofit
 * definition.
 */
package app.di.definitions2

import app.network.api.UserProfileApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserProfileApiFactory : Function2<Scope, ParametersHolder, UserProfileApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UserProfileApi = (scope.get(Retrofit::class, null, UserProfileUrlProvider) as Retrofit).create(UserProfileApi::class.java)
}
