/*
 * Creates RecipeApi via Retrofit.create, resolving the Retrofit with RecipeUrlProvider as its
 * parameters definition, which the Retrofit definition then receives.
 */
package app.di.definitions2

import app.network.api.RecipeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RecipeApiFactory : Function2<Scope, ParametersHolder, RecipeApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RecipeApi = (scope.get(Retrofit::class, null, RecipeUrlProvider) as Retrofit).create(RecipeApi::class.java)
}
