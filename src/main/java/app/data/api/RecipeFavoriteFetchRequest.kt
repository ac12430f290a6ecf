/*
 * Sends a delete to the same favorites path the add request posts to, and returns nothing.
 */
package app.data.api

class RecipeFavoriteFetchRequest(
    private val repository: RecipesRepository,
    private val headers: HashMap<String, String>,
    private val recipeId: Int,
) {

    suspend operator fun invoke() {
        val endpoint = "v1/apps/recipes/$recipeId/favorites"
        repository.recipesApi.deleteRecipe(headers, endpoint)
    }
}
