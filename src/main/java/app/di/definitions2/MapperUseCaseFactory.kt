package app.di.definitions2

import app.data.api.CodeRepository
import app.network.api.AccessCodeApi

object MapperUseCaseFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, CodeRepository> {
  /**
   * Throws ClassCastException if the resolved object is not an AccessCodeApi.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): CodeRepository = CodeRepository(scope.a(AccessCodeApi::class, null, null) as AccessCodeApi)
}
