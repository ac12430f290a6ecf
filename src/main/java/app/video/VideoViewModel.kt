/*
 * Exposes a video's detail and the outcomes of adding and removing favorites as LiveData. load
 * runs loadVideo in viewModelScope, which fills mutableVideo, and checkVideo posts into the remove
 * result and error. The FavoriteHost members hand out the add result and error holders. Each
 * stream is one MutableLiveData, seen through a read-only LiveData and through alias getters that
 * return the same instance.
 */
package app.video

import androidx.lifecycle.LiveData
import app.challenge.model.Resource
import app.challenge.usecase.TrainingsRecipesRepositoryDelegate
import app.ui.model.VideoDetailUI
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import e.a.e.kind.TrainingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoViewModel constructor(
  val videoInteractor: TrainingsRecipesRepositoryDelegate
) : ViewModel(), FavoriteHost {

  /**
   * The mutable holder and its read-only view are one object, so a post here reaches observers of
   * video and videoDetail.
   */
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

  // Names VideoActivity observes and clears.
  val videoDetail: LiveData<Resource<VideoDetailUI>> get() = video
  val favoriteAdded: LiveData<Result<Boolean>> get() = addResult
  val favoriteRemoved: LiveData<Result<Boolean>> get() = removeResult
  val favoriteAddedError: LiveData<Exception> get() = addError
  val favoriteRemovedError: LiveData<Exception> get() = removeError
  val unpack: MutableLiveData<Result<Boolean>> get() = mutableAddResult
  val update: MutableLiveData<Result<Boolean>> get() = mutableRemoveResult

  // FavoriteHost: where FavoriteStateLambda adds a favorite and reports the outcome.
  override val repository: TrainingsRecipesRepositoryDelegate get() = videoInteractor
  /**
   * These are the same instances as addResult and addError, so anything posted through
   * FavoriteHost reaches favoriteAdded and favoriteAddedError observers.
   */
  override val resultData: MutableLiveData<Result<Boolean>> get() = mutableAddResult
  override val stateData: MutableLiveData<Exception> get() = mutableAddError

  /**
   * Loads the training (TRAINING) or recipe (any other mode) into video.
   */
  fun load(mode: TrainingMode, videoId: Int) {
    // Runs the fetch off the main thread, and the work is cancelled when the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.IO) {
      loadVideo(this@VideoViewModel, mode, videoId)
    }
  }
}
