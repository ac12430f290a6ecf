/*
 * Passes a caller-built path and headers unchanged to the repository's recipe search call.
 */
package app.data.api

class RecipeByPathRequest(
    private val repository: RecipesRepository,
    private val headers: HashMap<String, String>,
    private val path: String,
) {

    suspend operator fun invoke() =
        repository.recipesApi.searchRecipes(headers, path)
}
