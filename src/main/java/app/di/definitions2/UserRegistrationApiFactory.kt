package app.di.definitions2

import app.network.api.UserRegistrationApi

/**
 * The UserRegistrationUrlProvider parameters select the base URL for the Retrofit built here.
 */
object UserRegistrationApiFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, UserRegistrationApi> {
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a):
      UserRegistrationApi = (scope.a(j0.b0_2::class, null, UserRegistrationUrlProvider) as j0.b0_2).b(UserRegistrationApi::class.java)
}
