package app.di.definitions2

import app.data.api.RecipesRepository
import app.network.api.RecipeApi

object ItemCollectionFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, RecipesRepository> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): RecipesRepository {
        // Takes its RecipeApi from the scope by type; the parameters passed to this factory are
        // never read.
        return RecipesRepository(
            recipeApi = scope.a<RecipeApi>(RecipeApi::class, null, null)
        )
    }
}
