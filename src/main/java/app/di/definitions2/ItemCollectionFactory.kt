/*
 * Gives each new RecipesRepository the RecipeApi resolved from the scope by type, without
 * qualifier or parameters.
 */
package app.di.definitions2

import app.data.api.RecipesRepository
import app.network.api.RecipeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ItemCollectionFactory : Function2<Scope, ParametersHolder, RecipesRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecipesRepository {
        return RecipesRepository(
            recipesApi = scope.get<RecipeApi>(RecipeApi::class, null, null)
        )
    }
}
