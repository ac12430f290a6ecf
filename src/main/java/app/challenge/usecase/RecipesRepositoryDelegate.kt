/*
 * Implements DocumentApi by passing each overridden call, with the same arguments, to the recipes
 * field. There is no caching, mapping or error handling, so any Resource and any exception from
 * recipes reaches the caller unchanged.
 */
package app.challenge.usecase

import app.challenge.model.RecipeSummary
import app.challenge.model.Resource
import app.challenge.model.VideoDetailModel
import app.challenge.repository.DocumentApi

class RecipesRepositoryDelegate(val recipes: DocumentApi) : DocumentApi {
    override suspend fun fetchRecipe(id: Int): Resource<VideoDetailModel> = recipes.fetchRecipe(id)

    override suspend fun addRecipeToFavorites(id: Int): Resource<Unit> = recipes.addRecipeToFavorites(id)

    override suspend fun fetchRecipes(): Resource<List<RecipeSummary>> = recipes.fetchRecipes()

    override suspend fun searchRecipes(query: String): Resource<List<RecipeSummary>> = recipes.searchRecipes(query)

    override suspend fun removeRecipeFromFavorites(id: Int): Resource<Unit> = recipes.removeRecipeFromFavorites(id)

    /**
     * fetchRecipe and getVideoDetail both take an id and return Resource<VideoDetailModel>, but
     * each calls its own method on recipes. Neither goes through the other.
     */
    override suspend fun getVideoDetail(id: Int): Resource<VideoDetailModel> = recipes.getVideoDetail(id)

    override suspend fun setFavorite(id: Int): Resource<Unit> = recipes.setFavorite(id)

    override suspend fun getRecipes(): Resource<List<RecipeSummary>> = recipes.getRecipes()

    override suspend fun removeFavorite(id: Int): Resource<Unit> = recipes.removeFavorite(id)
}
