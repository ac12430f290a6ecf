/*
 * Creates an ActivityPresenter from the scope's default SpecialOffersHolder and ReviewSource, each
 * looked up without qualifier or parameters, the holder first since arguments evaluate left to
 * right.
 */
package app.di.definitions2

import app.data.api.SpecialOffersHolder
import app.review.repository.ReviewSource
import app.data.repository.ActivityPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivityPresenterFactory : Function2<Scope, ParametersHolder, ActivityPresenter> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityPresenter = ActivityPresenter(scope.get(SpecialOffersHolder::class, null, null) as SpecialOffersHolder, scope.get(ReviewSource::class, null, null) as ReviewSource)
}
