package app.video

import androidx.lifecycle.LiveData
import app.challenge.model.Resource
import app.challenge.usecase.TrainingsRecipesRepositoryDelegate
import app.ui.model.VideoDetailUI
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Each mutable holder has a read-only LiveData view of the same object. Observers of the view
 * receive whatever is posted through its mutable holder.
 */
class VideoViewModel constructor(
  val videoInteractor: TrainingsRecipesRepositoryDelegate
) : ViewModel() {

  val mutableVideo = MutableLiveData<Resource<VideoDetailUI>>()
  val video: LiveData<Resource<VideoDetailUI>> = mutableVideo

  val mutableAddResult = MutableLiveData<Result<Boolean>>()
  val addResult: LiveData<Result<Boolean>> = mutableAddResult

  val mutableRemoveResult = MutableLiveData<Result<Boolean>>()
  val removeResult: LiveData<Result<Boolean>> = mutableRemoveResult

  val mutableAddError = MutableLiveData<Exception>()
  val addError: LiveData<Exception> = mutableAddError

  val mutableRemoveError = MutableLiveData<Exception>()
  val removeError: LiveData<Exception> = mutableRemoveError

}
