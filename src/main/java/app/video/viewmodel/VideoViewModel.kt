/*
 * Holds the video search state. It loads a stored query once on creation and exposes search
 * results as LiveData of preview items.
 */
package app.video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.usecase.TrainingsRecipesRepositoryDelegate
import app.common.mapToVideoPreviewItemUI
import app.ui.model.VideoPreviewItemUI
import app.common.flatMapSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VideoViewModel(private val videoInteractor: TrainingsRecipesRepositoryDelegate) :
    ViewModel() {

    private val videoListData = MutableLiveData<Resource<List<VideoPreviewItemUI>>>()
    var videoList: LiveData<Resource<List<VideoPreviewItemUI>>> = videoListData

    private val queryData = MutableLiveData<String>()
    val query: LiveData<String> = queryData

    init {
        // Work runs on the IO dispatcher, so results go out with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            queryData.postValue(videoInteractor.profile.fetchQuery())
        }
    }

    fun search(query: String) {
        // Each call launches its own job with no cancellation, so when searches overlap, the one
        // that finishes last sets the list.
        viewModelScope.launch(Dispatchers.IO) {
            val newList = videoInteractor.trainings.searchTrainings(query)
            videoListData.postValue(
                newList.flatMapSuccess { it?.mapToVideoPreviewItemUI() })
        }
    }
}
