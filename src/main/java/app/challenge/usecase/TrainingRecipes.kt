package app.challenge.usecase

import app.challenge.repository.DocumentApi
import app.challenge.repository.LoanApi

/**
 * The favourites operations: favourite trainings and favourite recipes.
 */
class TrainingRecipes(private val trainingsRepository: LoanApi, private val recipesRepository: DocumentApi) {

    /** GET v1/apps/trainings/favorites: the user's favourite trainings. */
    suspend fun getIsFavoriteTrainings() = trainingsRepository.getRecipes()

    /** GET v1/apps/recipes/favorites: the user's favourite recipes. */
    suspend fun getFavorites() = recipesRepository.getRecipes()
}
