/*
 * Adapts a recipes data source to the DocumentApi interface. Each operation reads the value from
 * tokenManager.getCache(), passes it as the first argument to the data-source call and wraps that
 * call in safeApiCall to get a Resource. List and detail results are then turned into domain
 * models through flatMapSuccess.
 */
package app.data.repository

import app.challenge.model.RecipeSummary
import app.challenge.model.Resource
import app.challenge.model.VideoDetailModel
import app.challenge.repository.DocumentApi
import app.common.flatMapSuccess
import app.common.mapToVideoItem
import app.common.mapToVideoPreviewItemModel
import app.common.safeApiCall
import app.data.api.RecipesRepository
import app.review.repository.ReviewSource

class RecipeRepository(
    private val recipesDataSource: RecipesRepository,
    private val tokenManager: ReviewSource
) : DocumentApi {
    override suspend fun setFavorite(recipeId: Int): Resource<Unit> =
        safeApiCall {
            // getCache() is evaluated inside the safeApiCall block, so a fresh value is read on
            // every request.
            recipesDataSource.addFavorite(
                tokenManager.getCache(),
                recipeId
            )
        }
    /**
     * The success payload is nullable, and the safe call makes a null body give null from the
     * mapper instead of throwing.
     */
    override suspend fun getRecipes(): Resource<List<RecipeSummary>> =
        safeApiCall { recipesDataSource.getRecipes(tokenManager.getCache()) }
            .flatMapSuccess { it?.mapToVideoPreviewItemModel() }

    override suspend fun getVideoDetail(videoId: Int): Resource<VideoDetailModel> =
        safeApiCall { recipesDataSource.getRecipe(tokenManager.getCache(), videoId) }
            .flatMapSuccess { it?.mapToVideoItem() }

    override suspend fun removeFavorite(recipeId: Int): Resource<Unit> =
        safeApiCall {
            recipesDataSource.removeFavorite(
                tokenManager.getCache(),
                recipeId
            )
        }

    /**
     * Search reuses the preview mapping from getRecipes, so both return the same RecipeSummary
     * list shape.
     */
    override suspend fun searchRecipes(recipeName: String): Resource<List<RecipeSummary>> =
        safeApiCall {
            recipesDataSource.searchRecipes(
                tokenManager.getCache(),
                recipeName
            )
        }
            .flatMapSuccess { it?.mapToVideoPreviewItemModel() }
}
