package app.di.definitions2

import app.network.api.AccessCodeApi

object AccessCodeApiFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, AccessCodeApi> {
  /**
   * The AccessCodeUrlProvider parameters choose the base URL for this API's Retrofit.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): AccessCodeApi =
      (scope.a(j0.b0_2::class, null, AccessCodeUrlProvider) as j0.b0_2).b(AccessCodeApi::class.java)
}
