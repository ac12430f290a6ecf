package app.di.definitions2

import app.data.api.RewardApiHolder
import app.review.repository.ReviewSource
import app.data.repository.RunPresenter

object RunPresenterFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, RunPresenter> {
  /**
   * Argument order matters: RewardApiHolder comes first and ReviewSource second. Each cast throws
   * if the resolved type differs.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): RunPresenter = RunPresenter(scope.a(RewardApiHolder::class, null, null) as RewardApiHolder, scope.a(ReviewSource::class, null, null) as ReviewSource)
}
