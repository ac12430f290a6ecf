/*
 * Removes a recipe or a training from favorites through the view model's interactor. It then posts
 * either the error to mutableRemoveError or a success to mutableRemoveResult.
 */
package app.video

import app.core.util.error
import app.challenge.model.Resource
import e.a.e.kind.TrainingMode

internal suspend fun checkVideo(
  viewModel: VideoViewModel,
  mode: TrainingMode,
  videoId: Int
) {
  val interactor = viewModel.videoInteractor
  // Non-training modes remove the recipe from favorites; TRAINING removes the training from
  // favorites.
  val response = if (mode != TrainingMode.TRAINING) {
    interactor.removeRecipeFromFavorites(videoId)
  } else {
    interactor
      .trainings
      .removeFavorite(videoId)
  }

  // In the else branch the response is never Resource.Error, so the value posted there is always
  // Result.success(true).
  if (response is Resource.Error) viewModel.mutableRemoveError.postValue(response.error)
  else viewModel.mutableRemoveResult.postValue(Result.success(response !is Resource.Error))
}
