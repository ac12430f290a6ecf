package app.di.definitions2

import app.data.api.ProfileApiHolder
import app.network.api.UserProfileApi

object ProfileApiHolderFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, ProfileApiHolder> {
  /**
   * Wraps the UserProfileApi instance. Throws ClassCastException if the resolved object has a
   * different type.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): ProfileApiHolder = ProfileApiHolder(scope.a(UserProfileApi::class, null, null) as UserProfileApi)
}
