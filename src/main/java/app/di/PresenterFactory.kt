/*
 * Builds a RateAppViewModel whose interactor is the scope's unqualified ReviewHolder; the supplied
 * params are never read.
 */
package app.di

import app.challenge.usecase.ReviewHolder
import app.rating.viewmodel.RateAppViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PresenterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        RateAppViewModel(
            interactor = scope.get(ReviewHolder::class, null, null)
        )
}
