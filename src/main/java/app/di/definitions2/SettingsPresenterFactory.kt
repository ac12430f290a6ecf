package app.di.definitions2

import app.data.api.SupportApiHolder
import app.review.repository.ReviewSource
import app.data.repository.SettingsPresenter

object SettingsPresenterFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, SettingsPresenter> {
  /**
   * Unlike the other presenters, ReviewSource is the first argument here and SupportApiHolder the
   * second.
   */
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): SettingsPresenter = SettingsPresenter(scope.a(ReviewSource::class, null, null) as ReviewSource, scope.a(SupportApiHolder::class, null, null) as SupportApiHolder)
}
