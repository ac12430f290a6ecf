package app.video

import app.challenge.repository.LoanApi
import app.challenge.usecase.TrainingsRecipesRepositoryDelegate

/*
 * The video screen names its repository calls by what they do; these map them onto LoanApi
 * (trainings) and DocumentApi (recipes).
 */

/** GET v1/apps/trainings/{id}. */
internal suspend fun LoanApi.fetchTraining(id: Int) = getVideoDetail(id)

/** POST v1/apps/trainings/{id}/favorites. */
internal suspend fun LoanApi.addToFavorites(id: Int) = setFavorite(id)

/** GET v1/apps/recipes/{id}. */
internal suspend fun TrainingsRecipesRepositoryDelegate.fetchRecipe(id: Int) = recipes.getVideoDetail(id)

/** POST v1/apps/recipes/{id}/favorites. */
internal suspend fun TrainingsRecipesRepositoryDelegate.addRecipeToFavorites(id: Int) = recipes.setFavorite(id)

/** DELETE v1/apps/recipes/{id}/favorites. */
internal suspend fun TrainingsRecipesRepositoryDelegate.removeRecipeFromFavorites(id: Int) = recipes.removeFavorite(id)
