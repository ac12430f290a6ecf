/*
 * Builds a TrainingPlanViewModel with the scope's unqualified TrainingRepositoryDelegate as
 * interactor; each call returns a new instance and the params are never read.
 */
package app.di

import app.challenge.usecase.TrainingRepositoryDelegate
import app.training.plan.TrainingPlanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ImageLoaderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        TrainingPlanViewModel(
            interactor = scope.get(TrainingRepositoryDelegate::class, null, null)
        )
}
