/*
 * Builds an AccessCodeApi by resolving a Retrofit with AccessCodeUrlProvider's base-URL parameters
 * and letting Retrofit create the interface implementation.
 */
package app.di.definitions2

import app.network.api.AccessCodeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AccessCodeApiFactory : Function2<Scope, ParametersHolder, AccessCodeApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AccessCodeApi =
      (scope.get(Retrofit::class, null, AccessCodeUrlProvider) as Retrofit).create(AccessCodeApi::class.java)
}
