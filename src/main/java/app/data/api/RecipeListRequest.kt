/*
 * Requests the favorite recipes using only the supplied headers, with no path.
 */
package app.data.api

class RecipeListRequest(
    private val repository: RecipesRepository,
    private val headers: HashMap<String, String>,
) {

    suspend operator fun invoke() =
        repository.recipesApi.fetchFavoriteRecipes(headers)
}
