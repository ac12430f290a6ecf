/*
 * Fetches one recipe at a path built from its id, so id 7 gives v1/apps/recipes/7.
 */
package app.data.api

class RecipeDetailRequest(
    private val repository: RecipesRepository,
    private val headers: HashMap<String, String>,
    private val recipeId: Int,
) {

    suspend operator fun invoke() =
        repository.recipesApi.fetchRecipe(headers, "v1/apps/recipes/$recipeId")
}
