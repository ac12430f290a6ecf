package app.di

import app.challenge.usecase.TrainingRecipes
import favorite.recipes.RecipesViewModel
import i0.a.c.p.a

/**
 * RecipesViewModel takes TrainingRecipes from the scope; params are never read.
 */
object ListenerFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        RecipesViewModel(
            trainingRecipes = scope.a(TrainingRecipes::class, null, null)
        )
}
