package app.di.definitions2

import app.data.api.ApiHolder
import app.network.api.UserRegistrationApi

object ApiHolderFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, ApiHolder> {
  /**
   * Wraps the UserRegistrationApi instance. A wrong resolved type throws ClassCastException.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): ApiHolder = ApiHolder(scope.a(UserRegistrationApi::class, null, null) as UserRegistrationApi)
}
