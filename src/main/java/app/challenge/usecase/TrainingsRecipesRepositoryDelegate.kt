/*
 * Merges a LoanApi and a DocumentApi into one object. Training-named calls go to trainings and
 * recipe-named calls go to recipes. Every override is a one-line forward with no state, so the
 * only decision made here is which collaborator each name reaches.
 */
package app.challenge.usecase

import app.challenge.model.RecipeSummary
import app.challenge.model.Resource
import app.challenge.model.VideoDetailModel
import app.challenge.repository.DocumentApi
import app.challenge.repository.LoanApi
import app.challenge.repository.SessionApi

class TrainingsRecipesRepositoryDelegate(
    val trainings: LoanApi, val recipes: DocumentApi, val profile: SessionApi
) : LoanApi, DocumentApi {

    override suspend fun fetchRecipe(id: Int): Resource<VideoDetailModel> = recipes.fetchRecipe(id)

    /**
     * fetchTrainings and fetchRecipes share the type Resource<List<RecipeSummary>>, so the
     * compiler will not catch a call routed to the wrong field. Only the receiver tells them
     * apart.
     */
    override suspend fun fetchTrainings(): Resource<List<RecipeSummary>> = trainings.fetchTrainings()

    override suspend fun searchTrainings(query: String): Resource<List<RecipeSummary>> = trainings.searchTrainings(query)

    /**
     * fetchTraining returns the same VideoDetailModel type as fetchRecipe but reads from
     * trainings. Swapping their receivers would return recipe details for a training id.
     */
    override suspend fun fetchTraining(id: Int): Resource<VideoDetailModel> = trainings.fetchTraining(id)

    override suspend fun addRecipeToFavorites(id: Int): Resource<Unit> = recipes.addRecipeToFavorites(id)

    /**
     * The favorite add and remove calls for trainings and recipes are separate pairs on separate
     * collaborators. Each add has a matching remove on the same field.
     */
    override suspend fun addTrainingToFavorites(id: Int): Resource<Unit> = trainings.addTrainingToFavorites(id)

    override suspend fun removeTrainingFromFavorites(id: Int): Resource<Unit> = trainings.removeTrainingFromFavorites(id)

    override suspend fun fetchRecipes(): Resource<List<RecipeSummary>> = recipes.fetchRecipes()

    override suspend fun searchRecipes(query: String): Resource<List<RecipeSummary>> = recipes.searchRecipes(query)

    override suspend fun removeRecipeFromFavorites(id: Int): Resource<Unit> = recipes.removeRecipeFromFavorites(id)

    /*
     * LoanApi and DocumentApi share these names, so one member serves both; through this class
     * they reach the recipes. The trainings are reached by the training names above.
     */

    override suspend fun getVideoDetail(id: Int): Resource<VideoDetailModel> = recipes.getVideoDetail(id)

    override suspend fun setFavorite(id: Int): Resource<Unit> = recipes.setFavorite(id)

    override suspend fun getRecipes(): Resource<List<RecipeSummary>> = recipes.getRecipes()

    override suspend fun removeFavorite(id: Int): Resource<Unit> = recipes.removeFavorite(id)
}
