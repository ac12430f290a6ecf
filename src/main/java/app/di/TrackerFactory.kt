/*
 * Builds a FavoriteTrainingViewModel with the scope's TrainingRecipes as interactor, the same
 * dependency RecipesViewModel gets; params are ignored.
 */
package app.di

import app.challenge.usecase.TrainingRecipes
import app.favorite.training.FavoriteTrainingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        FavoriteTrainingViewModel(
            interactor = scope.get(TrainingRecipes::class, null, null)
        )
}
