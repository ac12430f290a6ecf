/*
 * Builds a RecipesViewModel with TrainingRecipes from the scope as its interactor, the same
 * dependency TrackerFactory resolves; params are ignored.
 */
package app.di

import app.challenge.usecase.TrainingRecipes
import favorite.recipes.RecipesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ListenerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        RecipesViewModel(
            interactor = scope.get(TrainingRecipes::class, null, null)
        )
}
