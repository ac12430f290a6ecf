/*
 * Fetches the training in TRAINING mode, or the recipe in any other mode, and maps a successful
 * payload with mapToVideoUI. It posts the resulting Resource to mutableVideo.
 */
package app.video

import app.common.flatMapSuccess
import e.a.e.kind.TrainingMode
import app.common.mapToVideoUI

internal suspend fun loadVideo(viewModel: VideoViewModel, mode: TrainingMode, videoId: Int) {
  val interactor = viewModel.videoInteractor
  if (mode != TrainingMode.TRAINING) {
    // postValue is used because load calls this on Dispatchers.IO, off the main thread.
    viewModel.mutableVideo.postValue(
      interactor
        .fetchRecipe(videoId)
        .flatMapSuccess { video -> video?.mapToVideoUI()}
    )

  } else {

    viewModel.mutableVideo.postValue(
      interactor
        .trainings
        .fetchTraining(videoId)
        .flatMapSuccess { video -> video?.mapToVideoUI()}
    )
  }
}
