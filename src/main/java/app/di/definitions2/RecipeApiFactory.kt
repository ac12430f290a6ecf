package app.di.definitions2

import app.network.api.RecipeApi

object RecipeApiFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, RecipeApi> {
  /**
   * RecipeUrlProvider is passed here so this Retrofit is built for that provider's base URL.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): RecipeApi = (scope.a(j0.b0_2::class, null, RecipeUrlProvider) as j0.b0_2).b(RecipeApi::class.java)
}
