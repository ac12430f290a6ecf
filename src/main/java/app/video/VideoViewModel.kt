package app.video

import androidx.lifecycle.LiveData
import app.challenge.model.Resource
import app.challenge.usecase.TrainingsRecipesRepositoryDelegate
import app.ui.model.VideoDetailUI
import c0.q.g0_2
import c0.q.s0

/**
 * Each mutable holder has a read-only LiveData view of the same object. Observers of the view
 * receive whatever is posted through its mutable holder.
 */
class VideoViewModel constructor(
  val videoInteractor: TrainingsRecipesRepositoryDelegate
) : s0() {

  val mutableVideo = g0_2<Resource<VideoDetailUI>>()
  val video: LiveData<Resource<VideoDetailUI>> = mutableVideo

  val mutableAddResult = g0_2<Result<Boolean>>()
  val addResult: LiveData<Result<Boolean>> = mutableAddResult

  val mutableRemoveResult = g0_2<Result<Boolean>>()
  val removeResult: LiveData<Result<Boolean>> = mutableRemoveResult

  val mutableAddError = g0_2<Exception>()
  val addError: LiveData<Exception> = mutableAddError

  val mutableRemoveError = g0_2<Exception>()
  val removeError: LiveData<Exception> = mutableRemoveError

}
