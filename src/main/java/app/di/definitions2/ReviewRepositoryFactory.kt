package app.di.definitions2

import app.data.api.ReviewContext
import app.data.repository2.RateRepository
import app.data.repository.ReviewRepository

object ReviewRepositoryFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, ReviewRepository> {
  /**
   * ReviewContext comes first and RateRepository second. Each is resolved separately, and a wrong
   * type throws ClassCastException.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a):
      ReviewRepository = ReviewRepository(scope.a(ReviewContext::class, null, null) as ReviewContext,
      scope.a(RateRepository::class, null, null) as RateRepository)
}
