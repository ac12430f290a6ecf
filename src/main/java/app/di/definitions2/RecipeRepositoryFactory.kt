/*
 * Builds a RecipeRepository from two scope lookups. The RecipesRepository becomes its
 * recipesDataSource and the ReviewSource becomes its tokenManager.
 */
package app.di.definitions2

import app.data.api.RecipesRepository
import app.data.repository.RecipeRepository
import app.review.repository.ReviewSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RecipeRepositoryFactory : Function2<Scope, ParametersHolder, RecipeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecipeRepository {
        // Arguments are resolved in order, so a missing definition for either type makes Koin
        // throw before construction.
        return RecipeRepository(
            recipesDataSource = scope.get<RecipesRepository>(),
            tokenManager = scope.get<ReviewSource>()
        )
    }
}
