package app.di.definitions2

import app.data.api.ChallengeRequestContext
import app.network.api.ChallengeApi
import app.review.repository.ReviewSource

object LocalUseCaseFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, ChallengeRequestContext> {
  /**
   * The ChallengeApi instance comes first and ReviewSource second. A wrong resolved type throws
   * ClassCastException.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): ChallengeRequestContext = ChallengeRequestContext(scope.a(ChallengeApi::class, null, null) as ChallengeApi, scope.a(ReviewSource::class, null, null) as ReviewSource)
}
