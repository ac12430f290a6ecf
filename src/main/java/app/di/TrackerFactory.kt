package app.di

import app.challenge.usecase.TrainingRecipes
import app.favorite.training.FavoriteTrainingViewModel
import i0.a.c.p.a

/**
 * FavoriteTrainingViewModel resolves TrainingRecipes, the type RecipesViewModel also depends on.
 */
object TrackerFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        FavoriteTrainingViewModel(
            trainingRecipes = scope.a(TrainingRecipes::class, null, null)
        )
}
