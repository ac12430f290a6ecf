package app.di.definitions2

import app.data.api.SpecialOffersHolder
import app.review.repository.ReviewSource
import app.data.repository.ActivityPresenter

object ActivityPresenterFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, ActivityPresenter> {
  /**
   * SpecialOffersHolder comes first and ReviewSource second. A wrong resolved type throws
   * ClassCastException.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): ActivityPresenter = ActivityPresenter(scope.a(SpecialOffersHolder::class, null, null) as SpecialOffersHolder, scope.a(ReviewSource::class, null, null) as ReviewSource)
}
