package app.di.definitions2

import app.network.api.UserProfileApi

object UserProfileApiFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, UserProfileApi> {
  /**
   * The UserProfileUrlProvider parameters choose the base URL for this API's Retrofit.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): UserProfileApi = (scope.a(j0.b0_2::class, null, UserProfileUrlProvider) as j0.b0_2).b(UserProfileApi::class.java)
}
