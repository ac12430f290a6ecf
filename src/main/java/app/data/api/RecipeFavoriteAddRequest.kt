/*
 * Posts to the recipe's favorites path with the given headers and returns nothing to the caller.
 */
package app.data.api

class RecipeFavoriteAddRequest(
    private val repository: RecipesRepository,
    private val headers: HashMap<String, String>,
    private val recipeId: Int,
) {

    suspend operator fun invoke() {
        // Id 7 gives v1/apps/recipes/7/favorites.
        val target = "v1/apps/recipes/$recipeId/favorites"
        repository.recipesApi.postRecipe(headers, target)
    }
}
