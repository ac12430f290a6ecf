package app.di.definitions2

import app.data.api.LoginMethodMapper
import app.network.api.UserSessionApi

/**
 * The constructor takes a single argument, the UserSessionApi instance.
 */
object ResultUseCaseFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, LoginMethodMapper> {
  /**
   * Throws ClassCastException if the resolved object is not a UserSessionApi.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): LoginMethodMapper = LoginMethodMapper(scope.a(UserSessionApi::class, null, null) as UserSessionApi)
}
