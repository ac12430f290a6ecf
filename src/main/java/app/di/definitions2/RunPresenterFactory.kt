/*
 * Creates a RunPresenter from the scope's default RewardApiHolder and ReviewSource; both are
 * resolved without qualifier or parameters, the holder first, and a missing definition aborts
 * construction.
 */
package app.di.definitions2

import app.data.api.RewardApiHolder
import app.review.repository.ReviewSource
import app.data.repository.RunPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RunPresenterFactory : Function2<Scope, ParametersHolder, RunPresenter> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RunPresenter = RunPresenter(scope.get(RewardApiHolder::class, null, null) as RewardApiHolder, scope.get(ReviewSource::class, null, null) as ReviewSource)
}
