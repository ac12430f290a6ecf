/*
 * Builds a SettingsPresenter with the scope's default ReviewSource first and SupportApiHolder
 * second, both resolved without qualifier or parameters; a missing definition for either makes the
 * lookup throw.
 */
package app.di.definitions2

import app.data.api.SupportApiHolder
import app.review.repository.ReviewSource
import app.data.repository.SettingsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsPresenterFactory : Function2<Scope, ParametersHolder, SettingsPresenter> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsPresenter = SettingsPresenter(scope.get(ReviewSource::class, null, null) as ReviewSource, scope.get(SupportApiHolder::class, null, null) as SupportApiHolder)
}
